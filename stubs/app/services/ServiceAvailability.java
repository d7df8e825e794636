// Pass-through under the decompiled name app.services.ServiceAvailability (the all-services
// screen's spelling): hands on to model.HomeServiceModel.isSupported.
package app.services;

import model.HomeServiceModel;

public final class ServiceAvailability {

    private ServiceAvailability() {
    }

    public static boolean isAvailable(String id) {
        return HomeServiceModel.isSupported(id);
    }
}
