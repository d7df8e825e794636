/*
 * Maps a HomeServiceModel to its id string wherever a one-argument Kotlin function is needed; the
 * shared INSTANCE holds no state.
 */
package app.dialog;

import model.HomeServiceModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModelIdExtractor extends Lambda implements Function1 {
    public static final ModelIdExtractor INSTANCE = new ModelIdExtractor();

    public ModelIdExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        HomeServiceModel homeServiceModel = (HomeServiceModel) obj;
        // A null argument fails here before the id is read.
        Intrinsics.checkNotNullParameter(homeServiceModel, "it");
        return homeServiceModel.id;
    }
}
