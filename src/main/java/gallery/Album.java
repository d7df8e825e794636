package gallery;

/**
 * One album of the gallery picker. name is null for the album of all photos; the picker shows its
 * own title for it.
 */
public final class Album {
    /**
     * The id of the album of all photos.
     */
    public static final String ALL_PHOTOS_ID = "all_photos";

    public final String id;
    public final String name;
    public final int imageCount;

    public Album(String id, String name, int imageCount) {
        this.id = id;
        this.name = name;
        this.imageCount = imageCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Album)) {
            return false;
        }
        Album that = (Album) o;
        return imageCount == that.imageCount && id.equals(that.id) && (name == null ? that.name == null : name.equals(that.name));
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + imageCount;
        return result;
    }
}
