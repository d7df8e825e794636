package sharescreen;

import com.airbnb.epoxy.EpoxyController;

import java.util.List;

import ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.HomeServiceModel;

/**
 * Adds the share screen's service cells out of 12 spans: one or two services share the row
 * (icon beside the name), three or more go three to a row (icon above the name).
 */
public final class ServiceModelsBuilder implements Function1<EpoxyController, Unit> {
    public final List<HomeServiceModel> services;
    public final ShareImageToIxveLioActivity activity;

    public ServiceModelsBuilder(List<HomeServiceModel> services, ShareImageToIxveLioActivity activity) {
        this.services = services;
        this.activity = activity;
    }

    @Override
    public Unit invoke(EpoxyController controller) {
        int size = services.size();
        for (HomeServiceModel service : services) {
            if (size < 3) {
                ShareImageToIxveLioActivity.addServiceModel(activity, controller, service, 12 / size, 2);
            } else {
                ShareImageToIxveLioActivity.addServiceModel(activity, controller, service, 4, 1);
            }
        }
        return Unit.INSTANCE;
    }
}
