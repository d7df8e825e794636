/*
 * Immutable snapshot of one-touch state: suggested objects, selected mask ids, the erase result
 * and an int status, with value equality over all four. New states come from copy, which can keep
 * chosen fields from an existing model. Both the constructor and copy pass status through di.j_2.c
 * before it is stored.
 */
package app.remove.editor;

import com.google.android.gms.internal.ads.y91;

import java.util.List;

import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.network.model.EraseObjectResponseV5;
import kotlin.jvm.internal.Intrinsics;

public final class OneTouchUiModel {
    public final List<DetectObjectModel> suggestedObject;
    public final int status;
    public final List<String> selectedMaskIds;
    public final EraseObjectResponseV5 result;

    public OneTouchUiModel() {
        // The no-argument form starts with no suggestions, no selection, no result and status 1.
        this(null, null, null, 1);
    }

    public OneTouchUiModel(List suggestedObject, List selectedMaskIds, EraseObjectResponseV5 result, int status) {
        di.j_2.c(status, "status");
        this.suggestedObject = suggestedObject;
        this.selectedMaskIds = selectedMaskIds;
        this.result = result;
        this.status = status;
    }

    // Each bit of mask marks an argument to take from the given model instead.
    public static OneTouchUiModel copy(OneTouchUiModel oneTouchUiModel, List suggestedObject, List selectedMaskIds, EraseObjectResponseV5 result, int status, int mask) {
        // Example: mask 10 (bits 2 and 8) keeps selectedMaskIds and status from the given model
        // and uses the passed suggestedObject and result.
        if ((mask & 1) != 0) {
            suggestedObject = oneTouchUiModel.suggestedObject;
        }
        if ((mask & 2) != 0) {
            selectedMaskIds = oneTouchUiModel.selectedMaskIds;
        }
        if ((mask & 4) != 0) {
            result = oneTouchUiModel.result;
        }
        if ((mask & 8) != 0) {
            status = oneTouchUiModel.status;
        }
        // getClass throws NullPointerException when the source model is null, even when mask takes
        // nothing from it.
        oneTouchUiModel.getClass();
        di.j_2.c(status, "status");
        return new OneTouchUiModel(suggestedObject, selectedMaskIds, result, status);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OneTouchUiModel)) {
            return false;
        }
        OneTouchUiModel oneTouchUiModel = (OneTouchUiModel) obj;
        List<DetectObjectModel> otherSuggestedObject = oneTouchUiModel.suggestedObject;
        if (!Intrinsics.areEqual(this.suggestedObject, otherSuggestedObject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedMaskIds, oneTouchUiModel.selectedMaskIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.result, oneTouchUiModel.result)) {
            return false;
        }
        return this.status == oneTouchUiModel.status;
    }

    @Override
    public final int hashCode() {
        List<DetectObjectModel> suggested = this.suggestedObject;
        int resultHash = 0;
        // Each field is folded as h = h * 31 + next, with null counted as 0, giving ((s*31 + m)*31
        // + r)*31 + t.g_2.b(status); with all three references null this reduces to
        // t.g_2.b(status).
        int suggestedHash = (suggested == null ? 0 : suggested.hashCode()) * 31;
        List<String> maskIds = this.selectedMaskIds;
        int maskIdsHash = (suggestedHash + (maskIds == null ? 0 : maskIds.hashCode())) * 31;
        EraseObjectResponseV5 eraseResult = this.result;
        if (eraseResult != null) {
            resultHash = eraseResult.hashCode();
        }
        return t.g_2.b(this.status) + ((maskIdsHash + resultHash) * 31);
    }

    @Override
    public final String toString() {
        // status is printed through y91.c rather than as a raw number.
        return "OneTouchUiModel(suggestedObject=" + this.suggestedObject + ", selectedMaskIds=" + this.selectedMaskIds + ", result=" + this.result + ", status=" + y91.c(this.status) + ")";
    }
}
