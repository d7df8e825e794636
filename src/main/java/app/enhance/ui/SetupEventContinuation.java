/*
 * Reacts to each EnhanceEvent delivered to the enhance screen by updating that activity's views,
 * dialogs and saved counters. create stores the incoming event in a new instance, invoke builds
 * that instance and runs it at once, and invokeSuspend compares the event with each singleton
 * event in turn. Idle, Pending and any event not listed fall through with no effect, and every
 * path returns Unit.
 */
package app.enhance.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.navigation.y_2;

import app.databinding.EnhanceActivityBinding;
import app.device.AppUtils;
import app.dialog.CommonDialogFragment;
import app.event.EnhanceEvent;
import app.prefs.SavedImageCounter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.enhance.FacesController;

@DebugMetadata(c = "ixvelio.app.remove.screen.enhance.EnhanceImageActivity$setupEvent$1", f = "EnhanceImageActivity.kt", l = {}, m = "invokeSuspend")
public final class SetupEventContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create; invokeSuspend casts it to EnhanceEvent, so each instance handles one
    // event.
    public Object event;
    public final EnhanceImageActivity activity;

    public SetupEventContinuation(EnhanceImageActivity enhanceImageActivity, Continuation<? super SetupEventContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.activity = enhanceImageActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SetupEventContinuation setupEventContinuation = new SetupEventContinuation(this.activity, (Continuation) continuation);
        setupEventContinuation.event = obj;
        return (Continuation<Unit>) (Continuation) setupEventContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetupEventContinuation) (Object) create((EnhanceEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y_2.i(obj);
        EnhanceEvent currentEvent = (EnhanceEvent) this.event;
        // Events are matched with areEqual against the INSTANCE singletons, so each branch handles
        // exactly one event object.
        boolean areEqual = Intrinsics.areEqual(currentEvent, EnhanceEvent.Processing.INSTANCE);
        EnhanceImageActivity enhanceImageActivity = this.activity;
        if (areEqual) {
            EnhanceActivityBinding enhanceActivityBinding = enhanceImageActivity.binding;
            Intrinsics.checkNotNull(enhanceActivityBinding);
            View view = enhanceActivityBinding.blockView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.blockView");
            // Processing shows the blocking view and hides retry; Processed hides the blocker
            // again.
            view.setVisibility(View.VISIBLE);
            EnhanceActivityBinding enhanceActivityBinding2 = enhanceImageActivity.binding;
            Intrinsics.checkNotNull(enhanceActivityBinding2);
            View view2 = enhanceActivityBinding2.btnRetry;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.btnRetry");
            view2.setVisibility(View.GONE);
        } else if (Intrinsics.areEqual(currentEvent, EnhanceEvent.Processed.INSTANCE)) {
            EnhanceActivityBinding enhanceActivityBinding3 = enhanceImageActivity.binding;
            Intrinsics.checkNotNull(enhanceActivityBinding3);
            View view3 = enhanceActivityBinding3.blockView;
            Intrinsics.checkNotNullExpressionValue(view3, "binding.blockView");
            view3.setVisibility(View.GONE);
            AppUtils.vibrate(enhanceImageActivity);
            IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
            // Show the tutorial until both its slider and model parts have been seen
            if (!IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).getBoolean("SHOWN_ENHANCE_SLIDER_TUTORIAL", false) || !IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).getBoolean("SHOWN_ENHANCE_MODELS_TUTORIAL", false)) {
                EnhanceActivityBinding enhanceActivityBinding4 = enhanceImageActivity.binding;
                Intrinsics.checkNotNull(enhanceActivityBinding4);
                EnhanceViewStubListener enhanceViewStubListener = new EnhanceViewStubListener(enhanceImageActivity);
                // The listener is attached before inflating so it runs on this inflation and fills
                // in tutorialBinding.
                enhanceActivityBinding4.tutorialStub.setOnInflateListener(enhanceViewStubListener);
                // A ViewStub can be inflated only once because it leaves the hierarchy afterwards;
                // a non-null tutorialBinding means that already happened, and a second inflate()
                // would throw.
                if (enhanceImageActivity.tutorialBinding == null) {
                    EnhanceActivityBinding enhanceActivityBinding5 = enhanceImageActivity.binding;
                    Intrinsics.checkNotNull(enhanceActivityBinding5);
                    enhanceActivityBinding5.tutorialStub.inflate();
                }
            }
        } else if (Intrinsics.areEqual(currentEvent, EnhanceEvent.ShowSecondaryNotice.INSTANCE)) {
            // ShowSecondaryNotice and ShowNotice only open their dialogs and leave the blocker's
            // visibility untouched.
            enhanceImageActivity.showSecondaryNoticeDialog();
        } else if (Intrinsics.areEqual(currentEvent, EnhanceEvent.ShowNotice.INSTANCE)) {
            enhanceImageActivity.showNoticeDialog();
        } else if (!Intrinsics.areEqual(currentEvent, EnhanceEvent.Idle.INSTANCE) && !Intrinsics.areEqual(currentEvent, EnhanceEvent.Pending.INSTANCE)) {
            if (Intrinsics.areEqual(currentEvent, EnhanceEvent.Saving.INSTANCE)) {
                String string = enhanceImageActivity.getString(R.string.popup_loading_save_image);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_loading_save_image)");
                // Saving shows a loading indicator with the save message; LoadingFinished or Saved
                // hides it again.
                enhanceImageActivity.showLoading(string);
            } else if (Intrinsics.areEqual(currentEvent, EnhanceEvent.SaveFailed.INSTANCE)) {
                // A failed save reuses the secondary notice dialog.
                enhanceImageActivity.showSecondaryNoticeDialog();
            } else if (Intrinsics.areEqual(currentEvent, EnhanceEvent.LoadingFinished.INSTANCE)) {
                enhanceImageActivity.hideLoading();
            } else if (Intrinsics.areEqual(currentEvent, EnhanceEvent.Saved.INSTANCE)) {
                // Sample images are not counted by SavedImageCounter, but the
                // SAVED_ENHANCE_IMAGE_COUNT preference counts every save, e.g. 4 becomes 5.
                if (!enhanceImageActivity.isSampleImage()) {
                    SavedImageCounter.setCount(SavedImageCounter.getCount() + 1);
                }
                IxveLioApplication ixveLioApplication2 = IxveLioApplication.instance;
                int savedCount = IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).getInt("SAVED_ENHANCE_IMAGE_COUNT", 0) + 1;
                IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).edit().putInt("SAVED_ENHANCE_IMAGE_COUNT", savedCount).apply();
                enhanceImageActivity.hideLoading();
                // Loading is hidden before the saved-image dialog is shown with the view model's
                // saved image.
                enhanceImageActivity.showSavedImageDialog(enhanceImageActivity.getViewModel().savedImage, "", "");
            } else if (Intrinsics.areEqual(currentEvent, EnhanceEvent.NoFacesDetected.INSTANCE)) {
                Iterator it = enhanceImageActivity.modelButtons.iterator();
                while (it.hasNext()) {
                    TextView textView = (TextView) it.next();
                    // With no faces, every model button is greyed out with the ink400 colour;
                    // ModelClickListener ignores their taps while the face list is empty.
                    textView.setTextColor(ContextCompat.getColor(enhanceImageActivity, R.color.ink400));
                }
                String string2 = enhanceImageActivity.getString(R.string.popup_no_detected_faces_body);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.popup_no_detected_faces_body)");
                OkDialogButton okDialogButton = new OkDialogButton(enhanceImageActivity);
                CommonDialogFragment dialogFragment = new CommonDialogFragment();
                dialogFragment.titleText = "";
                dialogFragment.contentText = string2;
                dialogFragment.titleText = "";
                dialogFragment.secondaryAction = null;
                dialogFragment.primaryAction = okDialogButton;
                // Back presses and outside taps cannot dismiss this dialog; OK is its only action,
                // and closing it leaves the activity open.
                dialogFragment.setCancelable(false);
                dialogFragment.iconResId = null;
                dialogFragment.textGravity = 17;
                dialogFragment.onDismissCallback = null;
                dialogFragment.show(enhanceImageActivity.getSupportFragmentManager(), null);
            } else if (Intrinsics.areEqual(currentEvent, EnhanceEvent.FacesReset.INSTANCE)) {
                FacesController facesController = enhanceImageActivity.facesController;
                if (facesController == null) {
                    // An uninitialised facesController throws here before resetFaces runs, leaving
                    // the view model untouched.
                    Intrinsics.throwUninitializedPropertyAccessException("faceController");
                    throw null;
                }
                facesController.clear();
                enhanceImageActivity.getViewModel().resetFaces();
            }
        }
        return Unit.INSTANCE;
    }
}
