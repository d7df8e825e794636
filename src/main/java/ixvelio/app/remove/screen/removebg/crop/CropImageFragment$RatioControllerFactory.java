package ixvelio.app.remove.screen.removebg.crop;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Makes the ratio chip controller for CropImageFragment's lazy field. One shared instance, as it
 * holds no state.
 */
public final class CropImageFragment$RatioControllerFactory extends Lambda<RatioEpoxyController> implements Function0<RatioEpoxyController> {
    public static final CropImageFragment$RatioControllerFactory INSTANCE = new CropImageFragment$RatioControllerFactory();

    public CropImageFragment$RatioControllerFactory() {
        super(0);
    }

    @Override
    public final RatioEpoxyController invoke() {
        return new RatioEpoxyController();
    }
}
