/*
 * Lays out the bottom-sheet services in an Epoxy controller. The list size decides the two values
 * passed to HomeActivity.addBottomSheetService. Up to three services split 6 evenly. Longer lists
 * use 3 and 2, and sizes five and seven or more first give the leading three services 2 and 1.
 */
package app.home.events;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.HomeServiceModel;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class ServiceRowsBuilder extends Lambda implements Function1 {
  public final List<HomeServiceModel> services;
  public final HomeActivity activity;

  public ServiceRowsBuilder(List<HomeServiceModel> list, HomeActivity activity) {
    super(1);
    this.services = list;
    this.activity = activity;
  }

  @Override
  public final Object invoke(final Object obj) {
    com.airbnb.epoxy.EpoxyController controller = (com.airbnb.epoxy.EpoxyController) obj;
    List<HomeServiceModel> list = this.services;
    int size = list.size();
    final HomeActivity homeActivity = this.activity;
    // Up to three services share 6: one gets 6, two get 3, three get 2. An empty list adds nothing.
    if (size > 0 && size <= 3) {
      final int spanSize = 6 / list.size();
      for (HomeServiceModel service : list) {
        final int spanSize1 = 1;
        HomeActivity.addBottomSheetService(homeActivity, controller, service, spanSize, spanSize1);
      }
    } else if (list.size() == 4) {
      for (HomeServiceModel service : list) {
        final int spanSize = 3;
        final int spanSize1 = 2;
        HomeActivity.addBottomSheetService(homeActivity, controller, service, spanSize, spanSize1);
      }
    } else if (list.size() == 5) {
      for (HomeServiceModel service : (Iterable<HomeServiceModel>) CollectionsKt.take((Iterable) list, 3)) {
        final int spanSize = 2;
        final int spanSize1 = 1;
        HomeActivity.addBottomSheetService(homeActivity, controller, service, spanSize, spanSize1);
      }
      for (HomeServiceModel service : (List<HomeServiceModel>) CollectionsKt.takeLast(list, 2)) {
        final int spanSize = 3;
        final int spanSize1 = 2;
        HomeActivity.addBottomSheetService(homeActivity, controller, service, spanSize, spanSize1);
      }
    } else if (list.size() == 6) {
      for (HomeServiceModel service : list) {
        final int spanSize = 3;
        final int spanSize1 = 2;
        HomeActivity.addBottomSheetService(homeActivity, controller, service, spanSize, spanSize1);
      }
    } else {
      for (HomeServiceModel service : (Iterable<HomeServiceModel>) CollectionsKt.take((Iterable) list, 3)) {
        final int spanSize = 2;
        final int spanSize1 = 1;
        HomeActivity.addBottomSheetService(homeActivity, controller, service, spanSize, spanSize1);
      }
      for (HomeServiceModel service : (List<HomeServiceModel>) CollectionsKt.takeLast(list, 4)) {
        final int spanSize = 3;
        final int spanSize1 = 2;
        HomeActivity.addBottomSheetService(homeActivity, controller, service, spanSize, spanSize1);
      }
    }
    return Unit.INSTANCE;
  }
}
