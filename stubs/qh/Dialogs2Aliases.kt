// R8 names of Kotlin runtime types used by the dialog dispatchers: aliases of the library types.
package qh

typealias f_2<A, B> = Pair<A, B>
