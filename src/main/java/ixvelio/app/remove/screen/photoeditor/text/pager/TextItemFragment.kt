/*
 * Shows a list of text styles as one grid page. items and onItem may be set before the view
 * exists; onViewCreated then hands them to the controller.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import databinding.TextItemsBinding
import textstyle.TextStyle

/**
 * One page of the text menu: a five-column grid of text styles.
 */
class TextItemFragment : Fragment() {

    var items: List<TextStyle> = emptyList()
    var onItem: ((TextStyle) -> Unit)? = null

    /**
     * The controller is lazy, so one set up before the view exists is the same one the grid later
     * shows. Its callback reads onItem at click time.
     */
    val controller: Lazy<TextItemEpoxyController> = lazy {
        TextItemEpoxyController().apply { callbacks = { item -> onItem?.invoke(item) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextItemsBinding.inflate(inflater, container, false).rootView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = TextItemsBinding.bind(view)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 5)
        binding.recyclerView.setController(controller.value)
        controller.value.items = items
    }
}
