package sharescreen;

import kotlin.jvm.functions.Function1;
import model.HomeServiceModel;

/**
 * Key by which the share screen drops repeated services: the service id.
 */
public final class ServiceKeySelector implements Function1<HomeServiceModel, String> {
    public static final ServiceKeySelector INSTANCE = new ServiceKeySelector();

    private ServiceKeySelector() {
    }

    @Override
    public String invoke(HomeServiceModel service) {
        return service.id;
    }
}
