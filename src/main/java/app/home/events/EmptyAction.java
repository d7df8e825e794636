/*
 * Function0 that does nothing but return Unit; the shared INSTANCE can serve every caller because
 * it holds no state.
 */
package app.home.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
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
