/*
 * Describes one group of background choices under a name: either a list of color strings or a list
 * of photo backgrounds with a flag for local photos. Each subclass passes the name to the base and
 * also keeps its own copy, which its getName override returns. Each subclass has value-based
 * equals, hashCode and toString over its own fields, so a ColorType never equals a PhotoType.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import java.util.List;

import ixvelio.app.remove.data.PhotoBackground;
import kotlin.jvm.internal.Intrinsics;

public abstract class BackgroundType {

    /**
     * Set once by the constructor; both subclasses pass the same string they keep themselves.
     */
    public final String name;

    public BackgroundType(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public static final class ColorType extends BackgroundType {

        /**
         * Shadows the base field and always holds the same value that was passed to super.
         */
        public final String name;

        public final List<String> colors;

        public ColorType(String name, List<String> colors) {
            super(name);
            this.name = name;
            this.colors = colors;
        }

        @Override // ixvelio.app.remove.screen.removebg.editbackground.BackgroundType
        public final String getName() {
            return this.name;
        }

        /**
         * Compares name and colors with null-safe equality; the lists compare element by element,
         * in order.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ColorType)) {
                return false;
            }
            ColorType colorType = (ColorType) obj;
            return Intrinsics.areEqual(this.name, colorType.name) && Intrinsics.areEqual(this.colors, colorType.colors);
        }

        public final int hashCode() {
            // Example: name "a" (hash 97) with an empty list (hash 1) gives 1 + 97 * 31 = 3008.
            // Both fields are dereferenced here, so neither may be null when hashing.
            return this.colors.hashCode() + (this.name.hashCode() * 31);
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("Color(name=");
            sb.append(this.name);
            sb.append(", colors=");
            return androidx.datastore.preferences.protobuf.h_2.b(sb, this.colors, ')');
        }
    }

    public static final class PhotoType extends BackgroundType {

        public final String name;

        public final List<PhotoBackground> backgrounds;

        public final boolean isLocalPhoto;

        // Kotlin reads the flag as localPhoto.
        public final boolean getLocalPhoto() {
            return this.isLocalPhoto;
        }

        /**
         * Only backgrounds is checked for null; name is stored as given.
         */
        public PhotoType(String name, List<PhotoBackground> backgrounds, boolean isLocalPhoto) {
            super(name);
            Intrinsics.checkNotNullParameter(backgrounds, "backgrounds");
            this.name = name;
            this.backgrounds = backgrounds;
            this.isLocalPhoto = isLocalPhoto;
        }

        @Override // ixvelio.app.remove.screen.removebg.editbackground.BackgroundType
        public final String getName() {
            return this.name;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PhotoType)) {
                return false;
            }
            PhotoType photoType = (PhotoType) obj;
            // All three fields must match; the same name and list with a different isLocalPhoto
            // value give unequal objects.
            return Intrinsics.areEqual(this.name, photoType.name) && Intrinsics.areEqual(this.backgrounds, photoType.backgrounds) && this.isLocalPhoto == photoType.isLocalPhoto;
        }

        public final int hashCode() {
            // Example: name "a" with an empty list gives (1 + 97 * 31) * 31 = 93248, plus 1 when
            // isLocalPhoto is true.
            return ((this.backgrounds.hashCode() + (this.name.hashCode() * 31)) * 31) + (this.isLocalPhoto ? 1 : 0);
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("Photo(name=");
            sb.append(this.name);
            sb.append(", backgrounds=");
            sb.append(this.backgrounds);
            sb.append(", isLocalPhoto=");
            return androidx.datastore.preferences.protobuf.e_2.c(sb, this.isLocalPhoto, ')');
        }
    }
}
