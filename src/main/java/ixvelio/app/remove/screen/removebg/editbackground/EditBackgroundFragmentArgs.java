/*
 * Typed holder for EditBackgroundFragment's single navigation argument, the path of the file to
 * edit. fromBundle validates a Bundle and stores the path in arguments under editFilePath, and
 * getEditFilePath reads it back. equals, hashCode and toString all depend only on that entry.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class EditBackgroundFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap<>();

    public static EditBackgroundFragmentArgs fromBundle(Bundle bundle) {
        EditBackgroundFragmentArgs editBackgroundFragmentArgs = new EditBackgroundFragmentArgs();
        // The class loader is set before reading so the Bundle unparcels with this app's classes.
        bundle.setClassLoader(EditBackgroundFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null fail with different IllegalArgumentException
        // messages, so the message tells which of the two cases occurred.
        if (bundle.containsKey("editFilePath")) {
            String string = bundle.getString("editFilePath");
            if (string != null) {
                HashMap hashMap = editBackgroundFragmentArgs.arguments;
                hashMap.put("editFilePath", string);
                return editBackgroundFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"editFilePath\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"editFilePath\" is missing and does not have an android:defaultValue");
    }

    public final String getEditFilePath() {
        // Returns null when the map has no entry, which happens only for an instance that was not
        // built by fromBundle.
        return (String) this.arguments.get("editFilePath");
    }

    public final boolean equals(Object obj) {
        boolean pathsEqual;
        if (this == obj) {
            return true;
        }
        if (obj == null || EditBackgroundFragmentArgs.class != obj.getClass()) {
            return false;
        }
        EditBackgroundFragmentArgs editBackgroundFragmentArgs = (EditBackgroundFragmentArgs) obj;
        HashMap hashMap = this.arguments;
        boolean containsKey = hashMap.containsKey("editFilePath");
        HashMap hashMap2 = editBackgroundFragmentArgs.arguments;
        // Key presence must match first, so an args object without the entry never equals one that
        // has it.
        if (containsKey != hashMap2.containsKey("editFilePath")) {
            return false;
        }
        String editFilePath = getEditFilePath();
        String editFilePath2 = editBackgroundFragmentArgs.getEditFilePath();
        if (editFilePath != null) {
            pathsEqual = editFilePath.equals(editFilePath2);
        } else {
            pathsEqual = editFilePath2 == null;
        }
        if (!pathsEqual) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int pathHash;
        String editFilePath = getEditFilePath();
        if (editFilePath != null) {
            pathHash = editFilePath.hashCode();
        } else {
            pathHash = 0;
        }
        // For example, a null or absent path hashes to 31, and a path whose hashCode is 5 gives
        // 36.
        return 31 + pathHash;
    }

    public final String toString() {
        return "EditBackgroundFragmentArgs{editFilePath=" + getEditFilePath() + "}";
    }
}
