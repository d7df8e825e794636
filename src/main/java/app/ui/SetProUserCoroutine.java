/*
 * Implements a suspend lambda that receives MutablePreferences and writes the isPro flag into it.
 * create copies isPro into a fresh instance and stores the receiver in L$0. invoke casts its
 * arguments, calls create, then runs invokeSuspend, which reads L$0 back and sets the value.
 * Because the body never suspends, it completes in one step.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

@DebugMetadata(c = "ixvelio.app.remove.util.SharedPrefUtils$setProUser$2", f = "SharedPrefUtils.kt", l = {}, m = "invokeSuspend")
public final class SetProUserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final boolean $isPro;

    public SetProUserCoroutine(boolean isPro, Continuation<? super SetProUserCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$isPro = isPro;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets its own instance carrying the same isPro, with the preferences
        // receiver kept in L$0 for invokeSuspend.
        SetProUserCoroutine setProUserCoroutine = new SetProUserCoroutine(this.$isPro, (Continuation) continuation);
        setProUserCoroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) setProUserCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument must be MutablePreferences, and anything else fails this cast with
        // ClassCastException.
        return ((SetProUserCoroutine) (Object) create((MutablePreferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        androidx.navigation.y_2.i(obj);
        MutablePreferences editor = (MutablePreferences) this.L$0;
        Preferences.Key key = b5.e_2.c("PRO_USER");
        Boolean valueOf = Boolean.valueOf(this.$isPro);
        // getClass throws NullPointerException when L$0 was never set, before any write happens.
        editor.getClass();
        // Writes isPro as a Boolean under the key returned by b5.e_2.c for "PRO_USER", then
        // finishes with Unit.
        editor.set(key, valueOf);
        return Unit.INSTANCE;
    }
}
