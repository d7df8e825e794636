/*
 * Fills an Epoxy controller with one service cell per model, choosing each cell's span from the
 * list size and handing it to ScreenFragment.addServiceModel along with the owning fragment.
 */
package app.dialog;

import java.util.List;

import model.HomeServiceModel;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModelSpanLambda extends Lambda implements Function1 {
    public final List<HomeServiceModel> models;
    public final ScreenFragment owner;

    public ModelSpanLambda(List<HomeServiceModel> list, ScreenFragment screenFragment) {
        super(1);
        // The list is held by reference, so invoke sees its contents as they are when the
        // controller builds.
        this.models = list;
        this.owner = screenFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        com.airbnb.epoxy.EpoxyController pVar = (com.airbnb.epoxy.EpoxyController) obj;
        Intrinsics.checkNotNullParameter(pVar, "$this$withModels");
        // Sizes 0 and 4 or more fall to the last branch at span 3 each, so four models also total
        // 12, while three models take span 4 each.
        int size = this.models.size();
        ScreenFragment screenFragment = this.owner;
        // Spans add up to 12 per row: one model gets 12, two get 6 each. An empty list adds nothing.
        if (size > 0 && size < 3) {
            int size2 = 12 / this.models.size();
            for (HomeServiceModel homeServiceModel : this.models) {
                // Only this one-or-two branch passes 2 as the last argument; the other branches
                // pass 1.
                ScreenFragment.addServiceModel(screenFragment, pVar, homeServiceModel, size2, 2);
            }
        } else if (this.models.size() == 3) {
            for (HomeServiceModel homeServiceModel2 : this.models) {
                ScreenFragment.addServiceModel(screenFragment, pVar, homeServiceModel2, 4, 1);
            }
        } else {
            for (HomeServiceModel homeServiceModel3 : this.models) {
                ScreenFragment.addServiceModel(screenFragment, pVar, homeServiceModel3, 3, 1);
            }
        }
        return Unit.INSTANCE;
    }
}
