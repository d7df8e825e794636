/*
 * Builds the all-services list inside an Epoxy controller. It reads the service ids from
 * RemoteConfigRepository and keeps those that ServiceAvailability reports as available. It passes
 * each id to k0_2.c, whose results are read as HomeServiceModel, drops repeated ids and adds one
 * ServiceBottomSheetEpoxyModel_ per remaining service. The remote-config order is kept at every
 * step, so the models follow the configured list.
 */
package app.home.events;

import com.airbnb.epoxy.k0_2;
import com.airbnb.epoxy.t0_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.callbacks2.MultiActionCallback;
import app.remoteconfig.RemoteConfigRepository;
import app.services.ServiceAvailability;
import app.epoxy.ServiceBottomSheetEpoxyModel_;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import media.SpanSizeCallbacks;
import model.HomeServiceModel;
import ixvelio.app.remove.screen.home.HomeAllServiceActivity;

public final class AllServicesBuilder extends Lambda implements Function1 {
  public final HomeAllServiceActivity activity;

  public AllServicesBuilder(HomeAllServiceActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public final Object invoke(final Object obj) {
    com.airbnb.epoxy.EpoxyController controller = (com.airbnb.epoxy.EpoxyController) obj;
    int spanCount = HomeAllServiceActivity.SPAN_COUNT;
    HomeAllServiceActivity homeAllServiceActivity = activity;
    List<String> services = RemoteConfigRepository.getServicesSelection().services;
    ArrayList supported = new ArrayList<>();
    for (String service : services) {
      if (ServiceAvailability.isAvailable(service)) {
        supported.add(service);
      }
    }
    // The capacity equals the filtered list's size: collectionSizeOrDefault returns a collection's
    // own size and falls back to 10 only for non-collections.
    ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(supported, 10));
    for (String id : (ArrayList<String>) supported) {
      items.add(k0_2.c(id));
    }
    // Keep only the first item for each service id
    HashSet seen = new HashSet<>();
    ArrayList distinct = new ArrayList<>();
    for (Object item : items) {
      // HashSet.add returns false for an id already seen, so for ids a, b, a only the first a and
      // the b are kept.
      if (seen.add(((HomeServiceModel) item).id)) {
        distinct.add(item);
      }
    }
    for (HomeServiceModel service : (ArrayList<HomeServiceModel>) distinct) {
      ServiceBottomSheetEpoxyModel_ model = new ServiceBottomSheetEpoxyModel_();
      model.n("ServiceBottomSheetEpoxyModel", service.id);
      model.q();
      model.service = service;
      model.q();
      // Every model gets type 2, whatever the service.
      model.type = 2;
      // The callback carries the activity, the code 7 and this service; it is wrapped in t0_2
      // before it becomes the model's clickListener.
      MultiActionCallback callback = new MultiActionCallback(homeAllServiceActivity, 7, service);
      model.q();
      model.clickListener = new t0_2<>(callback);
      model.h = new SpanSizeCallbacks(9);
      // Models reach the controller passed into invoke one at a time, in the de-duplicated list
      // order.
      model.addTo(controller);
      model.d(controller);
    }
    return Unit.INSTANCE;
  }
}
