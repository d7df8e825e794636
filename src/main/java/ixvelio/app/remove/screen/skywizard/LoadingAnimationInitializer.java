/*
 * Supplies the spin animation from AppUtils.createSpinAnimation. The single INSTANCE is given to
 * SkyBackgroundItemView, which casts the result to RotateAnimation for its loading indicator.
 */
package ixvelio.app.remove.screen.skywizard;

import app.device.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingAnimationInitializer extends Lambda implements Function0 {
    public static final LoadingAnimationInitializer INSTANCE = new LoadingAnimationInitializer();

    public LoadingAnimationInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppUtils.createSpinAnimation();
    }
}
