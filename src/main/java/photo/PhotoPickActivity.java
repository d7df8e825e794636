package photo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.callbacks.MultiCallback;

/**
 * Lets the user pick one photo from the gallery and hands its URI back as this activity's result.
 * The gallery's answer reaches the view model through MultiCallback (its default kind).
 */
public class PhotoPickActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    private PickViewModel viewModel;

    public PickViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(PickViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModel().picked.observe(this, uri -> {
            if (uri != Uri.EMPTY) {
                setResult(RESULT_OK, new Intent().setData(uri));
            }
            finish();
        });
        androidx.activity.result.ActivityResultLauncher<Intent> gallery =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback(this, DEFAULT_INDEX));
        if (savedInstanceState == null) {
            gallery.launch(new Intent(Intent.ACTION_PICK).setType("image/*"));
        }
    }

    /** The pick's outcome: the photo's URI, or Uri.EMPTY when the user backed out. */
    public static class PickViewModel extends ViewModel {
        final MutableLiveData<Uri> picked = new MutableLiveData<>();

        public void onImagePicked(Uri uri) {
            picked.setValue(uri);
        }

        public void onPickCanceled() {
            picked.setValue(Uri.EMPTY);
        }
    }
}
