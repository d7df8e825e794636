/*
 * Fourth index-switched click dispatcher: onClick casts the stored target to the type its index
 * expects and performs one navigation step. The steps include handing off to the home flow holder,
 * closing a screen fragment, clicking through or dismissing a tutorial, going back, navigating up
 * from crop and requesting the bitmap for background editing. Indexes 0 to 5 have their own
 * branches, and every other value casts to RemoveBackgroundMainEditorFragment.
 */
package app.click;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.ads.ua_2;

import app.databinding.EnhanceActivityBinding;
import databinding.RemoveBackgroundEditorBinding;
import app.dialog.ScreenFragment;
import app.removebg.editor.OnBitmapReadyFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import analytics.Analytics;

// Shared click listener; the index picks which target and action handle the click.
public final class NavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public NavigationClickListener(Object target, int index){
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index){
            case 0:
                // Delegates to HomeFlowHolder's static handler together with the clicked view.
                HomeFlowHolder.handleClick((HomeFlowHolder) this.target, v);
                break;
            case 1: {
                final ScreenFragment screenFragment = (ScreenFragment) this.target;
                // The fragment is dismissed before its onClose callback runs, and the callback is
                // skipped when unset.
                screenFragment.dismiss();
                final Function0<Unit> onDismiss = screenFragment.onClose;
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                break;
            }
            case 2: {
                final EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                final EnhanceActivityBinding binding = enhanceImageActivity.binding;
                // performClick runs the select-model button's own click handling as if it were
                // tapped. This happens before the spotlight event is logged and the tutorial is
                // dismissed.
                binding.btnSelectModel.performClick();
                Bundle bundle = new Bundle();
                Analytics.getInstance().logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", bundle);
                enhanceImageActivity.dismissSelectModelTutorial();
                break;
            }
            case 3: {
                final HomeActivity homeActivity = (HomeActivity) this.target;
                // The tutorial is hidden first, then the event is logged, then the view model is
                // told the tutorial was dismissed.
                homeActivity.dismissAddPhotoTutorial();
                Bundle bundle = new Bundle();
                Analytics.getInstance().logEvent("TUTORIAL_VIEW_ADD_PHOTO_CLICK_DISMISS", bundle);
                homeActivity.getViewModel().onTutorialDismissed();
                break;
            }
            case 4: {
                final PremiumPlanActivity premiumPlanActivity = (PremiumPlanActivity) this.target;
                premiumPlanActivity.onBackPressed();
                break;
            }
            case 5: {
                final CropImageFragment cropImageFragment= (CropImageFragment) this.target;
                // navigateUp is called on the object ua_2.e returns for this fragment, and the
                // close event is logged afterwards.
                ua_2.e(cropImageFragment).navigateUp();
                Bundle bundle = new Bundle();
                Analytics.getInstance().logEvent("REMOVEBG_RESULT_CROP_CLICK_CLOSE", bundle);
                break;
            }
            default: {
                final RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment= (RemoveBackgroundMainEditorFragment) this.target;
                final RemoveBackgroundEditorBinding binding = removeBackgroundMainEditorFragment.binding;
                final OnBitmapReadyFunction onBitmapReadyFunction = new OnBitmapReadyFunction(removeBackgroundMainEditorFragment);
                // Same request as ConfirmClickListener's crop branch, but with
                // OnBitmapReadyFunction as receiver; the edit-background event is logged right
                // after the request returns.
                binding.editorView.requestBitmap(onBitmapReadyFunction);
                Bundle bundle = new Bundle();
                Analytics.getInstance().logEvent("REMOVEBG_RESULT_CLICK_EDITBG", bundle);
                break;
            }
        }

    }
}
