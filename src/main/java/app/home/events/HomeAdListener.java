/*
 * Reacts to banner ad results for the home screen. A failure clears the controller's ad view at
 * once. A load launches BannerAdLoadedCoroutine in the activity's lifecycle scope, and that
 * coroutine sets the view.
 */
package app.home.events;

import androidx.lifecycle.LifecycleOwnerKt;

import ads.AdLoadListener;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.home.service.HomeServiceEpoxyController;

public final class HomeAdListener implements AdLoadListener {
  public final HomeActivity activity;

  public HomeAdListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAdFailed() {
    HomeServiceEpoxyController controller = activity.epoxyController;
    controller.setAdView(null);
  }

  @Override
  public final void onAdLoaded() {
    HomeActivity homeActivity = activity;
    // launchWhenCreated holds the coroutine until the activity's lifecycle is at least CREATED;
    // the null continuation is replaced when the coroutine is created.
    LifecycleOwnerKt.getLifecycleScope(homeActivity).launchWhenCreated(new BannerAdLoadedCoroutine(homeActivity, null));
  }
}
