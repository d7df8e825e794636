/*
 * Static helpers that share one class. They cover GL float buffers, texture setup and GL error
 * draining; binary search over sorted primitive arrays; launching a coroutine in a view's
 * lifecycle scope; Koin view-model resolution; stack inspection; and small view utilities. The
 * cache helpers form one group: the write, read and delete helpers each resolve the "instrument"
 * directory first and return early when it is null, and reading deletes a file it cannot parse.
 * The class also implements o6.h_2 and d1, and one shared instance is kept in INSTANCE.
 */
package app.support;

import android.content.ComponentCallbacks;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import org.koin.core.context.GlobalContext;
import androidx.lifecycle.ViewModelStoreOwner;

import app.click.ActionClickListener;

import com.google.android.gms.internal.measurement.o9_2;
import com.google.android.gms.internal.measurement.p9_2;
import com.google.android.gms.internal.measurement.ua_2;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.r0_2;
import kotlinx.coroutines.u1_2;

import la.d1;
import la.f1_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppHelpers implements o6.h_2, d1 {
    public static final o9_2 measurementEncoder;
    public static final p9_2 measurementDecoder;
    public static final AppHelpers INSTANCE;

    /**
     * Entry order fixes each attribute's position: minWidth is 0, minHeight 1, cardBackgroundColor
     * 2, and so on to contentPaddingTop at 12, so reordering shifts every later index.
     */
    public static final int[] CARD_VIEW_STYLEABLE;

    /**
     * Zero-length arrays cannot change, so one instance of each can be returned wherever an empty
     * result is needed.
     */
    public static final int[] EMPTY_INT_ARRAY;

    public static final long[] EMPTY_LONG_ARRAY;
    public static final Object[] EMPTY_OBJECT_ARRAY;


    static {
        measurementEncoder = new o9_2();
        measurementDecoder = new p9_2();
        AppHelpers appHelpers = new AppHelpers();
        INSTANCE = appHelpers;
        CARD_VIEW_STYLEABLE = new int[]{
                android.R.attr.minWidth,
                android.R.attr.minHeight, R.attr.cardBackgroundColor,
                R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation,
                R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding,
                R.attr.contentPaddingBottom, R.attr.contentPaddingLeft,
                R.attr.contentPaddingRight, R.attr.contentPaddingTop
        };
        EMPTY_INT_ARRAY = new int[0];
        EMPTY_LONG_ARRAY = new long[0];
        EMPTY_OBJECT_ARRAY = new Object[0];
    }

    public AppHelpers() {
    }

    public AppHelpers(int i) {
    }

    public static FloatBuffer createFloatBuffer(float[] coords) {
        // Each float takes 4 bytes, so 8 coordinates need 32 bytes; the buffer is direct and in
        // native byte order so that GL can read the floats correctly.
        ByteBuffer bb = ByteBuffer.allocateDirect(coords.length * 4);
        bb.order(ByteOrder.nativeOrder());

        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(coords);
        // After put the position sits at coords.length; flip moves it back to 0 and sets the limit
        // there, so readers see exactly the copied values.
        fb.flip();
        return fb;
    }

    /**
     * handle is passed as the texture target. Linear filtering is set for both magnification and
     * minification, and clamping for both axes; errors are checked after every call so a pending
     * GL error flag is taken right after the call that raised it.
     */
    public static void setupTexture2D(int handle, int texId) {
        GLES20.glBindTexture(handle, texId);
        checkGlErrors();
        GLES20.glTexParameteri(handle, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        checkGlErrors();
        GLES20.glTexParameteri(handle, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        checkGlErrors();
        GLES20.glTexParameteri(handle, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        checkGlErrors();
        GLES20.glTexParameteri(handle, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        checkGlErrors();
    }
    public static void checkGlErrors() {
        int lastError = GLES20.GL_NO_ERROR;
        int error;
        // GL can hold several error flags at once, so the loop keeps calling glGetError until it
        // returns GL_NO_ERROR (0), and handles each code as it goes.
        while ((error = GLES20.glGetError()) != 0) {
            GLU.gluErrorString(error);
            l1.n.b();
            lastError = error;
        }
        // If any error was read, the last one is passed through gluErrorString and l1.n.b() a
        // second time after the loop.
        if (lastError != 0) {
            GLU.gluErrorString(lastError);
            l1.n.b();
        }
    }
    // Returns the index of value, or the bitwise complement of its insertion point.
    public static int binarySearchInt(int array_size, int array[], int value) {
        int left = 0;
        // Only the first array_size entries are searched, and they must be in ascending order.
        int right = array_size - 1;
        while (left <= right) {
            // The unsigned shift halves the sum correctly even when left + right goes past
            // Integer.MAX_VALUE.
            int mid = (left + right) >>> 1;
            int midval = array[mid];
            if (midval < value) {
                left = mid + 1;
            } else if (midval > value) {
                right = mid - 1;
            } else {
                return mid;
            }
        }
        // Example: searching {2, 5, 9} with size 3 for 6 gives mid 1 (5 < 6, so left = 2), then
        // mid 2 (9 > 6, so right = 1); the loop ends with left 2 and returns ~2 = -3, and the
        // caller gets the insertion point back with ~(-3) = 2.
        return ~left;
    }
    /**
     * Same search for long values, but the array comes before the size here, the opposite of
     * binarySearchInt.
     */
    public static int binarySearchLong(long array[], int array_size, long value) {
        int left = 0;
        int right = array_size - 1;
        while (left <= right) {
            int mid = (left + right) >>> 1;
            long midval = array[mid];
            if (midval < value) {
                left = mid + 1;
            } else if (midval > value) {
                right = mid - 1;
            } else {
                return mid;
            }
        }
        return ~left;
    }

    @Override
    public void a(o6.i_2 listener) {
        // The listener's onStart is called at once on registration, and b does nothing on removal.
        listener.onStart();
    }

    @Override
    public void b(o6.i_2 listener) {

    }

    @Override
    public Object zza_2() {
        List list = f1_2.a;
        return ua_2.d.zza().zzk();
    }

    // Starts a coroutine with delay and block in the lifecycle scope of the nearest view-tree lifecycle owner, if any.
    public static void launchInViewLifecycle(View v, long delay, kotlin.jvm.functions.Function0 block) {
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = r0_2.a;

        u1_2 defaultDispatcher2 = kotlinx.coroutines.internal.m_2.a;
        Intrinsics.checkNotNullParameter(v, "<this>");
        Intrinsics.checkNotNullParameter(defaultDispatcher2, "dispatcher");
        // Looks first at the view's own tag and then climbs through parent views. The climb stops
        // at the first owner found or at a parent that is not a View; if no owner is found nothing
        // is launched and block never runs.
        androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) v.getTag(ixvelio.app.remove.R.id.view_tree_lifecycle_owner);
        if (lifecycleOwner == null) {
            ViewParent parent = v.getParent();
            while (lifecycleOwner == null && (parent instanceof View)) {
                View view = (View) parent;
                lifecycleOwner = (androidx.lifecycle.LifecycleOwner) view.getTag(ixvelio.app.remove.R.id.view_tree_lifecycle_owner);
                parent = view.getParent();
            }
        }
        if( lifecycleOwner != null) {
            androidx.lifecycle.Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycleOwner.lifecycle");
            // The job uses m_2.a as its dispatcher and runs in the lifecycle's coroutine scope, so
            // it is cancelled when that lifecycle is destroyed; delay and block are handed to
            // bl.c_2.
            kotlinx.coroutines.h_2.g(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycle), defaultDispatcher2, 0, new bl.c_2(delay, block, null), 2);
        }
    }
    /**
     * Returns the "instrument" directory in the cache, creating it if needed, or null if it cannot be created.
     */
    public static final File getInstrumentCacheDir() {
        File file = new File(b7.l_2.a().getCacheDir(), "instrument");
        // mkdirs is only tried when the path does not exist yet, and a false result yields null.
        return file.exists() || file.mkdirs() ? file : null;
    }

    public static final void writeCacheFile(String fileName, String content) {
        File instrumentCacheDir = getInstrumentCacheDir();
        // A missing directory, file name or content ends the call silently with nothing written.
        if (instrumentCacheDir == null || fileName == null || content == null) {
            return;
        }
        try {
            File file = new File(instrumentCacheDir, fileName);
            // Opening without append truncates any existing file of that name, so each write
            // replaces the whole content.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] bytes = content.getBytes(kotlin.text.Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                fileOutputStream.write(bytes);
            } finally {
                // The stream is closed even when the write throws; any exception, from opening or
                // writing, is swallowed, so callers get no sign of failure.
                fileOutputStream.close();
            }
        } catch (Exception ignored) {
        }
    }

    public static final ViewModel resolveKoinDependency(ViewModelStoreOwner storeOwner, org.koin.core.qualifier.Qualifier qualifier, kotlin.reflect.KClass dklass, kotlin.jvm.functions.Function0 parameters) {
        Intrinsics.checkNotNullParameter(storeOwner, "<this>");
        // Owners that implement ComponentCallbacks resolve through the scope from
        // androidx.activity.p.v. Any other owner falls back to the root scope of the globally
        // started Koin application, and if none is started the call throws IllegalStateException.
        if (storeOwner instanceof ComponentCallbacks) {
            return e.b_2.l(androidx.activity.p.v((ComponentCallbacks) storeOwner), qualifier, new tj.b_2(storeOwner), dklass, parameters);
        }
        org.koin.core.KoinApplication koinApplication = GlobalContext.INSTANCE.getKoinApplicationOrNull();
        if (koinApplication != null) {
            return e.b_2.l(koinApplication.getKoin().getScopeRegistry().getRootScope(), qualifier, new tj.c_2(storeOwner), dklass, parameters);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }

    // Any Facebook SDK frame counts, except codeless and suggested-events frames whose
    // method name starts with onClick, onItemClick or onTouch.
    public static final boolean hasFacebookCallerOnStack(Thread thread) {
        boolean flag = true;
        // Frames are scanned from index 0, the top of the stack, and the method returns true at
        // the first frame that counts. A null or empty trace, or one where every com.facebook
        // frame is excluded, gives false. Example: com.facebook.appevents.codeless.X.onClick is
        // skipped, while com.facebook.appevents.codeless.X.process returns true.
        StackTraceElement[] stackTrace = thread.getStackTrace();
        if(stackTrace != null) {
            for(int i = 0; i < stackTrace.length; ++i) {
                StackTraceElement stackTraceElement = stackTrace[i];
                String s = stackTraceElement.getClassName();
                Intrinsics.checkNotNullExpressionValue(s, "element.className");
                if(!s.startsWith("com.facebook")) {
                    continue;
                }
                String className = stackTraceElement.getClassName();
                Intrinsics.checkNotNullExpressionValue(className, "element.className");
                if(!className.startsWith("com.facebook.appevents.codeless")) {
                    String className3 = stackTraceElement.getClassName();
                    Intrinsics.checkNotNullExpressionValue(className3, "element.className");
                    if(!className3.startsWith("com.facebook.appevents.suggestedevents")) {
                        return flag;
                    }
                }
                String methodName = stackTraceElement.getMethodName();
                Intrinsics.checkNotNullExpressionValue(methodName, "element.methodName");
                if(methodName.startsWith("onClick")) {
                    continue;
                }
                String methodName2 = stackTraceElement.getMethodName();
                Intrinsics.checkNotNullExpressionValue(methodName2, "element.methodName");
                if(methodName2.startsWith("onItemClick")) {
                    continue;
                }
                String methodName3 = stackTraceElement.getMethodName();
                Intrinsics.checkNotNullExpressionValue(methodName3, "element.methodName");
                if(methodName3.startsWith("onTouch")) {
                    continue;
                }
                return flag;
            }
        }
        flag = false;
        return flag;
    }
    public static final void deleteCacheFile(String fileName) {
        File dir = getInstrumentCacheDir();
        if (dir == null) {
            return;
        }
        // A null name is ignored, and the boolean returned by delete is not checked.
        if (fileName != null) {
            File file = new File(dir, fileName);
            file.delete();
        }
    }
    // A cached file that cannot be read or parsed is deleted.
    public static final JSONObject readCachedJson(String fileName) {
        File dir = getInstrumentCacheDir();
        if (dir == null) {
            return null;
        }
        File file = new File(dir, fileName);

        FileInputStream fis = null;
        try {
            // A missing file also throws here, so it takes the same path: deleteCacheFile runs and
            // null is returned.
            fis = new FileInputStream(file);
            String t = com.facebook.internal.w_2.y(fis);
            return new JSONObject(t);
        } catch (Exception exception) {
            deleteCacheFile(fileName);
            return null;
        }
    }
    public static final void sendInstrumentReports(String type, JSONArray jsonArray, b7.o_2.b_2 callback) {
        // An empty array sends nothing, and callback is never handed to a request.
        if (jsonArray.length() == 0) {
            return;
        }
        JSONObject jsonObject = new JSONObject();

        try {
            // The array goes in as its string form under the key type, not as a nested JSON array;
            // keys from w_2.l() are then copied in and replace any key with the same name.
            jsonObject.put(type, jsonArray.toString());
            JSONObject jSONObject2 = com.facebook.internal.w_2.l();
            if (jSONObject2 != null) {
                Iterator<String> key = jSONObject2.keys();
                while (key.hasNext()) {
                    String strKey = key.next();
                    jsonObject.put(strKey, jSONObject2.get(strKey));
                }
            }
        } catch (JSONException e) {
            // A JSON error drops the whole report silently.
            return;
        }

        String str = b7.o_2.j;
        // Builds the path by appending "/instruments" to the value of b7.l_2.b(); for a value X
        // the path is "X/instruments".
        String format = String.format("%s/instruments", Arrays.copyOf(new Object[] { b7.l_2.b() }, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        b7.o_2.c_2.h(null, format, jsonObject, callback).d();
    }

    public static final void setClickAction(View view, kotlin.jvm.functions.Function1 block) {
        // setOnClickListener replaces any listener already on the view.
        view.setOnClickListener(new ActionClickListener(block, 3));
    }
    // Sets the typeface style of the tab's title view.
    public static final void setTabTitleTypeface(TabLayout.Tab tab, int style) {
        Intrinsics.checkNotNullParameter(tab, "<this>");
        // The title is assumed to be child 1 of the tab view; when that child is missing or not a
        // TextView nothing changes.
        View childAt = tab.view.getChildAt(1);
        TextView textView = childAt instanceof TextView ? (TextView) childAt : null;
        if (textView != null) {
            // Passing a null typeface applies style to the default font family.
            textView.setTypeface(null, style);
        }
    }
    /**
     * check if the calling thread is the main thread or not
     */
    public static final boolean isMainThread() {
        // Threads without a Looper get null here, so they are never reported as the main thread.
        Looper myLooper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        return myLooper == mainLooper;
    }
}
