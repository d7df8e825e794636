// Stand-in names for Coil's R8-named request types, pointing at the real Coil classes.
package w4

typealias c_2 = coil.request.Disposable
