package app.home.events;

import androidx.navigation.y_2;

import kotlinx.coroutines.f0_2;

import continuation.SuspendContinuation;
import core.UnitValue;
import coroutine.DebugInfo;
import coroutine.SuspendBlock;
import functions.Action2;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.home.service.HomeServiceEpoxyController;

@DebugInfo(c = "ixvelio.app.remove.screen.home.HomeActivity$setupBannerAds$1$onAdLoaded$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class BannerAdLoadedCoroutine extends SuspendBlock implements Action2 {
  public final HomeActivity activity;

  public BannerAdLoadedCoroutine(HomeActivity activity,
      SuspendContinuation<? super BannerAdLoadedCoroutine> continuation) {
    super(2, (SuspendContinuation) continuation);
    this.activity = activity;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    y_2.i(obj);
    HomeActivity homeActivity = this.activity;
    HomeServiceEpoxyController homeServiceEpoxyController =
        homeActivity.epoxyController;
    homeServiceEpoxyController.setAdView(homeActivity.bannerAdView);
    return UnitValue.INSTANCE;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Each invocation builds a fresh instance through create and runs it at once, with UnitValue
    // as the resumed value.
    BannerAdLoadedCoroutine coroutine = (BannerAdLoadedCoroutine) (Object) create(
        (f0_2) obj,
        (SuspendContinuation) obj2);
    return coroutine.invokeSuspend(UnitValue.INSTANCE);
  }

  @Override
  public final SuspendContinuation<UnitValue> create(Object obj, SuspendContinuation<?> continuation) {
    return (SuspendContinuation<UnitValue>) (SuspendContinuation) new BannerAdLoadedCoroutine(
        this.activity, (SuspendContinuation) continuation);
  }
}
