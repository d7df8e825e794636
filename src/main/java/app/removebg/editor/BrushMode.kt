package app.removebg.editor

/**
 * What a brush stroke does to the mask. The order matches the editor tabs: tab 0 erases, tab 1
 * restores.
 */
enum class BrushMode {
    ERASE,
    RESTORE
}
