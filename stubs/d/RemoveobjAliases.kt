// Stand-in name for the remove-object editor: AndroidX's StartActivityForResult contract under the
// R8 name the screen uses.
package d

typealias d_2 = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
