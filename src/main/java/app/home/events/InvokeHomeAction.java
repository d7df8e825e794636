/*
 * Function0 that asks the HomeActivity it holds to delete its temporary files and then returns
 * Unit; that activity is its only state.
 */
package app.home.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class InvokeHomeAction extends Lambda implements Function0 {
  public final HomeActivity activity;

  public InvokeHomeAction(HomeActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    this.activity.deleteTempFiles();
    return Unit.INSTANCE;
  }
}
