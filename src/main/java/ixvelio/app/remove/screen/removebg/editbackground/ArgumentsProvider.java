/*
 * Supplies a fragment's arguments Bundle on demand, for EditBackgroundFragment's
 * navigation-argument lazy. invoke returns the bundle unchanged and throws IllegalStateException
 * when the fragment has no arguments, so a missing bundle surfaces on first read rather than at
 * construction.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.n;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment source = this.fragment;
        Bundle bundle = source.getArguments();
        if (bundle != null) {
            return bundle;
        }
        throw new IllegalStateException(n.a("Fragment ", source, " has null arguments"));
    }
}
