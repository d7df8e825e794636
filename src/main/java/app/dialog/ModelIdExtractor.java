package app.dialog;

import model.HomeServiceModel;

public final class ModelIdExtractor extends di.l_2 implements ci.l_2 {
    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final ModelIdExtractor INSTANCE = new ModelIdExtractor();

    public ModelIdExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        HomeServiceModel homeServiceModel = (HomeServiceModel) obj;
        di.k_2.f(homeServiceModel, "it");
        // Returns the id field as is, including null.
        return homeServiceModel.id;
    }
}
