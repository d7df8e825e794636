package app.home.events;

import core.UnitValue;
import functions.Action0;
import lambda.LambdaBase;

public final class EmptyAction extends LambdaBase implements Action0 {
  /**
   * Shared stateless no-op. invoke only returns UnitValue.
   */
  public static final EmptyAction INSTANCE =
      new EmptyAction();

  public EmptyAction() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return UnitValue.INSTANCE;
  }
}
