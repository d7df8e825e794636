/*
 * Supplies the fragment's argument bundle to NavArgsLazy, which builds CropImageFragmentArgs from
 * it.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.n;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CropImageFragment$ArgumentsProducer extends Lambda implements Function0 {
    public final Fragment $this_navArgs;

    public CropImageFragment$ArgumentsProducer(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle bundle = this.$this_navArgs.getArguments();
        if (bundle != null) {
            return bundle;
        }
        // A fragment started without arguments fails here with an IllegalStateException that names
        // the fragment.
        throw new IllegalStateException(n.a("Fragment ", this.$this_navArgs, " has null arguments"));
    }
}
