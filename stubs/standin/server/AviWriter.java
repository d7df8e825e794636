// Stand-in for the app's backend: writes the short videos BackendStandIn makes from an image,
// as Motion-JPEG in an AVI container. Host-side code, not part of the app.
package standin.server;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;

final class AviWriter {

    private AviWriter() {
    }

    static byte[] write(List<byte[]> jpegFrames, int width, int height, int fps) {
        int n = jpegFrames.size();
        int maxFrame = 0;
        int moviSize = 4;
        for (byte[] frame : jpegFrames) {
            maxFrame = Math.max(maxFrame, frame.length);
            moviSize += 8 + frame.length + (frame.length & 1);
        }
        int hdrlSize = 4 + (8 + 56) + (8 + 4 + (8 + 56) + (8 + 40));
        int idxSize = 16 * n;
        int riffSize = 4 + (8 + hdrlSize) + (8 + moviSize) + (8 + idxSize);
        ByteBuffer b = ByteBuffer.allocate(8 + riffSize).order(ByteOrder.LITTLE_ENDIAN);
        fourcc(b, "RIFF");
        b.putInt(riffSize);
        fourcc(b, "AVI ");
        fourcc(b, "LIST");
        b.putInt(hdrlSize);
        fourcc(b, "hdrl");
        fourcc(b, "avih");
        b.putInt(56);
        b.putInt(1000000 / fps);
        b.putInt(maxFrame * fps);
        b.putInt(0);
        b.putInt(0x10); // has an index
        b.putInt(n);
        b.putInt(0);
        b.putInt(1);
        b.putInt(maxFrame);
        b.putInt(width);
        b.putInt(height);
        b.putInt(0).putInt(0).putInt(0).putInt(0);
        fourcc(b, "LIST");
        b.putInt(4 + (8 + 56) + (8 + 40));
        fourcc(b, "strl");
        fourcc(b, "strh");
        b.putInt(56);
        fourcc(b, "vids");
        fourcc(b, "MJPG");
        b.putInt(0);
        b.putShort((short) 0).putShort((short) 0);
        b.putInt(0);
        b.putInt(1);
        b.putInt(fps);
        b.putInt(0);
        b.putInt(n);
        b.putInt(maxFrame);
        b.putInt(-1);
        b.putInt(0);
        b.putShort((short) 0).putShort((short) 0).putShort((short) width).putShort((short) height);
        fourcc(b, "strf");
        b.putInt(40);
        b.putInt(40);
        b.putInt(width);
        b.putInt(height);
        b.putShort((short) 1);
        b.putShort((short) 24);
        fourcc(b, "MJPG");
        b.putInt(width * height * 3);
        b.putInt(0).putInt(0).putInt(0).putInt(0);
        fourcc(b, "LIST");
        b.putInt(moviSize);
        int moviStart = b.position();
        fourcc(b, "movi");
        int[] offsets = new int[n];
        for (int k = 0; k < n; k++) {
            byte[] frame = jpegFrames.get(k);
            offsets[k] = b.position() - moviStart;
            fourcc(b, "00dc");
            b.putInt(frame.length);
            b.put(frame);
            if ((frame.length & 1) == 1) {
                b.put((byte) 0);
            }
        }
        fourcc(b, "idx1");
        b.putInt(idxSize);
        for (int k = 0; k < n; k++) {
            fourcc(b, "00dc");
            b.putInt(0x10); // key frame
            b.putInt(offsets[k]);
            b.putInt(jpegFrames.get(k).length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(b.position());
        out.write(b.array(), 0, b.position());
        return out.toByteArray();
    }

    private static void fourcc(ByteBuffer b, String code) {
        b.put(code.getBytes(StandardCharsets.US_ASCII));
    }
}
