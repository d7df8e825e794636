/*
 * Backs a RecyclerView of detected objects, one row per DetectObjectModel in items. Removal and
 * selection are kept as mask-id sets. refreshRemovedState and refreshSelectedState copy those sets
 * onto each model's isRemoved and isSelected flags, which onBindViewHolder and getVisibleItems
 * then read. A row click goes through setMaskSelected, which updates the set, the flags and every
 * matching row, and then reports to onMaskToggled. Mask images are decoded from base64 once per
 * mask id and kept in bitmapCache.
 */
package app.editor.objects

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ObjectItemBinding
import com.bumptech.glide.Glide
import com.google.android.gms.internal.ads.oi0
import app.remove.editor.BitmapBase64
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.DetectObjectModel

class DetectedObjectAdapter : RecyclerView.Adapter<DetectedObjectAdapter.ObjectViewHolder>() {

    val items = arrayListOf<DetectObjectModel>()
    /**
     * Keyed by requiredMaskId. A stored null marks a failed decode, so that mask is not decoded
     * again. Nothing shown ever removes an entry.
     */
    val bitmapCache = mutableMapOf<String, Bitmap?>()
    /**
     * These two sets are the lasting state; the models' flags follow them only after the matching
     * refresh call.
     */
    val removedMaskIds = mutableSetOf<String>()
    @JvmField
    val selectedMaskIds = mutableSetOf<String>()
    /**
     * Called after a row click with the mask id and its new selected state, once the adapter has
     * already updated itself.
     */
    var onMaskToggled: ((String, Boolean) -> Unit)? = null

    // The same state under the names the editor screen uses
    val deletedIds get() = removedMaskIds
    val selectedIds get() = selectedMaskIds
    val visibleObjects get() = getVisibleItems()
    fun filterDeleted() = refreshRemovedState()
    fun updateSelection() = refreshSelectedState()

    fun getVisibleItems(): ArrayList<DetectObjectModel> {
        // Reads the isRemoved flags, so the result is current only after refreshRemovedState has
        // run. It keeps item order and builds a new list on every call.
        return items.filterTo(ArrayList()) { !it.isRemoved }
    }
    /**
     * Neither refresh method notifies the adapter, so the caller must redraw the rows afterwards.
     */
    fun refreshRemovedState() {
        items.forEach { it.isRemoved = removedMaskIds.contains(it.requiredMaskId) }
    }
    fun refreshSelectedState() {
        items.forEach { it.isSelected = selectedMaskIds.contains(it.requiredMaskId) }
    }

    /**
     * Several rows can share one mask id, and each of them is updated and redrawn. Adding an id
     * already in the set, or removing one that is absent, leaves the set unchanged.
     */
    fun setMaskSelected(masId: String, selected: Boolean) {
        if (selected) selectedMaskIds.add(masId) else selectedMaskIds.remove(masId)
        items.forEachIndexed { index, item ->
            if (item.requiredMaskId == masId) {
                item.isSelected = selected
                notifyItemChanged(index)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ObjectViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            val baseObjectName = item.objectName
                ?.replaceFirstChar { it.uppercase() }
            // Only persons are numbered, by row position. An objectName "person" at position 2
            // gives "Person 3". A null name gives an empty title, or " 3" for a person.
            val objectName = if (item.isPerson) "${baseObjectName.orEmpty()} ${position + 1}" else baseObjectName.orEmpty()
            tvTitle.text = objectName
            // Accuracy is multiplied by 100 for the string, so 0.87 becomes 87.0; a null accuracy
            // shows 0.
            tvRate.text = root.context.getString(R.string.editor_detected_object_description_accurate, (item.accuracy?.toFloat() ?: 0f) * 100)
            // Decoded masks are cached per mask id, including failed (null) decodes
            if (!bitmapCache.containsKey(item.requiredMaskId)) {
                bitmapCache[item.requiredMaskId] = BitmapBase64.decode(root.context, item.maskImageBase64)
            }
            val resource = bitmapCache[item.requiredMaskId]
            Glide.with(root)
                .load(resource)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imgThum)
            // A removed row hides its check mark and shows the dim overlay and the removed label.
            // The check icon below is still set, but it stays invisible.
            if (item.isRemoved) {
                tvRemoved.visibility = View.VISIBLE
                vDim.visibility = View.VISIBLE
                imgCheck.visibility = View.INVISIBLE
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.light_gray))
            } else {
                tvRemoved.visibility = View.INVISIBLE
                vDim.visibility = View.INVISIBLE
                imgCheck.visibility = View.VISIBLE
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.black))
            }

            if (item.isSelected) {
                imgCheck.setImageResource(R.drawable.ic_object_selected)
                root.setBackgroundColor(ContextCompat.getColor(root.context, R.color.light_blue))
            } else {
                imgCheck.setImageResource(R.drawable.ic_object_unselect)
                root.setBackgroundColor(ContextCompat.getColor(root.context, R.color.white))
            }

            // The click goes through selectedMaskIds, so a later refreshSelectedState keeps it, and
            // redraws every row of that mask id; onMaskToggled receives the new state.
            root.setOnClickListener {
                val newSelected = !item.isSelected
                setMaskSelected(item.requiredMaskId, newSelected)
                onMaskToggled?.invoke(item.requiredMaskId, newSelected)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObjectViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.object_item_list, parent, false)
        // Tracks the id of the first child view that could not be found
        var missingId = R.id.imgCheck
        // Each successful lookup moves missingId on to the next id, so a failed lookup leaves its
        // own id there. If imgCheck and imgThum are found but tvRate is not, the exception names
        // tvRate.
        val imgCheck: ImageView? = oi0.d(R.id.imgCheck, view) as ImageView?
        if (imgCheck != null) {
            missingId = R.id.imgThum
            val imgThum: ImageView? = oi0.d(R.id.imgThum, view) as ImageView?
            if (imgThum != null) {
                missingId = R.id.tvRate
                val tvRate: TextView? = oi0.d(R.id.tvRate, view) as TextView?
                if (tvRate != null) {
                    missingId = R.id.tvRemoved
                    val tvRemoved: TextView? = oi0.d(R.id.tvRemoved, view) as TextView?
                    if (tvRemoved != null) {
                        missingId = R.id.tvTitle
                        val tvTitle: TextView? = oi0.d(R.id.tvTitle, view) as TextView?
                        if (tvTitle != null) {
                            missingId = R.id.vDim
                            val vDim: View? = oi0.d(R.id.vDim, view)
                            if (vDim != null) {
                                // The root must be a ConstraintLayout or this cast throws; it is
                                // passed both as the binding's root and as its last argument.
                                val layout = view as ConstraintLayout
                                return ObjectViewHolder(
                                    ObjectItemBinding(layout, imgCheck, imgThum, tvRate, tvRemoved, tvTitle, vDim, layout)
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; using the resource name makes the message readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    inner class ObjectViewHolder(val binding: ObjectItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
