/*
 * Adds a user-picked color to the first color group of the edit-background state. The incoming hex
 * gets a '#' prefix and is appended to that group's colors with duplicates dropped. The rebuilt
 * group then takes the old one's index in a copied list of background types. That list is written
 * into the view model's uiState through a compare-and-set loop, and pushHistory is called only
 * after the write lands. A null list, or a list with no ColorType, leaves the state untouched.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AddColorAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditBackgroundFragment fragment;

    public AddColorAction(EditBackgroundFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String colorHex = (String) obj;
        Intrinsics.checkNotNullParameter(colorHex, "colorHex");
        int requestCode = EditBackgroundFragment.REQUEST_CODE;
        EditBackgroundViewModel viewModel = this.fragment.getViewModel();
        String hexWithHash = "#".concat(colorHex);
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(hexWithHash, "colorHex");
        MutableStateFlow uiState = viewModel.uiState;
        List<BackgroundType> backgroundTypes = ((EditBackgroundUiModel) uiState.getValue()).backgroundTypes;
        if (backgroundTypes == null) {
            return kotlin.Unit.INSTANCE;
        }
        Iterable<BackgroundType> iterable = (Iterable) backgroundTypes;
        ArrayList arrayList = new ArrayList();
        for (Object item : iterable) {
            if (item instanceof BackgroundType.ColorType) {
                arrayList.add(item);
            }
        }
        // Only the first ColorType found receives the color; any later color groups stay as they
        // are.
        BackgroundType.ColorType colorType = (BackgroundType.ColorType) kotlin.collections.CollectionsKt.firstOrNull(arrayList);
        if (colorType == null) {
            return kotlin.Unit.INSTANCE;
        }
        int indexOf = backgroundTypes.indexOf(colorType);
        ArrayList list = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((Collection) colorType.colors);
        list.add(hexWithHash);
        // distinct keeps first occurrences in order. With colors [#FFFFFF, #000000], adding
        // '000000' changes nothing and adding 'FF0000' gives [#FFFFFF, #000000, #FF0000]. Matching
        // is by exact string, so '#ff0000' and '#FF0000' would both stay.
        List list2 = kotlin.collections.CollectionsKt.distinct(list);
        String name = colorType.name;
        Intrinsics.checkNotNullParameter(name, "name");
        BackgroundType.ColorType colorType2 = new BackgroundType.ColorType(name, list2);
        ArrayList updatedTypes = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((Collection) backgroundTypes);
        updatedTypes.set(indexOf, colorType2);
        Object value;
        // Retries until the value read is still the current one when written, so a concurrent
        // writer is not overwritten by a stale snapshot.
        do {
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value, EditBackgroundUiModel.copy$default((EditBackgroundUiModel) value, null, updatedTypes, 0, new kotlin.Pair<>(colorType2, hexWithHash), 0.0f, 0.0f, null, null, false, null, null, 1013)));
        viewModel.pushHistory();
        return kotlin.Unit.INSTANCE;
    }
}
