/*
 * Implements several mapping, parsing and factory interfaces in one class, and type decides the
 * behavior of apply and fromBundle only. apply reports whether a cursor has rows (type 3) or
 * passes a byte array through. fromBundle rebuilds a MediaEntry.Request (type 0) or a caption (any
 * other type). read parses a JSON thread entry through parseLayer, accept fires a listener
 * callback, and c forwards to the image picker's header span sizing.
 */
package media;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.util.JsonReader;

import java.io.IOException;

import ixvelio.app.remove.screen.picker.ImagePickerController;

public final class TypedFactory implements BundleValue.Factory, mediautil.Mapping, eventstore.EventStore.Step, uc.ReportJson.Parser, encoding.Converter, com.airbnb.epoxy.u_2.b_2 {
    public final int type;

    public TypedFactory(int type) {
        this.type = type;
    }

    /**
     * Reads one JSON object into a ThreadEntry of name, importance and frames, skipping unknown
     * keys. frames is read as an array whose elements go to TypedParser(8).
     */
    private static tc.ThreadEntry parseLayer(JsonReader jsonReader) throws IOException {
        ed.Encoder encoder = uc.ReportJson.encoder;
        jsonReader.beginObject();
        String name = null;
        Integer importance = null;
        tc.EntryList frames = null;
        // A repeated key keeps its last value, and importance must be a JSON number that nextInt
        // can read.
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            switch (key) {
                case "frames":
                    frames = uc.ReportJson.readArray(jsonReader, new TypedParser(8));
                    break;
                case "name":
                    name = jsonReader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    break;
                case "importance":
                    importance = Integer.valueOf(jsonReader.nextInt());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Each absent property adds its name with a leading space. With name and importance
        // absent, the exception reads "Missing required properties: name importance".
        String missing = name == null ? " name" : "";
        if (importance == null) {
            missing = missing.concat(" importance");
        }
        if (frames == null) {
            missing = textutil.StringUtil.append(missing, " frames");
        }
        if (missing.isEmpty()) {
            // importance is non-null here because the missing check passed, so unboxing it cannot
            // fail.
            return new tc.ThreadEntry(name, importance.intValue(), frames);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            // Yields a Boolean that is true when the cursor has at least one row.
            case 3:
                {
                    Cursor cursor = (Cursor) obj;
                    encoding.PayloadFormat format = eventstore.EventStore.format;
                    return cursor.getCount() > 0;
                }
            default:
                // Any other type passes the object through, and a non-array argument fails the
                // cast with ClassCastException.
                return (byte[]) obj;
        }
    }

    @Override
    public void accept(Object obj) {
        ((events.Listeners.Callback) obj).call();
    }

    @Override
    public int c(int totalSpanCount, int position, int itemCount) {
        return ImagePickerController.spanSizeForHeader(totalSpanCount, position, itemCount);
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        return parseLayer(jsonReader);
    }

    @Override
    public BundleValue fromBundle(Bundle bundle) {
        switch (this.type) {
            case 0:
                {
                    // Fields whose keys are absent stay null, since getParcelable, getString and
                    // getBundle return null for missing keys.
                    MediaEntry.Request.Builder requestBuilder = new MediaEntry.Request.Builder();
                    requestBuilder.uri = (Uri) bundle.getParcelable(MediaEntry.Request.keyFor(0));
                    requestBuilder.text = bundle.getString(MediaEntry.Request.keyFor(1));
                    requestBuilder.extras = bundle.getBundle(MediaEntry.Request.keyFor(2));
                    return new MediaEntry.Request(requestBuilder);
                }
            default:
                {
                    mediatext.Caption defaultCaption = mediatext.Caption.DEFAULT;
                    // Each key is applied only when present, so the Caption.Builder's own defaults
                    // survive for absent keys.
                    mediatext.Caption.Builder captionBuilder = new mediatext.Caption.Builder();
                    CharSequence charSequence = bundle.getCharSequence(mediatext.Caption.keyFor(0));
                    if (charSequence != null) {
                        captionBuilder.text = charSequence;
                    }
                    // A missing alignment key leaves the builder's alignment untouched instead of
                    // setting it to null.
                    Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(mediatext.Caption.keyFor(1));
                    if (alignment != null) {
                        captionBuilder.textAlignment = alignment;
                    }
                    Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(mediatext.Caption.keyFor(2));
                    if (alignment2 != null) {
                        captionBuilder.rowAlignment = alignment2;
                    }
                    Bitmap bitmap = (Bitmap) bundle.getParcelable(mediatext.Caption.keyFor(3));
                    if (bitmap != null) {
                        captionBuilder.bitmap = bitmap;
                    }
                    // Line position and its type are set together, and only when both keys 4 and 5
                    // exist; one without the other is ignored.
                    if (bundle.containsKey(mediatext.Caption.keyFor(4)) && bundle.containsKey(mediatext.Caption.keyFor(5))) {
                        captionBuilder.line = bundle.getFloat(mediatext.Caption.keyFor(4));
                        captionBuilder.lineType = bundle.getInt(mediatext.Caption.keyFor(5));
                    }
                    if (bundle.containsKey(mediatext.Caption.keyFor(6))) {
                        captionBuilder.lineAnchor = bundle.getInt(mediatext.Caption.keyFor(6));
                    }
                    if (bundle.containsKey(mediatext.Caption.keyFor(7))) {
                        captionBuilder.position = bundle.getFloat(mediatext.Caption.keyFor(7));
                    }
                    if (bundle.containsKey(mediatext.Caption.keyFor(8))) {
                        captionBuilder.positionAnchor = bundle.getInt(mediatext.Caption.keyFor(8));
                    }
                    // Text size and its type likewise need both keys 10 and 9.
                    if (bundle.containsKey(mediatext.Caption.keyFor(10)) && bundle.containsKey(mediatext.Caption.keyFor(9))) {
                        captionBuilder.textSize = bundle.getFloat(mediatext.Caption.keyFor(10));
                        captionBuilder.textSizeType = bundle.getInt(mediatext.Caption.keyFor(9));
                    }
                    if (bundle.containsKey(mediatext.Caption.keyFor(11))) {
                        captionBuilder.size = bundle.getFloat(mediatext.Caption.keyFor(11));
                    }
                    if (bundle.containsKey(mediatext.Caption.keyFor(12))) {
                        captionBuilder.bitmapHeight = bundle.getFloat(mediatext.Caption.keyFor(12));
                    }
                    // Key 13 sets the window color and marks it as set, but key 14 must also be
                    // true. If key 14 is absent or false, the flag is cleared below, so a bundle
                    // with key 13 alone leaves windowColorSet false while windowColor keeps the
                    // stored value.
                    if (bundle.containsKey(mediatext.Caption.keyFor(13))) {
                        captionBuilder.windowColor = bundle.getInt(mediatext.Caption.keyFor(13));
                        captionBuilder.windowColorSet = true;
                    }
                    if (!bundle.getBoolean(mediatext.Caption.keyFor(14), false)) {
                        captionBuilder.windowColorSet = false;
                    }
                    if (bundle.containsKey(mediatext.Caption.keyFor(15))) {
                        captionBuilder.verticalType = bundle.getInt(mediatext.Caption.keyFor(15));
                    }
                    if (bundle.containsKey(mediatext.Caption.keyFor(16))) {
                        captionBuilder.shearDegrees = bundle.getFloat(mediatext.Caption.keyFor(16));
                    }
                    return captionBuilder.build();
                }
        }
    }

}
