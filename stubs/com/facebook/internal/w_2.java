// Stand-in for the Facebook SDK (not served here) under the R8 name com.facebook.internal.w_2 =
// Utility: y = readStreamToString, l = getDataProcessingOptions (none are set: null).
package com.facebook.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class w_2 {

    private w_2() {
    }

    public static String y(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            inputStream.close();
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static JSONObject l() {
        return null;
    }
}
