package app.dialog;

import java.util.List;

import di.k_2;
import model.HomeServiceModel;

public final class ModelSpanLambda extends di.l_2 implements ci.l_2 {
    public final List<HomeServiceModel> models;
    public final ScreenFragment owner;

    public ModelSpanLambda(List<HomeServiceModel> list, ScreenFragment screenFragment) {
        super(1);
        this.models = list;
        this.owner = screenFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        com.airbnb.epoxy.p pVar = (com.airbnb.epoxy.p) obj;
        k_2.f(pVar, "$this$withModels");
        int size = this.models.size();
        ScreenFragment screenFragment = this.owner;
        // Spans add up to 12 per row: one model gets 12, two get 6 each. An empty list divides by
        // zero here, so callers must pass at least one model.
        if (size < 3) {
            int size2 = 12 / this.models.size();
            for (HomeServiceModel homeServiceModel : this.models) {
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
        return qh.l_2.a;
    }
}
