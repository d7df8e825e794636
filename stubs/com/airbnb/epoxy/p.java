// Stand-in under the R8 name com.airbnb.epoxy.p for Epoxy's EpoxyController.
package com.airbnb.epoxy;

public abstract class p extends EpoxyController {
}
