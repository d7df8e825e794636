/*
 * Adapts several listener interfaces onto one target object. a handles two kinds of activity
 * result: with kind 2 it hands a captured or picked file Uri to x6.o_2's b, and with any other
 * kind it reports a pick or a cancel to PhotoPickActivity's view model. b reads a weights file
 * into named float tensors, renames them through k7.b_2.m, builds a k7.b_2 model from them and
 * then, for each entry in the target list, downloads or directly uses that entry's rule file.
 * Clicks on the camera cell go to ImagePickerController.onCameraClick.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import photo.PhotoPickActivity;
import pickermodels.CameraEpoxyModel;
import pickermodels.CameraEpoxyModel_;
import ixvelio.app.remove.customview.BottomToolsView;
import ixvelio.app.remove.screen.picker.ImagePickerController;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback that implements several listener interfaces.
 * {@code kind} selects the behaviour where one method serves several call sites;
 * {@code target} is the object the callback acts on.
 */
public final class MultiCallback implements t0_2.e_2, l1.m_2.a_2, androidx.activity.result.b_2, j7.h_2.a_2,
        BottomToolsView.Listener, com.airbnb.epoxy.n0_2 {

    public final int kind;
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void c(com.airbnb.epoxy.u_2 model, Object holder, View view, int position) {
        ImagePickerController.onCameraClick((ImagePickerController) target, (CameraEpoxyModel_) (Object) model,
                (CameraEpoxyModel.Holder) holder, view, position);
    }

    @Override
    public final void a(Object result) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                {
                    x6.o_2 capture = (x6.o_2) target;
                    androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) result;
                    Intrinsics.checkNotNullParameter(capture, "this$0");
                    // -1 is Activity.RESULT_OK; the Uri in the result intent wins, and capture.e
                    // is used when the intent or its data is missing. Any other code calls b()
                    // instead.
                    if (activityResult.c == -1) {
                        Intent resultData = activityResult.d;
                        Uri fileUri = null;
                        if (resultData != null) {
                            fileUri = resultData.getData();
                        }
                        if (fileUri == null)
                            fileUri = capture.e;
                        capture.b.a(fileUri);
                    } else {
                        capture.b.b();
                    }
                    return;
                }
            default:
                {
                    PhotoPickActivity activity = (PhotoPickActivity) target;
                    androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) result;
                    int defaultIndex = PhotoPickActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(activityResult, "result");
                    // An OK result without intent data calls neither onImagePicked nor
                    // onPickCanceled.
                    if (activityResult.c == -1) {
                        Intent resultData = activityResult.d;
                        if (resultData != null) {
                            Uri data = resultData.getData();
                            if (data != null) {
                                activity.getViewModel().onImagePicked(data);
                            }
                        }
                    } else {
                        activity.getViewModel().onPickCanceled();
                    }
                    return;
                }
        }
    }

    @Override
    public final void b(File file) {
        List slaves = (List) target;
        Intrinsics.checkNotNullParameter(slaves, "$slaves");
        Intrinsics.checkNotNullParameter(file, "file");
        HashMap ruleNames = k7.b_2.m;
        k7.g_2 modelManager = k7.g_2.a;
        // When the check on k7.g_2.class is true, parsing is skipped and weights ends up null, so
        // no model is built.
        boolean disabled = s7.a_2.b(k7.g_2.class);
        int index = 0;
        HashMap weights;
        parse: {
            if (!disabled) {
                try {
                    InputStream stream = new FileInputStream(file);
                    // available() is taken as the whole file length; the buffer and every bound
                    // check below rely on it.
                    int available = stream.available();
                    DataInputStream dataStream = new DataInputStream(stream);
                    byte[] bytes = new byte[available];
                    dataStream.readFully(bytes);
                    dataStream.close();
                    if (available >= 4) {
                        // The file starts with the length of a JSON header describing the tensor shapes.
                        ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                        header.order(ByteOrder.LITTLE_ENDIAN);
                        int jsonLength = header.getInt();
                        // Tensor data starts right after the header: a header length of 20 puts
                        // the first tensor at byte 24. A file shorter than offset leaves weights
                        // null.
                        int offset = jsonLength + 4;
                        if (available >= offset) {
                            String json = new String(bytes, 4, jsonLength, kotlin.text.Charsets.UTF_8);
                            JSONObject shapes = new JSONObject(json);
                            JSONArray names = shapes.names();
                            int length = names.length();
                            String[] keys = new String[length];
                            int lastKey = length - 1;
                            if (lastKey >= 0) {
                                int keyIndex = 0;
                                while (true) {
                                    int nextKey = keyIndex + 1;
                                    keys[keyIndex] = names.getString(keyIndex);
                                    if (nextKey > lastKey) {
                                        break;
                                    }
                                    keyIndex = nextKey;
                                }
                            }
                            // Keys are sorted, so tensors are read from the data area in sorted
                            // key order rather than in JSON order.
                            if (length > 1) {
                                Arrays.sort(keys);
                            }
                            weights = new HashMap<>();
                            int dim = 0;
                            while (true) {
                                if (index >= length) {
                                    break parse;
                                }
                                String key = keys[index];
                                index++;
                                if (key == null) {
                                    continue;
                                }
                                JSONArray shapeArray = shapes.getJSONArray(key);
                                int rank = shapeArray.length();
                                int[] shape = new int[rank];
                                int lastDim = rank - 1;
                                int count;
                                // count is the product of the dimensions, and an empty shape
                                // counts as one value. For shape [2, 3], count is 6 and byteCount
                                // 24, so with offset 24 the tensor fills bytes 24 to 47 and the
                                // next one starts at 48.
                                if (lastDim >= 0) {
                                    count = 1;
                                    while (true) {
                                        int nextDim = dim + 1;
                                        count *= shape[dim] = shapeArray.getInt(dim);
                                        if (nextDim > lastDim) {
                                            break;
                                        }
                                        dim = nextDim;
                                    }
                                } else {
                                    count = 1;
                                }
                                int byteCount = count * 4;
                                int end = offset + byteCount;
                                // A tensor running past the end of the file stops the loop and
                                // falls through to weights = null, discarding tensors already
                                // read; only reading every key leaves through break parse with
                                // weights kept.
                                if (end > available) {
                                    break;
                                }
                                ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                                data.order(ByteOrder.LITTLE_ENDIAN);
                                k7.a_2 tensor = new k7.a_2(shape);
                                data.asFloatBuffer().get(tensor.c, 0, count);
                                weights.put(key, tensor);
                                // dim is reset for each tensor because the shape loop leaves it at
                                // the last index.
                                dim = 0;
                                offset = end;
                            }
                        }
                    }
                } catch (Exception e) {
                } catch (Throwable e) {
                    // Other throwables are passed to s7.a_2.a with k7.g_2.class; in every failing
                    // case weights becomes null.
                    s7.a_2.a(k7.g_2.class, e);
                }
            }
            weights = null;
        }
        HashMap renamedWeights;
        rename: {
            missing: {
                if (weights != null) {
                    renamedWeights = new HashMap<>();
                    Map mapping;
                    if (!s7.a_2.b(k7.b_2.class)) {
                        try {
                            mapping = k7.b_2.m;
                        } catch (Throwable e) {
                            s7.a_2.a(k7.b_2.class, e);
                            mapping = null;
                        }
                    } else {
                        mapping = null;
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
                        String key = (String) entry.getKey();
                        // A key listed in the mapping is replaced by its mapped name, and a
                        // mapping to null abandons the whole rename, leaving renamedWeights null;
                        // unlisted keys keep their own name.
                        if (mapping != null && mapping.containsKey(entry.getKey())) {
                            key = (String) mapping.get(entry.getKey());
                            if (key == null) {
                                break missing;
                            }
                        }
                        renamedWeights.put(key, entry.getValue());
                    }
                    break rename;
                }
            }
            renamedWeights = null;
        }
        k7.b_2 model;
        if (renamedWeights != null) {
            // An Exception from the k7.b_2 constructor is treated like missing weights: model
            // stays null and no entry is processed.
            try {
                model = new k7.b_2(renamedWeights);
            } catch (Exception e) {
                model = null;
            }
        } else {
            model = null;
        }
        if (model != null) {
            for (k7.e_2.b_2 slave : (List<k7.e_2.b_2>) slaves) {
                String ruleFile = ad.a_2.c(new StringBuilder().append(slave.a).append('_'), slave.d, "_rule");
                p1.c_2 onRuleReady = new p1.c_2(slave, model);
                File root = k7.g_2.a();
                File file2 = new File(root, ruleFile);
                String url = slave.c;
                // A rule file already on disk is used as is. Only a missing file with a URL is
                // downloaded, and onRuleReady then goes to the j7.h_2 task instead of being called
                // here; an entry without a URL calls b directly even if the file does not exist.
                if (url != null) {
                    if (!file2.exists()) {
                        j7.h_2 downloadTask = new j7.h_2(url, file2, onRuleReady);
                        downloadTask.execute(new String[0]);
                        continue;
                    }
                }
                onRuleReady.b(file2);
            }
        }
    }

    /**
     * Only the cast and getClass run, so a null or wrongly typed listener throws and nothing else
     * happens.
     */
    @Override
    public final void invoke(Object listener) {
        ((p1.b_2) listener).getClass();
    }
}
