package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.navigation.y_2;

import coroutines.Resumable;

import files.BitmapFiles;

import filters.ImageFilter;

import functions.BinaryFunction;

import imagefilter.FilterImage;
import imagefilter.FilterImageRenderer;
import imagefilter.SetFilterTask;

import java.io.File;

import kotlinx.coroutines.f0_2;

import lang.LazyValue;
import lang.UnitValue;

import suspendsupport.SuspendBlock;
import suspendsupport.SuspendDebugInfo;

/**
 * Renders one filter onto the shared preview image and saves the result as a thumbnail file.
 * Returns that file's uri, or null if rendering or saving produced nothing.
 */
@SuspendDebugInfo(c = "ixvelio.app.remove.screen.photoeditor.filter.FilterViewModel$buildThumbUri$2", f = "FilterViewModel.kt", l = {}, m = "invokeSuspend")
public final class BuildThumbUriCoroutine extends SuspendBlock implements BinaryFunction {
    public final FilterViewModel viewModel;
    public final FilterItem item;

    public BuildThumbUriCoroutine(FilterViewModel viewModel, FilterItem filterItem, Resumable<? super BuildThumbUriCoroutine> continuation) {
        super(2, (Resumable) continuation);
        this.viewModel = viewModel;
        this.item = filterItem;
    }

    @Override
    public final Resumable<UnitValue> create(Object scope, Resumable<?> continuation) {
        // Each start gets a fresh block bound to the same view model and item.
        return (Resumable<UnitValue>) (Resumable) new BuildThumbUriCoroutine(this.viewModel, this.item, (Resumable) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BuildThumbUriCoroutine) (Object) create((f0_2) scope, (Resumable) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y_2.i(result);
        FilterViewModel filterViewModel = this.viewModel;
        FilterTabsProvider tabsProvider = filterViewModel.getTabsProvider();
        FilterItem filterItem = this.item;
        ImageFilter filter = filterItem.filter;
        LazyValue tabs = tabsProvider.tabs;
        Uri uri = null;
        Bitmap bitmap = null;
        try {
            FilterImage filterImage = (FilterImage) tabs.getValue();
            // The filter is stored and queued on the renderer before a render is requested, so the
            // captured bitmap shows this filter.
            filterImage.filter = filter;
            FilterImageRenderer renderer = filterImage.renderer;
            renderer.runOnDraw(new SetFilterTask(renderer, filter));
            filterImage.requestRender();
            bitmap = ((FilterImage) tabs.getValue()).renderBitmap();
        } catch (Exception e) {}
        if (bitmap != null) {
            Context context = filterViewModel.context;
            String string = context.getString(filterItem.titleRes);
            // The file name comes from the localized title: "Vivid" gives
            // "temp_editor_filter_thumb_Vivid". Items with the same title therefore get the same
            // name.
            String string2 = "temp_editor_filter_thumb_".concat(string);
            String path = BitmapFiles.save(filterViewModel.storage, bitmap, string2, null, 4);
            if (path != null) {
                uri = Uri.fromFile(new File(path));
            }
        }
        return uri;
    }
}
