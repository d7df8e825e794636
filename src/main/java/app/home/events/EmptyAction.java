package app.home.events;

import kotlin.Unit;
import functions.Action0;
import lambda.LambdaBase;

public final class EmptyAction extends LambdaBase implements Action0 {
  /**
   * Shared stateless no-op. invoke only returns Unit.
   */
  public static final EmptyAction INSTANCE =
      new EmptyAction();

  public EmptyAction() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }
}
