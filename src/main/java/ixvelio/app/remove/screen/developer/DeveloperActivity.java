/*
 * Shows a two-button developer screen. onCreate inflates the binding, sets it as the content view,
 * and hands the test-suite and back buttons to listener objects built from this activity and a
 * type number; those objects decide what each tap does.
 */
package ixvelio.app.remove.screen.developer;

import android.os.Bundle;

import app.base.BaseActivity;
import app.click.DispatchClickListener;
import app.dialog.ActionClickListener2;
import databinding.ActivityDeveloperBinding;

/**
 * Developer screen: opens the ad network's test suite (ActionClickListener2 type 2); back
 * closes the screen (DispatchClickListener type 3).
 */
public final class DeveloperActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public ActivityDeveloperBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeveloperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnTestSuite.setOnClickListener(new ActionClickListener2(this, 2));
        binding.ibBack.setOnClickListener(new DispatchClickListener(this, 3));
    }
}
