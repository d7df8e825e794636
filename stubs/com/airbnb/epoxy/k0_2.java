// Stand-in under the R8 name com.airbnb.epoxy.k0_2 (an R8-merged class): c is the app's service cell
// of a service key, handed on to model.HomeServiceModel.fromId.
package com.airbnb.epoxy;

import model.HomeServiceModel;

public final class k0_2 {

    private k0_2() {
    }

    public static HomeServiceModel c(String id) {
        return HomeServiceModel.fromId(id);
    }
}
