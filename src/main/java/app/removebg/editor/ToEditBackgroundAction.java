/*
 * Navigation directions for the to_edit_background action, carrying one editFilePath argument that
 * becomes a Bundle string when navigating.
 */
package app.removebg.editor;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

import ixvelio.app.remove.R;

public final class ToEditBackgroundAction implements NavDirections {
    public final HashMap arguments;

    public ToEditBackgroundAction(String editFilePath) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // The key is stored even for a null path, so getArguments puts an editFilePath entry,
        // possibly null.
        hashMap.put("editFilePath", editFilePath);
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The containsKey check leaves the Bundle empty if the key has been removed from the map.
        if (this.arguments.containsKey("editFilePath")) {
            result.putString("editFilePath", (String) this.arguments.get("editFilePath"));
        }
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.to_edit_background;
    }

    public final String getEditFilePath() {
        return (String) this.arguments.get("editFilePath");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToEditBackgroundAction that = (ToEditBackgroundAction) object;
        // Two actions differ when only one holds the key. Otherwise their paths compare by value,
        // with two nulls counting as equal.
        if (this.arguments.containsKey("editFilePath") != that.arguments.containsKey("editFilePath")) {
            return false;
        }
        return getEditFilePath() == null ? that.getEditFilePath() == null : getEditFilePath().equals(that.getEditFilePath());
    }

    @Override
    public final int hashCode() {
        // With a null path this gives 31 * 31 plus the action id, that is 961 plus
        // R.id.to_edit_background.
        int result = 31 + (getEditFilePath() != null ? getEditFilePath().hashCode() : 0);
        return (result * 31) + R.id.to_edit_background;
    }

    @Override
    public final String toString() {
        return "ToEditBackground(actionId=" + R.id.to_edit_background + "){editFilePath=" + getEditFilePath() + "}";
    }
}
