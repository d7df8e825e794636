package app.dialog;

import androidx.lifecycle.y0_2;

/**
 * Resolves the BitmapCallHandler view model for the given owner each time it is invoked.
 */
public final class ViewModelLoader extends di.l_2 implements ci.a_2 {
    public final y0_2 owner;

    public ViewModelLoader(y0_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        di.e_2 viewModelClass = di.y_2.a(BitmapCallHandler.class);
        return b6.r_2.k(this.owner, null, viewModelClass, null);
    }
}
