/*
 * Click handler for a home use-case item. It casts its argument to HomeServiceUseCaseItem and
 * builds a HomeUseCaseClickCoroutine with that item and the activity. It passes that coroutine to
 * kotlinx.coroutines.h_2.g together with the activity's lifecycle scope, null, 0 and 3, then
 * returns Unit.
 */
package app.home.events;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem;

public final class ServiceItemClickHandler extends Lambda implements Function1 {
  public final HomeActivity activity;

  public ServiceItemClickHandler(HomeActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public final Object invoke(final Object obj) {
    // An argument of any other type fails here with a ClassCastException.
    final HomeServiceUseCaseItem item = (HomeServiceUseCaseItem) obj;
    HomeActivity activity = this.activity;
    kotlinx.coroutines.h_2.g(LifecycleOwnerKt.getLifecycleScope(activity), null, 0, new HomeUseCaseClickCoroutine(item, activity, null), 3);
    return Unit.INSTANCE;
  }
}
