// Stand-in name for Coil's R8-named Transformation, pointing at the real Coil interface.
package z4

typealias a_2 = coil.transform.Transformation
