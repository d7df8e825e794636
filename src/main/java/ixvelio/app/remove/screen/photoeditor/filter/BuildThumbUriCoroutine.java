/*
 * Renders a thumbnail for one filter item and resolves to a file Uri, or to null when no image
 * results. It takes the GPUImage held in the view model's tabs provider, applies the item's
 * GPUImageFilter, reads back the filtered bitmap, and saves it through BitmapFiles under a name
 * built from the item key. create copies the view model and item into a fresh instance, and invoke
 * runs that instance's invokeSuspend at once, so each run keeps its own state. The GPUImage comes
 * from a shared Lazy, so setFilter must come before getBitmapWithFilterApplied on that same
 * instance.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import files.BitmapFiles;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import kotlin.jvm.functions.Function2;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ixvelio.app.remove.screen.photoeditor.filter.FilterViewModel$buildThumbUri$2", f = "FilterViewModel.kt", l = {}, m = "invokeSuspend")
public final class BuildThumbUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilterViewModel viewModel;
    public final FilterItem item;

    // Arity 2 matches Function2, and the view model and item are the only state a run reads.
    public BuildThumbUriCoroutine(FilterViewModel viewModel, FilterItem filterItem, Continuation<? super BuildThumbUriCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.item = filterItem;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // Each create builds a new instance around the same view model and item, so no state
        // carries over between runs.
        return (Continuation<Unit>) (Continuation) new BuildThumbUriCoroutine(this.viewModel, this.item, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Passes Unit.INSTANCE as the result, so throwOnFailure in invokeSuspend finds no failure
        // and the body runs.
        return ((BuildThumbUriCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure; when started through invoke the result
        // is Unit and the body goes on.
        ResultKt.throwOnFailure(result);
        FilterViewModel filterViewModel = this.viewModel;
        FilterTabsProvider tabsProvider = filterViewModel.getTabsProvider();
        FilterItem filterItem = this.item;
        GPUImageFilter filter = filterItem.filter;
        Lazy tabs = tabsProvider.tabs;
        Uri uri = null;
        Bitmap bitmap = null;
        try {
            // The Lazy returns the same GPUImage on each getValue, so the filter set here is the
            // one applied when the bitmap is read below; the order of setFilter, requestRender and
            // then the read must hold.
            GPUImage filterImage = (GPUImage) tabs.getValue();
            filterImage.setFilter(filter);
            filterImage.requestRender();
            bitmap = ((GPUImage) tabs.getValue()).getBitmapWithFilterApplied();
        } catch (Exception e) {}
        if (bitmap != null) {
            Context context = filterViewModel.context;
            String string = filterItem.key;
            // The file name comes from the item's key: "Vivid" gives "temp_editor_filter_thumb_Vivid",
            // so two items sharing a title still get their own thumbnails.
            String string2 = "temp_editor_filter_thumb_".concat(string);
            String path = BitmapFiles.save(filterViewModel.storage, bitmap, string2, null, 4);
            // A null path means the save produced no file, and the result stays null.
            if (path != null) {
                uri = Uri.fromFile(new File(path));
            }
        }
        // Callers get the same null for a render failure and for a save failure.
        return uri;
    }
}
