/*
 * Coroutine body that runs after a banner ad loads: it hands the activity's adBannerLayout to the
 * HomeServiceEpoxyController through setAdView. HomeAdListener launches it with a null
 * continuation. create and invoke each build a fresh instance bound to the same activity, and
 * invoke then runs invokeSuspend at once.
 */
package app.home.events;

import androidx.navigation.y_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import coroutine.DebugInfo;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.home.service.HomeServiceEpoxyController;

@DebugInfo(c = "ixvelio.app.remove.screen.home.HomeActivity$setupBannerAds$1$onAdLoaded$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class BannerAdLoadedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  // Kept so that every copy made by create targets the same activity.
  public final HomeActivity activity;

  public BannerAdLoadedCoroutine(HomeActivity activity,
      Continuation<? super BannerAdLoadedCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.activity = activity;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    y_2.i(obj);
    HomeActivity homeActivity = this.activity;
    HomeServiceEpoxyController homeServiceEpoxyController =
        homeActivity.epoxyController;
    // The banner view is passed to the controller only on this success path; HomeAdListener passes
    // null on failure.
    homeServiceEpoxyController.setAdView(homeActivity.adBannerLayout);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Each invocation builds a fresh instance through create and runs it at once, with Unit
    // as the resumed value.
    BannerAdLoadedCoroutine coroutine = (BannerAdLoadedCoroutine) (Object) create(
        (CoroutineScope) obj,
        (Continuation) obj2);
    return coroutine.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    // Only the activity is carried over; the new instance takes the continuation given here, not
    // this instance's own.
    return (Continuation<Unit>) (Continuation) new BannerAdLoadedCoroutine(
        this.activity, (Continuation) continuation);
  }
}
