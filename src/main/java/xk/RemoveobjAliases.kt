// The remove-object editor's view bindings under the R8 package the screen
// imports them from.
package xk

typealias RemoveObjectBinding = databinding.RemoveObjectBinding
typealias TutorialBinding = databinding.TutorialBinding
