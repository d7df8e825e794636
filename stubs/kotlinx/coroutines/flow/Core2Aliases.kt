// Stand-in under the R8 name kotlinx.coroutines.flow.m0_2 : the library's MutableStateFlow, for
// Kotlin files that still name it so.
package kotlinx.coroutines.flow

typealias m0_2<T> = MutableStateFlow<T>
