/*
 * Lays out the home-screen service grid in an Epoxy controller. The number of services decides the
 * two size values passed to HomeActivity.addServiceItem. In the last branch the activity's
 * rvServices also gets two divider decorations, both drawn with snap_list_divider.
 */
package app.home.events;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.DividerItemDecoration;

import compat.ContextHelper;
import kotlin.Unit;
import databinding.HomeBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.HomeServiceModel;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class ServiceGridBuilder extends Lambda implements Function1 {
  public final List<HomeServiceModel> services;
  public final HomeActivity activity;

  /**
   * Keeps the list reference as given, so later changes to that list appear in the next invoke.
   */
  public ServiceGridBuilder(ArrayList arrayList, HomeActivity activity) {
    super(1);
    this.services = arrayList;
    this.activity = activity;
  }

  /** The form HomeActivity calls, with the de-duplicated service list. */
  public ServiceGridBuilder(List services, HomeActivity activity) {
    super(1);
    this.services = services;
    this.activity = activity;
  }

  @Override
  public final Object invoke(final Object obj) {
    com.airbnb.epoxy.EpoxyController controller = (com.airbnb.epoxy.EpoxyController) obj;
    List<HomeServiceModel> list = this.services;
    int size = list.size();
    final HomeActivity homeActivity = this.activity;
    // One or two services split 12: one gets 12, two get 6 each. An empty list adds nothing.
    if (size > 0 && size < 3) {
      final int spanSize = 12 / list.size();
      for (HomeServiceModel service : list) {
        // One or two services always pass 2 as the second value.
        final int spanSize1 = 2;
        HomeActivity.addServiceItem(homeActivity, controller, service, spanSize, spanSize1);
      }
    } else if (list.size() == 3) {
      for (HomeServiceModel service : list) {
        final int spanSize = 4;
        final int spanSize1 = 1;
        HomeActivity.addServiceItem(homeActivity, controller, service, spanSize, spanSize1);
      }
    } else {
      // This branch takes four or more services and also the empty list, since size 0 fails both
      // tests above; with size 0 the dividers are still added but no item is.
      final int spanSize = 3;
      final int spanSize1 = 1;
      Object lock = ContextHelper.LOCK;
      Drawable drawable = ContextHelper.Drawables.getDrawable(homeActivity, R.drawable.snap_list_divider);
      HomeBinding binding = homeActivity.binding;
      DividerItemDecoration itemDecoration = new DividerItemDecoration(homeActivity, 0);
      itemDecoration.divider = drawable;
      // RecyclerView appends decorations, so each run of this branch adds two more beside any that
      // are already attached.
      binding.rvServices.addItemDecoration(itemDecoration);
      HomeBinding binding2 = homeActivity.binding;
      // Uses the same drawable as the first decoration, but is built with 1 instead of 0.
      DividerItemDecoration itemDecoration2 = new DividerItemDecoration(homeActivity, 1);
      itemDecoration2.divider = drawable;
      binding2.rvServices.addItemDecoration(itemDecoration2);
      for (HomeServiceModel service : list) {
        HomeActivity.addServiceItem(homeActivity, controller, service, spanSize, spanSize1);
      }
    }
    return Unit.INSTANCE;
  }
}
