// Stand-in under the R8 name com.google.android.gms.internal.ads.fm_2 for
// kotlin.properties.ObservableProperty: afterChange hands on to c(property); b and a are getValue
// and setValue with the decompiled argument order (a: thisRef, value, property); it is also the
// photo editor's delegates.PropertyDelegate, and likewise the other decompiled delegate and
// property names.
package com.google.android.gms.internal.ads;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public abstract class fm_2 extends ObservableProperty<Object> implements delegates.PropertyDelegate,
        kotlinproperties.PropertyDelegate {

    public fm_2(Object initialValue) {
        super(initialValue);
    }

    @Override
    protected void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        c((KProperty) property);
    }

    public void c(KProperty property) {
    }

    @Override
    public Object b(Object thisRef, KProperty property) {
        return getValue(thisRef, property);
    }

    @Override
    public void a(Object thisRef, Object value, KProperty property) {
        setValue(thisRef, property, value);
    }

    // setValue in the decompiled argument order (thisRef, value, property)
    @Override
    public void setValue(Object thisRef, Object value, KProperty property) {
        a(thisRef, value, property);
    }
}
