// Stand-in for the app's backend: the plain image computations BackendStandIn answers with
// (regions that differ from the border colour, fill from surroundings, cut-outs, sky mask,
// upscale, contrast stretch, posterize and colour map). Host-side code, not part of the app.
package standin.server;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

final class ImageOps {
    /** Colour distance from the border colour above which a pixel belongs to an object. */
    static final double OBJECT_THRESHOLD = 60;

    private ImageOps() {
    }

    /** A connected region: its box (right and bottom exclusive) and its pixels inside the box. */
    static final class Region {
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = -1;
        int bottom = -1;
        int area;
        long sumR;
        long sumG;
        long sumB;
        boolean[] mask; // box-sized, row-major

        int width() {
            return right - left;
        }

        int height() {
            return bottom - top;
        }

        int meanColor() {
            return (int) (sumR / area) << 16 | (int) (sumG / area) << 8 | (int) (sumB / area);
        }
    }

    static BufferedImage read(byte[] bytes) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        if (image == null) {
            throw new IOException("not an image");
        }
        return toArgb(image);
    }

    static BufferedImage toArgb(BufferedImage image) {
        if (image.getType() == BufferedImage.TYPE_INT_ARGB) {
            return image;
        }
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(image, 0, 0, null);
        g.dispose();
        return out;
    }

    static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static byte[] jpeg(BufferedImage image) throws IOException {
        BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = rgb.createGraphics();
        g.drawImage(image, 0, 0, java.awt.Color.WHITE, null);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(rgb, "jpg", out);
        return out.toByteArray();
    }

    static int[] pixels(BufferedImage image) {
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }

    static BufferedImage fromPixels(int[] argb, int width, int height) {
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        out.setRGB(0, 0, width, height, argb, 0, width);
        return out;
    }

    /** Mean colour of the outermost rows and columns. */
    static int borderColor(int[] px, int w, int h) {
        long r = 0;
        long g = 0;
        long b = 0;
        int n = 0;
        for (int x = 0; x < w; x++) {
            for (int y : new int[]{0, h - 1}) {
                int c = px[y * w + x];
                r += c >> 16 & 255;
                g += c >> 8 & 255;
                b += c & 255;
                n++;
            }
        }
        for (int y = 1; y < h - 1; y++) {
            for (int x : new int[]{0, w - 1}) {
                int c = px[y * w + x];
                r += c >> 16 & 255;
                g += c >> 8 & 255;
                b += c & 255;
                n++;
            }
        }
        return (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
    }

    static double distance(int c1, int c2) {
        int dr = (c1 >> 16 & 255) - (c2 >> 16 & 255);
        int dg = (c1 >> 8 & 255) - (c2 >> 8 & 255);
        int db = (c1 & 255) - (c2 & 255);
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }

    /** Pixels that differ from the border colour. */
    static boolean[] foreground(int[] px, int w, int h) {
        int border = borderColor(px, w, h);
        boolean[] fg = new boolean[px.length];
        for (int i = 0; i < px.length; i++) {
            fg[i] = distance(px[i], border) > OBJECT_THRESHOLD;
        }
        return fg;
    }

    /** 4-connected regions of the mask with at least minArea pixels, largest first. */
    static List<Region> regions(boolean[] mask, int[] px, int w, int h, int minArea) {
        int[] label = new int[mask.length];
        List<Region> found = new ArrayList<>();
        int[] queue = new int[mask.length];
        int next = 0;
        for (int start = 0; start < mask.length; start++) {
            if (!mask[start] || label[start] != 0) {
                continue;
            }
            next++;
            Region region = new Region();
            int head = 0;
            int tail = 0;
            queue[tail++] = start;
            label[start] = next;
            while (head < tail) {
                int i = queue[head++];
                int x = i % w;
                int y = i / w;
                region.area++;
                region.left = Math.min(region.left, x);
                region.top = Math.min(region.top, y);
                region.right = Math.max(region.right, x + 1);
                region.bottom = Math.max(region.bottom, y + 1);
                int c = px[i];
                region.sumR += c >> 16 & 255;
                region.sumG += c >> 8 & 255;
                region.sumB += c & 255;
                if (x > 0 && mask[i - 1] && label[i - 1] == 0) { label[i - 1] = next; queue[tail++] = i - 1; }
                if (x < w - 1 && mask[i + 1] && label[i + 1] == 0) { label[i + 1] = next; queue[tail++] = i + 1; }
                if (y > 0 && mask[i - w] && label[i - w] == 0) { label[i - w] = next; queue[tail++] = i - w; }
                if (y < h - 1 && mask[i + w] && label[i + w] == 0) { label[i + w] = next; queue[tail++] = i + w; }
            }
            if (region.area >= minArea) {
                region.mask = new boolean[region.width() * region.height()];
                for (int y = region.top; y < region.bottom; y++) {
                    for (int x = region.left; x < region.right; x++) {
                        if (label[y * w + x] == next) {
                            region.mask[(y - region.top) * region.width() + (x - region.left)] = true;
                        }
                    }
                }
                found.add(region);
            }
        }
        found.sort((a, b) -> Integer.compare(b.area, a.area));
        return found;
    }

    /** White where set, transparent elsewhere. */
    static BufferedImage maskImage(boolean[] mask, int w, int h) {
        int[] out = new int[mask.length];
        for (int i = 0; i < mask.length; i++) {
            out[i] = mask[i] ? 0xFFFFFFFF : 0;
        }
        return fromPixels(out, w, h);
    }

    /** Black and white mask, opaque. */
    static BufferedImage bwMask(boolean[] mask, int w, int h) {
        int[] out = new int[mask.length];
        for (int i = 0; i < mask.length; i++) {
            out[i] = mask[i] ? 0xFFFFFFFF : 0xFF000000;
        }
        return fromPixels(out, w, h);
    }

    /**
     * Reads a mask image sent by the app: a pixel is set when it is opaque and not black. The
     * mask is stretched to w x h.
     */
    static boolean[] readMask(BufferedImage image, int w, int h) {
        int mw = image.getWidth();
        int mh = image.getHeight();
        int[] px = pixels(image);
        boolean[] mask = new boolean[w * h];
        for (int y = 0; y < h; y++) {
            int my = Math.min(mh - 1, y * mh / h);
            for (int x = 0; x < w; x++) {
                int c = px[my * mw + Math.min(mw - 1, x * mw / w)];
                mask[y * w + x] = (c >>> 24) > 127 && ((c >> 16 & 255) + (c >> 8 & 255) + (c & 255)) > 0;
            }
        }
        return mask;
    }

    /**
     * Fills the masked pixels from their surroundings, ring by ring from the edge of the hole
     * inwards: each pixel takes the mean of its already known 8 neighbours.
     */
    static int[] fill(int[] px, boolean[] hole, int w, int h) {
        int[] out = px.clone();
        boolean[] known = new boolean[hole.length];
        int remaining = 0;
        for (int i = 0; i < hole.length; i++) {
            known[i] = !hole[i];
            if (hole[i]) {
                remaining++;
            }
        }
        if (remaining == hole.length) {
            // Nothing to take colours from: the whole image becomes mid grey
            Arrays.fill(out, 0xFF808080);
            return out;
        }
        // The first ring is the hole's edge; each next ring is the unknown neighbours of the last
        boolean[] queued = known.clone();
        List<Integer> ring = new ArrayList<>();
        for (int i = 0; i < hole.length; i++) {
            if (!known[i] && hasKnownNeighbour(known, i, w, h)) {
                ring.add(i);
                queued[i] = true;
            }
        }
        while (!ring.isEmpty()) {
            int[] values = new int[ring.size()];
            for (int k = 0; k < ring.size(); k++) {
                values[k] = meanOfKnown(out, known, ring.get(k), w, h);
            }
            for (int k = 0; k < ring.size(); k++) {
                out[ring.get(k)] = values[k];
                known[ring.get(k)] = true;
            }
            List<Integer> next = new ArrayList<>();
            for (int i : ring) {
                int x = i % w;
                int y = i / w;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = x + dx;
                        int ny = y + dy;
                        if (nx >= 0 && ny >= 0 && nx < w && ny < h && !queued[ny * w + nx]) {
                            queued[ny * w + nx] = true;
                            next.add(ny * w + nx);
                        }
                    }
                }
            }
            ring = next;
        }
        return out;
    }

    private static boolean hasKnownNeighbour(boolean[] known, int i, int w, int h) {
        int x = i % w;
        int y = i / w;
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                int nx = x + dx;
                int ny = y + dy;
                if ((dx != 0 || dy != 0) && nx >= 0 && ny >= 0 && nx < w && ny < h && known[ny * w + nx]) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int meanOfKnown(int[] px, boolean[] known, int i, int w, int h) {
        int x = i % w;
        int y = i / w;
        int r = 0;
        int g = 0;
        int b = 0;
        int n = 0;
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                int nx = x + dx;
                int ny = y + dy;
                if ((dx != 0 || dy != 0) && nx >= 0 && ny >= 0 && nx < w && ny < h && known[ny * w + nx]) {
                    int c = px[ny * w + nx];
                    r += c >> 16 & 255;
                    g += c >> 8 & 255;
                    b += c & 255;
                    n++;
                }
            }
        }
        return 0xFF000000 | (r / n) << 16 | (g / n) << 8 | (b / n);
    }

    /** Keeps the regions of at least minArea pixels, drops specks. */
    static boolean[] cleanMask(boolean[] fg, int[] px, int w, int h, int minArea) {
        boolean[] out = new boolean[fg.length];
        for (Region region : regions(fg, px, w, h, minArea)) {
            for (int y = region.top; y < region.bottom; y++) {
                for (int x = region.left; x < region.right; x++) {
                    if (region.mask[(y - region.top) * region.width() + (x - region.left)]) {
                        out[y * w + x] = true;
                    }
                }
            }
        }
        return out;
    }

    /** The image with the unmasked pixels made transparent. */
    static int[] cutout(int[] px, boolean[] mask) {
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            out[i] = mask[i] ? px[i] | 0xFF000000 : 0;
        }
        return out;
    }

    /**
     * The sky: pixels connected to the top row whose colour stays near the mean colour of the
     * top row, and that lie in the upper two thirds.
     */
    static boolean[] skyMask(int[] px, int w, int h) {
        long r = 0;
        long g = 0;
        long b = 0;
        for (int x = 0; x < w; x++) {
            int c = px[x];
            r += c >> 16 & 255;
            g += c >> 8 & 255;
            b += c & 255;
        }
        int top = (int) (r / w) << 16 | (int) (g / w) << 8 | (int) (b / w);
        boolean[] sky = new boolean[px.length];
        int limit = h * 2 / 3;
        int[] queue = new int[px.length];
        int head = 0;
        int tail = 0;
        for (int x = 0; x < w; x++) {
            if (distance(px[x], top) <= OBJECT_THRESHOLD) {
                sky[x] = true;
                queue[tail++] = x;
            }
        }
        while (head < tail) {
            int i = queue[head++];
            int x = i % w;
            int y = i / w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < limit - 1 ? i + w : -1};
            for (int n : next) {
                if (n >= 0 && !sky[n] && distance(px[n], top) <= OBJECT_THRESHOLD) {
                    sky[n] = true;
                    queue[tail++] = n;
                }
            }
        }
        return sky;
    }

    static BufferedImage scale(BufferedImage image, int w, int h, Object interpolation) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolation);
        g.drawImage(image, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    /** Unsharp mask: adds amount times the difference from the 3x3 mean, inside the mask. */
    static int[] sharpen(int[] px, int w, int h, double amount, boolean[] only) {
        int[] out = px.clone();
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int i = y * w + x;
                if (only != null && !only[i]) {
                    continue;
                }
                int[] sum = new int[3];
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int c = px[i + dy * w + dx];
                        sum[0] += c >> 16 & 255;
                        sum[1] += c >> 8 & 255;
                        sum[2] += c & 255;
                    }
                }
                int c = px[i];
                int r = clamp((c >> 16 & 255) + amount * ((c >> 16 & 255) - sum[0] / 9.0));
                int g = clamp((c >> 8 & 255) + amount * ((c >> 8 & 255) - sum[1] / 9.0));
                int b = clamp((c & 255) + amount * ((c & 255) - sum[2] / 9.0));
                out[i] = (c & 0xFF000000) | r << 16 | g << 8 | b;
            }
        }
        return out;
    }

    /** Per channel, stretches the 1st..99th percentile to the full 0..255 range. */
    static int[] contrastStretch(int[] px) {
        int[][] hist = new int[3][256];
        for (int c : px) {
            hist[0][c >> 16 & 255]++;
            hist[1][c >> 8 & 255]++;
            hist[2][c & 255]++;
        }
        int[] low = new int[3];
        int[] high = new int[3];
        for (int ch = 0; ch < 3; ch++) {
            int cut = px.length / 100;
            int acc = 0;
            low[ch] = 0;
            while (low[ch] < 255 && acc + hist[ch][low[ch]] <= cut) {
                acc += hist[ch][low[ch]++];
            }
            acc = 0;
            high[ch] = 255;
            while (high[ch] > 0 && acc + hist[ch][high[ch]] <= cut) {
                acc += hist[ch][high[ch]--];
            }
            if (high[ch] <= low[ch]) {
                low[ch] = 0;
                high[ch] = 255;
            }
        }
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int r = clamp(((c >> 16 & 255) - low[0]) * 255.0 / (high[0] - low[0]));
            int g = clamp(((c >> 8 & 255) - low[1]) * 255.0 / (high[1] - low[1]));
            int b = clamp(((c & 255) - low[2]) * 255.0 / (high[2] - low[2]));
            out[i] = 0xFF000000 | r << 16 | g << 8 | b;
        }
        return out;
    }

    /** Posterizes to the given levels per channel and draws dark lines on strong edges. */
    static int[] cartoon(int[] px, int w, int h, int levels) {
        int[] out = new int[px.length];
        double step = 255.0 / (levels - 1);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int r = (int) (Math.round((c >> 16 & 255) / step) * step);
            int g = (int) (Math.round((c >> 8 & 255) / step) * step);
            int b = (int) (Math.round((c & 255) / step) * step);
            out[i] = 0xFF000000 | r << 16 | g << 8 | b;
        }
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int i = y * w + x;
                double gx = luma(px[i + 1]) - luma(px[i - 1]);
                double gy = luma(px[i + w]) - luma(px[i - w]);
                if (Math.sqrt(gx * gx + gy * gy) > 80) {
                    out[i] = 0xFF202020;
                }
            }
        }
        return out;
    }

    /** Maps each pixel's brightness onto a gradient through the given colours. */
    static int[] colorMap(int[] px, int[] palette) {
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            double t = luma(px[i]) / 255.0 * (palette.length - 1);
            int k = Math.min(palette.length - 2, (int) t);
            double f = t - k;
            int a = palette[k];
            int b = palette[k + 1];
            int r = clamp((a >> 16 & 255) * (1 - f) + (b >> 16 & 255) * f);
            int g = clamp((a >> 8 & 255) * (1 - f) + (b >> 8 & 255) * f);
            int bl = clamp((a & 255) * (1 - f) + (b & 255) * f);
            out[i] = 0xFF000000 | r << 16 | g << 8 | bl;
        }
        return out;
    }

    static double luma(int c) {
        return 0.299 * (c >> 16 & 255) + 0.587 * (c >> 8 & 255) + 0.114 * (c & 255);
    }

    static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }

    /** A plain colour word for a region's mean colour, used as the object's name. */
    static String colorName(int c) {
        float[] hsb = java.awt.Color.RGBtoHSB(c >> 16 & 255, c >> 8 & 255, c & 255, null);
        if (hsb[2] < 0.2f) {
            return "Dark";
        }
        if (hsb[1] < 0.2f) {
            return hsb[2] > 0.8f ? "White" : "Grey";
        }
        String[] names = {"Red", "Orange", "Yellow", "Green", "Cyan", "Blue", "Purple", "Pink"};
        float[] limits = {0.04f, 0.11f, 0.19f, 0.45f, 0.54f, 0.72f, 0.83f, 0.96f};
        for (int k = 0; k < limits.length; k++) {
            if (hsb[0] < limits[k]) {
                return names[k];
            }
        }
        return "Red";
    }
}
