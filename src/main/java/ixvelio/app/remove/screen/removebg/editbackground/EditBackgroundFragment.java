/*
 * Screen for editing an image's background. It loads the file at the navigation argument's path
 * into EditBackgroundViewModel, lists background choices through BackgroundSelectionController,
 * and wires the slider, compare, undo, redo, back and save controls. onCreate starts loading once
 * per fragment instance, onCreateView builds EditBackgroundBinding, onViewCreated attaches
 * listeners and three lifecycle-bound observers, and onDestroyView drops the binding. The binding
 * is valid only between onCreateView and onDestroyView, and updateButtonStates reads the view
 * model's undo and redo stacks to enable the buttons.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.r_2;
import androidx.navigation.NavArgsLazy;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.gms.internal.ads.oi0;
import com.google.android.gms.internal.ads.ua_2;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import analytics.Analytics;
import callbacks.EditorResultCallback;
import callbacks.GalleryResultCallback;
import app.ui.listeners.ActionClickListener2;
import kotlin.Lazy;
import androidx.activity.result.contract.ActivityResultContracts;
import databinding.EditBackgroundBinding;
import app.ui.ActivityExtKt;
import kotlinx.coroutines.h_2;
import app.dialog.ActionClickListener;
import app.dialog.ActionClickListener4;
import app.dialog.UndoClickListener;
import kotlin.jvm.internal.Intrinsics;
import runtime.ClassRefs;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.ScrollCenterLayoutManager;
import ixvelio.app.remove.customview.layer.SnapLayerImageView;
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView;

public final class EditBackgroundFragment extends Fragment {

    public static final int DEFAULT_STATE = 0;
    // The same constant under the name the redo listener reads
    public static final int REQUEST_CODE = 0;

    /**
     * Resolved through ViewModelLookup when first read; getViewModel casts its value.
     */
    public final Lazy viewModelLazy = oi0.f(1, new ViewModelLookup(this));

    /**
     * NavArgsLazy builds EditBackgroundFragmentArgs from the bundle that ArgumentsProvider
     * returns, so a missing or null editFilePath fails on the first getValue.
     */
    public final NavArgsLazy navArgsLazy = new NavArgsLazy<>(ClassRefs.of(EditBackgroundFragmentArgs.class), new ArgumentsProvider(this));

    public final BackgroundSelectionController controller = new BackgroundSelectionController();

    /**
     * registerForActivityResult must be called before the fragment is created, and registering
     * both launchers in field initializers meets that rule.
     */
    public final r_2 galleryLauncher = (r_2) a0(new GalleryResultCallback(this), new ActivityResultContracts.StartActivityForResult());

    public final r_2 editorLauncher = (r_2) a0(new EditorResultCallback(this, 7), new ActivityResultContracts.StartActivityForResult());

    /**
     * This is null outside the view's lifetime. Most methods assert it with checkNotNull, while
     * showLoading and hideLoading test it and skip the view step.
     */
    public EditBackgroundBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EditBackgroundViewModel viewModel = getViewModel();
        // This is the first read of the navigation args, so an absent editFilePath throws here,
        // during onCreate.
        String editFilePath = ((EditBackgroundFragmentArgs) this.navArgsLazy.getValue()).getEditFilePath();
        Intrinsics.checkNotNullExpressionValue(editFilePath, "args.editFilePath");
        viewModel.getClass();
        // Hands the view model and path to a SetEditBitmapCoroutine through h_2.g. Because this
        // sits in onCreate, it does not run again when only the view is recreated.
        h_2.g(ua_2.g(viewModel), null, 0, new SetEditBitmapCoroutine(viewModel, editFilePath, null), 3);
        Bundle bundle2 = new Bundle();
        // The launch event is reported with an empty Bundle.
        Analytics.get().a.b(null, "REMOVEBG_EDITBG_LAUNCH", bundle2, false);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_edit_background, viewGroup, false);
        // i10 always holds the ID currently being looked up, so when a lookup returns null the
        // exception below names that exact view. For example, a missing slider leaves i10 at
        // R.id.slider.
        int i10 = R.id.back;
        ImageButton imageButton = (ImageButton) oi0.d(R.id.back, inflate);
        if (imageButton != null) {
            i10 = R.id.blockView;
            View blockView = oi0.d(R.id.blockView, inflate);
            if (blockView != null) {
                i10 = R.id.bottom_layout;
                // bottom_layout, btn_refresh and toolbar are only checked for presence and are not
                // kept in the binding.
                if (((ConstraintLayout) oi0.d(R.id.bottom_layout, inflate)) != null) {
                    i10 = R.id.btn_refresh;
                    if (((TextView) oi0.d(R.id.btn_refresh, inflate)) != null) {
                        i10 = R.id.preview;
                        ImageButton imageButton2 = (ImageButton) oi0.d(R.id.preview, inflate);
                        if (imageButton2 != null) {
                            i10 = R.id.redo;
                            ImageButton imageButton3 = (ImageButton) oi0.d(R.id.redo, inflate);
                            if (imageButton3 != null) {
                                i10 = R.id.rv_background;
                                EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) oi0.d(R.id.rv_background, inflate);
                                if (epoxyRecyclerView != null) {
                                    i10 = R.id.save;
                                    TextView textView = (TextView) oi0.d(R.id.save, inflate);
                                    if (textView != null) {
                                        i10 = R.id.slider;
                                        Slider slider = (Slider) oi0.d(R.id.slider, inflate);
                                        if (slider != null) {
                                            i10 = R.id.slider_title;
                                            TextView textView2 = (TextView) oi0.d(R.id.slider_title, inflate);
                                            if (textView2 != null) {
                                                i10 = R.id.tab_layout;
                                                TabLayout tabLayout = (TabLayout) oi0.d(R.id.tab_layout, inflate);
                                                if (tabLayout != null) {
                                                    i10 = R.id.toolbar;
                                                    if (((Toolbar) oi0.d(R.id.toolbar, inflate)) != null) {
                                                        i10 = R.id.undo;
                                                        ImageButton imageButton4 = (ImageButton) oi0.d(R.id.undo, inflate);
                                                        if (imageButton4 != null) {
                                                            i10 = R.id.vSnapPad;
                                                            EditBackgroundView editBackgroundView = (EditBackgroundView) oi0.d(R.id.vSnapPad, inflate);
                                                            if (editBackgroundView != null) {
                                                                // The layout's root must be a ConstraintLayout; any
                                                                // other root type fails this cast.
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                this.binding = new EditBackgroundBinding(constraintLayout, imageButton, blockView, imageButton2, imageButton3, epoxyRecyclerView, textView, slider, textView2, tabLayout, imageButton4, editBackgroundView);
                                                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "inflate(inflater, contai\u2026ding = it }\n        .root");
                                                                return constraintLayout;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment outlives its view, so the binding is cleared to stop holding destroyed
        // views, and any later checkNotNull on it fails.
        this.binding = null;
    }

    // Wires the views to the view model and starts observing its state.
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        EditBackgroundBinding backBinding = this.binding;
        Intrinsics.checkNotNull(backBinding);
        backBinding.back.setOnClickListener(new ActionClickListener4(this, 8));
        EditBackgroundBinding saveBinding = this.binding;
        Intrinsics.checkNotNull(saveBinding);
        saveBinding.save.setOnClickListener(new ActionClickListener2(this, 9));
        BackgroundSelectionController backgroundSelectionController = this.controller;
        // The callbacks are set before the controller is handed to the list, so the controller has
        // them from the moment the list uses it.
        backgroundSelectionController.setCallbacks(new BackgroundSelectionCallbacks(this));
        EditBackgroundBinding listBinding = this.binding;
        Intrinsics.checkNotNull(listBinding);
        EpoxyRecyclerView epoxyRecyclerView = listBinding.rvBackground;
        // c0 is requireContext, which throws IllegalStateException if the fragment is not
        // attached.
        epoxyRecyclerView.setLayoutManager(new ScrollCenterLayoutManager(c0()));
        epoxyRecyclerView.setController(backgroundSelectionController);
        EditBackgroundBinding sliderBinding = this.binding;
        Intrinsics.checkNotNull(sliderBinding);
        sliderBinding.slider.addOnChangeListener(new EditBackgroundSliderChangeListener(this));
        EditBackgroundBinding sliderTouchBinding = this.binding;
        Intrinsics.checkNotNull(sliderTouchBinding);
        sliderTouchBinding.slider.addOnSliderTouchListener(new EditBackgroundSliderTouchListener(this));
        EditBackgroundBinding compareBinding = this.binding;
        Intrinsics.checkNotNull(compareBinding);
        compareBinding.preview.setOnTouchListener(new CompareTouchListener(this));
        EditBackgroundBinding undoBinding = this.binding;
        Intrinsics.checkNotNull(undoBinding);
        undoBinding.undo.setOnClickListener(new UndoClickListener(this, 5));
        EditBackgroundBinding redoBinding = this.binding;
        Intrinsics.checkNotNull(redoBinding);
        redoBinding.redo.setOnClickListener(new ActionClickListener(this, 5));
        // Sets undo and redo enablement from the current stacks before any state arrives from the
        // observers below.
        updateButtonStates();
        EditBackgroundBinding layerBinding = this.binding;
        Intrinsics.checkNotNull(layerBinding);
        SnapLayerImageView objectLayerView = layerBinding.vSnapPad.getObjectLayerView();
        // The layer listener receives the layer view it is attached to as well as the fragment.
        objectLayerView.setListener(new LayerTouchListener(this, objectLayerView));
        EditBackgroundBinding transformBinding = this.binding;
        Intrinsics.checkNotNull(transformBinding);
        transformBinding.vSnapPad.setBackgroundTransformListener(new TransformInfoAction(this));
        // Three separate observers are each started through launchAndRepeatOnLifecycleStarted: one
        // for UI state, one for events and one for progress.
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, new ObserveUiStateCoroutine(this, null));
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, new ObserveEventsCoroutine(this, null));
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, new ObserveProgressCoroutine(this, null));
    }

    public final EditBackgroundViewModel getViewModel() {
        return (EditBackgroundViewModel) this.viewModelLazy.getValue();
    }

    // Host loading dialog with the message (if any) and a view that blocks touches meanwhile.
    public final void showLoading(Integer messageRes) {
        // A null resource ID still shows the dialog, with an empty message.
        String message = messageRes != null ? getString(messageRes) : "";
        // Only a BaseActivity host gets the dialog, but the block view is shown under any host as
        // long as the view still exists.
        if (getActivity() instanceof app.base.BaseActivity) {
            ((app.base.BaseActivity) getActivity()).showLoading(message);
        }
        if (binding != null) {
            binding.blockView.setVisibility(View.VISIBLE);
        }
    }

    public final void hideLoading() {
        // Mirrors showLoading: it dismisses the dialog when the host is a BaseActivity and hides
        // the block view if the view still exists.
        if (getActivity() instanceof app.base.BaseActivity) {
            ((app.base.BaseActivity) getActivity()).dismissProgress();
        }
        if (binding != null) {
            binding.blockView.setVisibility(View.GONE);
        }
    }

    // Fragment members under the short names the decompiled listeners call: requireContext,
    // getString and registerForActivityResult (its launcher wrapped as r_2).
    public final android.content.Context c0() {
        return requireContext();
    }

    public final String x(int resId) {
        return getString(resId);
    }

    public final <I, O> r_2<I> a0(androidx.activity.result.ActivityResultCallback<O> callback, androidx.activity.result.contract.ActivityResultContract<I, O> contract) {
        return new r_2<>(registerForActivityResult(contract, callback));
    }

    public final void updateButtonStates() {
        EditBackgroundBinding undoBinding = this.binding;
        Intrinsics.checkNotNull(undoBinding);
        // Undo needs more than one entry on the stack. For example, size 1 disables the button and
        // size 2 enables it.
        undoBinding.undo.setEnabled(getViewModel().undoStack.size() > 1);
        // Each label takes its button's enabled state, so the two look disabled together.
        undoBinding.undoLabel.setEnabled(undoBinding.undo.isEnabled());
        EditBackgroundBinding redoBinding = this.binding;
        Intrinsics.checkNotNull(redoBinding);
        // Redo is enabled as soon as the redo stack holds one entry.
        redoBinding.redo.setEnabled(!getViewModel().redoStack.isEmpty());
        redoBinding.redoLabel.setEnabled(redoBinding.redo.isEnabled());
    }
}
