package ixvelio.app.remove.screen.home;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import app.base.BaseActivity;
import app.databinding.ActivityHomeAllServiceBinding;
import app.home.events.AllServicesBuilder;

/**
 * Lists every available service (AllServicesBuilder builds the grid); a tap opens the service's
 * photoapp:// link.
 */
public final class HomeAllServiceActivity extends BaseActivity {
    /**
     * Columns of the grid in spans; each service cell takes 9, so two cells share a row.
     */
    public static final int SPAN_COUNT = 18;

    public ActivityHomeAllServiceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeAllServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ibBack.setOnClickListener(view -> finish());
        binding.rvServices.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        binding.rvServices.withModels(new AllServicesBuilder(this));
    }
}
