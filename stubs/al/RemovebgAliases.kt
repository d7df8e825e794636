// Stand-in under the R8 name al.LayoutNotReadyException : the project's "image not laid out yet"
// exception, exceptions.LogException.
package al

typealias LayoutNotReadyException = exceptions.LogException
