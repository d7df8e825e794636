// Stand-in under the R8 name com.google.android.gms.internal.ads.ua_2 : hands on to
// androidx.lifecycle.ViewModelKt, androidx.navigation.fragment.FragmentKt and kotlin.collections.CollectionsKt.
package com.google.android.gms.internal.ads;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

public final class ua_2 {

    private ua_2() {
    }

    // findNavController
    public static NavController e(Fragment fragment) {
        return FragmentKt.findNavController(fragment);
    }

    // lastIndex
    public static int f(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    // viewModelScope
    public static CoroutineScope g(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    // listOf
    @SafeVarargs
    public static <T> List<T> j(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    // throwIndexOverflow
    public static void q() {
        CollectionsKt.throwIndexOverflow();
    }
}
