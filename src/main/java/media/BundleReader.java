/*
 * Implements several factory and parser interfaces in one class, and type only chooses what
 * fromBundle builds. read parses a JSON object into a BuildIdEntry of arch, libraryName and
 * buildId. fromBundle rebuilds either a MediaEntry.Timing (type 0) or a FrameSize (any other type)
 * from a Bundle. accept, read and fromBundle_2 ignore type.
 */
package media;

import android.os.Bundle;
import android.util.JsonReader;

import com.applovin.exoplayer2.az;

import java.io.IOException;

public final class BundleReader implements BundleValue.Factory, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2, uc.ReportJson.Parser {
    public final int type;

    public BundleReader(int type) {
        this.type = type;
    }

    @Override
    public final void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).a();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        ed.Encoder encoder = uc.ReportJson.encoder;
        jsonReader.beginObject();
        String arch = null;
        String libraryName = null;
        String buildId = null;
        // Keys other than the three known ones are skipped, so extra properties do not break
        // parsing. A repeated key keeps its last value.
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            switch (name) {
                case "arch":
                    arch = jsonReader.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    break;
                case "libraryName":
                    libraryName = jsonReader.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;
                case "buildId":
                    buildId = jsonReader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Each absent property adds its name with a leading space. With arch and libraryName
        // absent, the message reads "Missing required properties: arch libraryName".
        String missing = arch == null ? " arch" : "";
        if (libraryName == null) {
            missing = missing.concat(" libraryName");
        }
        if (buildId == null) {
            missing = textutil.StringUtil.append(missing, " buildId");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new tc.BuildIdEntry(arch, libraryName, buildId);
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        return az.c(bundle);
    }

    @Override
    public final BundleValue fromBundle(Bundle bundle) {
        // Each key comes from the target type's own keyFor. Absent keys fall back to the fixed
        // defaults passed to getLong, getFloat or getInt.
        switch (this.type) {
            case 0:
                return new MediaEntry.Timing(bundle.getLong(MediaEntry.Timing.keyFor(0), -9223372036854775807L),
                        bundle.getLong(MediaEntry.Timing.keyFor(1), -9223372036854775807L),
                        bundle.getLong(MediaEntry.Timing.keyFor(2), -9223372036854775807L),
                        bundle.getFloat(MediaEntry.Timing.keyFor(3), -3.4028235E38f),
                        bundle.getFloat(MediaEntry.Timing.keyFor(4), -3.4028235E38f));
            default:
                // Any type other than 0 lands here. Absent int keys are read as 0 and the absent
                // float key as 1.0f.
                return new FrameSize(bundle.getInt(FrameSize.keyFor(0), 0), bundle.getInt(FrameSize.keyFor(1), 0),
                        bundle.getInt(FrameSize.keyFor(2), 0), bundle.getFloat(FrameSize.keyFor(3), 1.0f));
        }
    }
}
