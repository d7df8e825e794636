package app.home.events;

import kotlin.Unit;
import functions.Action0;
import lambda.LambdaBase;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class InvokeHomeAction extends LambdaBase implements Action0 {
  public final HomeActivity activity;

  public InvokeHomeAction(HomeActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    int i = HomeActivity.DEFAULT_VALUE;
    this.activity.deleteTempFiles();
    return Unit.INSTANCE;
  }
}
