package app.model

/**
 * One service offered in the home grids, the share screen and the saved-image popup: its key
 * (remove_object, one_touch, enhance_image, ...) and the name shown on its tile.
 */
class HomeServiceModel(
    @JvmField val id: String,
    @JvmField val name: String
) {
    override fun equals(other: Any?): Boolean =
        other is HomeServiceModel && other.id == id && other.name == name

    override fun hashCode(): Int = 31 * id.hashCode() + name.hashCode()

    companion object {
        /** The cell that opens the all-services screen when the home grid is cut short. */
        @JvmField
        val MORE = HomeServiceModel("more", "More")
    }
}
