/*
 * Clears the view model's selection and then reloads it, in that order, so the reload starts with
 * nothing selected; it returns Unit.
 */
package app.home.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class RefreshViewModelAction extends Lambda implements Function0 {
  public final HomeActivity activity;

  public RefreshViewModelAction(HomeActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    HomeActivity activity = this.activity;
    activity.getViewModel().resetSelection();
    activity.getViewModel().reload();
    return Unit.INSTANCE;
  }
}
