/*
 * Builds a 20 ms one-shot vibration at the default amplitude, which is -1.
 */
package app.ui;

import android.os.VibrationEffect;

public final class Haptics {
    public static VibrationEffect createTickEffect() {
        return VibrationEffect.createOneShot(20L, -1);
    }
}
