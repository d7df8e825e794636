// Stand-in under the R8 name com.airbnb.epoxy.z for Epoxy's GeneratedModel marker; u_2 carries the
// real GeneratedModel.
package com.airbnb.epoxy;

public interface z<T> {
}
