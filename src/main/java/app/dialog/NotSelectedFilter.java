/*
 * Predicate that keeps a HomeServiceModel only when its id is absent from the owning fragment's
 * selectedIds, which is read anew on every call.
 */
package app.dialog;

import java.util.Set;

import model.HomeServiceModel;
import app.device.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotSelectedFilter extends Lambda implements Function1 {
    public final ScreenFragment owner;

    public NotSelectedFilter(ScreenFragment screenFragment) {
        super(1);
        this.owner = screenFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeServiceModel homeServiceModel = (HomeServiceModel) obj;
        Intrinsics.checkNotNullParameter(homeServiceModel, "it");
        String str = homeServiceModel.id;
        Set<String> set = this.owner.selectedIds;
        // With a null set, null goes to AppUtils.booleanOrFalse and the filter returns the
        // negation of that answer.
        return !AppUtils.booleanOrFalse(set != null ? Boolean.valueOf(set.contains(str)) : null);
    }
}
