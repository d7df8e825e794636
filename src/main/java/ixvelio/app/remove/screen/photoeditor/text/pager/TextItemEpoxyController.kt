/*
 * Turns a list of text styles into one clickable model per style.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager

import com.airbnb.epoxy.EpoxyController
import textstyle.TextStyle
import kotlin.properties.Delegates

/**
 * Grid of text styles of one tab.
 */
class TextItemEpoxyController : EpoxyController() {

    /**
     * Every assignment, even of an equal list, requests a new model build.
     */
    var items: List<TextStyle> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }

    var callbacks: ((TextStyle) -> Unit)? = null

    override fun buildModels() {
        // The index in the id keeps repeated styles apart.
        items.forEachIndexed { index, item ->
            TextItemModel(item) { callbacks?.invoke(item) }
                .id(item.id, index.toString())
                .addTo(this)
        }
    }
}
