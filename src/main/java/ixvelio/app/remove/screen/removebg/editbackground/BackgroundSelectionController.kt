/*
 * Builds the Epoxy list of background choices: a picker tile, then spacer-separated color swatches
 * or photo thumbnails, depending on backgroundType. Setting backgroundType, selectedItemId or
 * callbacks asks for a rebuild, and buildModels hands off to the color builder or the photo
 * builder. Each item's selected state is worked out during the build by comparing its color code
 * or URL with selectedItemId. Every click goes to the optional Callbacks, so while callbacks is
 * null, clicks do nothing.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.view.View
import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates.observable

class BackgroundSelectionController : EpoxyController() {
    /**
     * Each of these three properties calls requestModelBuild on every assignment, so the whole
     * list is rebuilt from the current values rather than patched.
     */
    var backgroundType: BackgroundType? by observable(null) { _, _, _ -> requestModelBuild() }
    var selectedItemId: String? by observable(null) { _, _, _ -> requestModelBuild() }
    var callbacks: Callbacks? by observable(null) { _, _, _ -> requestModelBuild() }

    private fun buildColorModels(photoType: BackgroundType.ColorType) {
        // An empty color list yields no models at all, not even the color picker tile.
        if (photoType.colors.isEmpty()) return

        val addcolor = AddColorItemViewModel().apply {
            colorPickerItem()
            clickListener(View.OnClickListener {
                callbacks?.onColorPickerClick()
            })
        }
        add(addcolor)

        // Each color code is the model id, and with a prefix it is also its spacer's id, so the
        // codes need to be distinct for Epoxy to tell the models apart.
        photoType.colors.forEach { colorCode ->
            add(
                Space8dpModel().apply {
                    id("space_$colorCode")
                }
            )
            val colorModel = ColorItemViewModel().apply {
                id(colorCode)
                colorType(photoType)
                // selectedItemId is shared with the photo builder, so a swatch is selected only
                // when it equals this exact code string.
                itemSelected(
                    selectedItemId == colorCode
                )
                color(colorCode)
                clickListener { model, parentView, clickedView, position ->
                    callbacks?.onColorSelected(model.colorType(), colorCode)
                }
            }
            add(colorModel)
        }
    }

    private fun buildPhotoModels(photoType: BackgroundType.PhotoType) {
        val hasLocalPhoto = photoType.localPhoto
        val backgrounds = photoType.backgrounds
        // Without localPhoto no picker tile is added. With it, an empty backgrounds list gets the
        // large tile and a non-empty one gets the regular tile ahead of the photos.
        if (hasLocalPhoto) {
            if (backgrounds.isEmpty()) {
                val addModel = AddPhotoItemLargeModel().apply {
                    large()
                    clickListener(View.OnClickListener {
                        callbacks?.onPhotoPickerClick()
                    })
                }
                add(addModel)

            } else {
                val addModel = AddPhotoItemModel().apply {
                    layout()
                    clickListener(View.OnClickListener {
                        callbacks?.onPhotoPickerClick()
                    })
                }
                add(addModel)
            }

        }

        backgrounds.forEach { info ->
            add(
                Space8dpModel().apply {
                    id("space_${info.url}")
                }
            )

            val model = PhotoItemViewModel().apply {
                id(info.url)
                itemSelected(
                    selectedItemId == info.url
                )
                // A null url is stored as an empty string here, and the click handler sends this
                // stored value to onPhotoSelected.
                photoUrl(info.url.orEmpty())
                thumbnailUrl(info.thumbnailUrl.orEmpty())
                photoType(photoType)
                clickListener { model, parentView, clickedView, position ->
                    callbacks?.onPhotoSelected(model.photoType(), model.photoUrl())
                }
            }
            add(model)
        }
    }

    override fun buildModels() {
        when (val type = backgroundType) {
            is BackgroundType.ColorType -> buildColorModels(type)
            is BackgroundType.PhotoType -> buildPhotoModels(type)
            else -> Unit
        }
    }

    // Adapter position of the item: the picker model comes first and a spacer precedes each item
    private fun getSelectedPosition(type: BackgroundType, itemId: String): Int? {
        // For colors [a, b, c] and itemId c, the index is 2, giving 2 * 3 = 6: the picker sits at
        // 0, then spacer and item pairs sit at 1–2, 3–4 and 5–6. An id that is not in the list
        // gives -1, so the method returns null.
        val index = when (type) {
            is BackgroundType.ColorType -> type.colors.indexOf(itemId)
            is BackgroundType.PhotoType -> type.backgrounds.indexOfFirst { it.url == itemId }
            else -> -1
        }
        return index.takeIf { it != -1 }?.let {
            2 * (it + 1)
        }
    }

    // The item clicks as the decompiled click dispatchers call them, each handed to callbacks.
    companion object {
        @JvmStatic
        fun onColorPickerClick(controller: BackgroundSelectionController, view: View?) {
            controller.callbacks?.onColorPickerClick()
        }

        @JvmStatic
        fun onPhotoPickerClick(controller: BackgroundSelectionController, view: View?) {
            controller.callbacks?.onPhotoPickerClick()
        }

        // The large add-photo tile, shown while the upload tab is empty
        @JvmStatic
        fun onImagePickerClick(controller: BackgroundSelectionController, view: View?) {
            // The large tile also calls onPhotoPickerClick, so callbacks cannot tell it apart from
            // the regular add-photo tile.
            controller.callbacks?.onPhotoPickerClick()
        }

        @JvmStatic
        fun onPhotoSelected(
            controller: BackgroundSelectionController,
            model: PhotoItemViewModel,
            itemView: PhotoItemView?,
            view: View?,
            position: Int,
        ) {
            controller.callbacks?.onPhotoSelected(model.photoType(), model.photoUrl())
        }
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * handles.
     */
    interface Callbacks {
        fun onPhotoSelected(type: BackgroundType.PhotoType, url: String) {}
        fun onColorSelected(type: BackgroundType.ColorType, colorCode: String) {}
        fun onPhotoPickerClick() {}
        fun onColorPickerClick() {}
    }
}
