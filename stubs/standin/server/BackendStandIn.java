// Stand-in for the app's backend (the server behind api.TransactionRecordService). It runs on a
// free loopback port, in the same JVM as the app under Robolectric or alone (main), and answers
// each call with a plain result computed from what was uploaded: objects are regions that
// differ from the image's border colour, erasing fills from the surroundings, and so on.
// Host-side code, not part of the app.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class BackendStandIn {
    /** The system property NetworkModule reads the base URL from. */
    public static final String BASE_URL_PROPERTY = "ixvelio.backend.url";

    private static final Gson GSON = new Gson();
    // Enhance previews stay within this side; the download is full size up to FULL_SIDE
    private static final int PREVIEW_SIDE = 2048;
    private static final int FULL_SIDE = 4096;

    private final HttpServer server;
    private final String baseUrl;
    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    private final Map<String, BufferedImage> sessions = new ConcurrentHashMap<>();
    private final Map<String, BufferedImage> images = new ConcurrentHashMap<>();
    private final Map<String, EnhanceJob> enhanceJobs = new ConcurrentHashMap<>();
    private final List<Map<String, String>> transactionRecords = Collections.synchronizedList(new ArrayList<>());
    private List<Map<String, Object>> backgrounds;
    // Calls per path still to be refused as by a server outage (see failNext)
    private final Map<String, Integer> refusals = new ConcurrentHashMap<>();
    // The status a refused path answers, when not 503 (see failNext with a status)
    private final Map<String, Integer> refusalStatus = new ConcurrentHashMap<>();

    private static final class StoredFile {
        final byte[] bytes;
        final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private static final class EnhanceJob {
        final BufferedImage original;
        final List<ImageOps.Region> faces;
        int scale;
        final Set<Integer> enhancedFaces = new LinkedHashSet<>();

        EnhanceJob(BufferedImage original, List<ImageOps.Region> faces, int scale) {
            this.original = original;
            this.faces = faces;
            this.scale = scale;
        }
    }

    /** An answer other than 200, with a message for the log. */
    private static final class HttpError extends Exception {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private BackendStandIn(HttpServer server) {
        this.server = server;
        String host = server.getAddress().getAddress().getHostAddress();
        if (host.contains(":")) {
            host = "[" + host + "]";
        }
        this.baseUrl = "http://" + host + ":" + server.getAddress().getPort() + "/";
    }

    /** Starts on a free port of the loopback interface. */
    public static BackendStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackendStandIn standIn = new BackendStandIn(server);
        server.createContext("/", standIn::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return standIn;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Points the app at this server (read when NetworkModule builds Retrofit). */
    public BackendStandIn useAsBackend() {
        System.setProperty(BASE_URL_PROPERTY, baseUrl);
        return this;
    }

    /** The transaction records accepted so far, as sent. */
    public List<Map<String, String>> transactionRecords() {
        synchronized (transactionRecords) {
            return new ArrayList<>(transactionRecords);
        }
    }

    /** The next count calls to path (e.g. "passport/cutout") answer 503, as in an outage; later ones work again. */
    public BackendStandIn failNext(String path, int count) {
        refusals.put(path, count);
        return this;
    }

    /** The next count calls to path answer status (e.g. 400, an error the app offers to retry). */
    public BackendStandIn failNext(String path, int count, int status) {
        refusalStatus.put(path, status);
        return failNext(path, count);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        BackendStandIn standIn = start().useAsBackend();
        System.out.println("backend stand-in at " + standIn.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if (path.startsWith("files/")) {
                StoredFile file = files.get(path.substring("files/".length()));
                if (file == null) {
                    throw new HttpError(404, "no such file");
                }
                send(exchange, 200, file.contentType, file.bytes);
                return;
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Device ")) {
                throw new HttpError(401, "no device authorization");
            }
            if (refusals.getOrDefault(path, 0) > 0 && refusals.merge(path, -1, Integer::sum) >= 0) {
                exchange.getRequestBody().readAllBytes();
                throw new HttpError(refusalStatus.getOrDefault(path, 503), "refused (failNext)");
            }
            Object answer = route(exchange, path);
            if (answer instanceof StoredFile) {
                StoredFile file = (StoredFile) answer;
                send(exchange, 200, file.contentType, file.bytes);
            } else {
                send(exchange, 200, "application/json; charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (HttpError e) {
            sendError(exchange, e.code, e.getMessage());
        } catch (IOException | RuntimeException e) {
            System.err.println("backend stand-in: " + path + " failed");
            e.printStackTrace();
            sendError(exchange, 500, String.valueOf(e));
        }
    }

    private Object route(HttpExchange exchange, String path) throws IOException, HttpError {
        String method = exchange.getRequestMethod();
        if (method.equals("GET")) {
            Map<String, String> query = Multipart.parseForm(exchange.getRequestURI().getRawQuery());
            switch (path) {
                case "backgrounds":
                    return Map.of("backgrounds", backgrounds());
                case "enhance/download":
                    return enhanceDownload(query);
                default:
                    throw new HttpError(404, "no such call: GET " + path);
            }
        }
        if (!method.equals("POST")) {
            throw new HttpError(405, method);
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Multipart.Form parts = type.startsWith("multipart/") ? Multipart.parse(type, body) : new Multipart.Form();
        Map<String, String> form = type.startsWith("application/x-www-form-urlencoded")
                ? Multipart.parseForm(new String(body, StandardCharsets.UTF_8)) : Map.of();
        switch (path) {
            case "object/scan":
                return scan(parts, false);
            case "object/suggest":
                return scan(parts, true);
            case "object/erase":
                return erase(parts);
            case "object/save-large":
                return saveLarge(parts);
            case "background/remove":
                return removeBackground(parts, false);
            case "passport/cutout":
                return removeBackground(parts, true);
            case "sky/mask":
                return skyMask(parts);
            case "enhance":
                return enhance(parts);
            case "enhance/zoom":
                return enhanceZoom(form);
            case "enhance/faces":
                return enhanceFaces(form);
            case "restoration":
                return restore(parts);
            case "anime/video":
                return animeVideo(form);
            case "anime/transform":
                return animeTransform(parts);
            case "restyle":
                return restyle(parts);
            case "transaction/record":
                return transactionRecord(form);
            default:
                throw new HttpError(404, "no such call: POST " + path);
        }
    }

    // Remove object

    private Object scan(Multipart.Form parts, boolean suggestions) throws IOException, HttpError {
        String sessionId;
        BufferedImage original;
        Multipart.Part upload = parts.get("original_preview_image");
        if (upload != null) {
            original = ImageOps.read(upload.bytes);
            sessionId = UUID.randomUUID().toString();
            sessions.put(sessionId, original);
        } else {
            sessionId = text(parts, "session_id");
            original = sessionId == null ? null : sessions.get(sessionId);
            if (original == null) {
                throw new HttpError(400, "unknown session and no image");
            }
        }
        int w = original.getWidth();
        int h = original.getHeight();
        int[] px = ImageOps.pixels(original);
        List<ImageOps.Region> regions = ImageOps.regions(ImageOps.foreground(px, w, h), px, w, h, Math.max(16, w * h / 500));
        List<Map<String, Object>> objects = new ArrayList<>();
        for (ImageOps.Region region : regions) {
            // Suggestions are the small objects: under a tenth of the picture each
            if (suggestions && region.area * 10L > (long) w * h) {
                continue;
            }
            if (objects.size() == (suggestions ? 10 : 20)) {
                break;
            }
            Map<String, Object> object = new LinkedHashMap<>();
            object.put("box", new int[]{region.left, region.top, region.right, region.bottom});
            object.put("mask", base64Png(ImageOps.maskImage(region.mask, region.width(), region.height())));
            object.put("mask_id", String.valueOf(objects.size() + 1));
            object.put("object_name", ImageOps.colorName(region.meanColor()) + " object");
            object.put("is_person", false);
            // How much of its box the object fills
            object.put("accuracy", Math.round(100.0 * region.area / (region.width() * region.height())) / 100.0);
            object.put("type", "object");
            objects.add(object);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("event_id", UUID.randomUUID().toString());
        answer.put("session_id", sessionId);
        answer.put("detected_objects", objects);
        return answer;
    }

    private Object erase(Multipart.Form parts) throws IOException, HttpError {
        String sessionId = text(parts, "session_id");
        BufferedImage original;
        Multipart.Part upload = parts.containsKey("original_preview_image") ? parts.get("original_preview_image") : parts.get("original_image");
        if (upload != null) {
            original = ImageOps.read(upload.bytes);
            sessionId = UUID.randomUUID().toString();
            sessions.put(sessionId, original);
        } else {
            original = sessionId == null ? null : sessions.get(sessionId);
            if (original == null) {
                throw new HttpError(400, "unknown session and no image");
            }
        }
        int w = original.getWidth();
        int h = original.getHeight();
        boolean[] hole = new boolean[w * h];
        for (String name : new String[]{"mask_base", "mask_brush"}) {
            Multipart.Part part = parts.get(name);
            if (part != null) {
                or(hole, ImageOps.readMask(ImageOps.read(part.bytes), w, h));
            }
        }
        // Each object of the list comes as its own JSON part
        for (Multipart.Part part : parts.all("mask_objects")) {
            Map<String, Object> object = GSON.fromJson(part.text(), new TypeToken<Map<String, Object>>() {}.getType());
            markObject(hole, w, h, object);
        }
        if (!any(hole)) {
            throw new HttpError(400, "nothing to erase");
        }
        // Always from the original, so an undone edit is not carried on
        int[] filled = ImageOps.fill(ImageOps.pixels(original), hole, w, h);
        String imageId = store(ImageOps.png(ImageOps.fromPixels(filled, w, h)), "png", "image/png");
        Map<String, Object> edited = new LinkedHashMap<>();
        edited.put("image", fileUrl(imageId));
        edited.put("image_id", imageId);
        edited.put("mask", base64Png(ImageOps.maskImage(hole, w, h)));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("session_id", sessionId);
        answer.put("edited_image", edited);
        return answer;
    }

    private static void markObject(boolean[] hole, int w, int h, Map<String, Object> object) throws IOException {
        @SuppressWarnings("unchecked")
        List<Number> box = (List<Number>) object.get("box");
        if (box == null || box.size() < 4) {
            return;
        }
        int left = Math.max(0, box.get(0).intValue());
        int top = Math.max(0, box.get(1).intValue());
        int right = Math.min(w, box.get(2).intValue());
        int bottom = Math.min(h, box.get(3).intValue());
        if (right <= left || bottom <= top) {
            return;
        }
        boolean[] mask = null;
        Object encoded = object.get("mask");
        if (encoded instanceof String && !((String) encoded).isEmpty()) {
            mask = ImageOps.readMask(ImageOps.read(Base64.getMimeDecoder().decode((String) encoded)), right - left, bottom - top);
        }
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                // Without a mask the whole box goes
                if (mask == null || mask[(y - top) * (right - left) + (x - left)]) {
                    hole[y * w + x] = true;
                }
            }
        }
    }

    private Object saveLarge(Multipart.Form parts) throws IOException, HttpError {
        Multipart.Part originalPart = parts.get("original_image");
        Multipart.Part previewPart = parts.get("preview_image");
        if (originalPart == null || previewPart == null) {
            throw new HttpError(400, "original_image and preview_image are needed");
        }
        BufferedImage original = ImageOps.read(originalPart.bytes);
        int w = original.getWidth();
        int h = original.getHeight();
        int[] edited = ImageOps.pixels(ImageOps.scale(ImageOps.read(previewPart.bytes), w, h, RenderingHints.VALUE_INTERPOLATION_BILINEAR));
        int[] out = ImageOps.pixels(original);
        Multipart.Part maskPart = parts.get("mask_base");
        // Outside the erased mask the full-size original stays as it is
        boolean[] mask = maskPart == null ? null : ImageOps.readMask(ImageOps.read(maskPart.bytes), w, h);
        for (int i = 0; i < out.length; i++) {
            if (mask == null || mask[i]) {
                out[i] = edited[i];
            }
        }
        String imageId = store(ImageOps.png(ImageOps.fromPixels(out, w, h)), "png", "image/png");
        return cdnImage(imageId);
    }

    // Remove background, passport photo, sky

    private Object removeBackground(Multipart.Form parts, boolean passport) throws IOException, HttpError {
        BufferedImage image = ImageOps.read(filePart(parts).bytes);
        int w = image.getWidth();
        int h = image.getHeight();
        int[] px = ImageOps.pixels(image);
        boolean[] mask = ImageOps.cleanMask(ImageOps.foreground(px, w, h), px, w, h, Math.max(16, w * h / 200));
        if (!any(mask)) {
            throw new HttpError(400, "no subject differs from the background");
        }
        int[] cut = ImageOps.cutout(px, mask);
        BufferedImage cutImage = ImageOps.fromPixels(cut, w, h);
        BufferedImage maskImage = ImageOps.bwMask(mask, w, h);
        if (passport) {
            // Cropped around the subject with a tenth of margin on every side
            int left = w;
            int top = h;
            int right = 0;
            int bottom = 0;
            for (int i = 0; i < mask.length; i++) {
                if (mask[i]) {
                    left = Math.min(left, i % w);
                    top = Math.min(top, i / w);
                    right = Math.max(right, i % w + 1);
                    bottom = Math.max(bottom, i / w + 1);
                }
            }
            int mx = (right - left) / 10;
            int my = (bottom - top) / 10;
            left = Math.max(0, left - mx);
            top = Math.max(0, top - my);
            right = Math.min(w, right + mx);
            bottom = Math.min(h, bottom + my);
            cutImage = cutImage.getSubimage(left, top, right - left, bottom - top);
            maskImage = maskImage.getSubimage(left, top, right - left, bottom - top);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("image", fileUrl(store(ImageOps.png(cutImage), "png", "image/png")));
        answer.put("mask", fileUrl(store(ImageOps.png(maskImage), "png", "image/png")));
        return answer;
    }

    private Object skyMask(Multipart.Form parts) throws IOException, HttpError {
        BufferedImage image = ImageOps.read(filePart(parts).bytes);
        int w = image.getWidth();
        int h = image.getHeight();
        boolean[] sky = ImageOps.skyMask(ImageOps.pixels(image), w, h);
        return Map.of("mask", fileUrl(store(ImageOps.png(ImageOps.bwMask(sky, w, h)), "png", "image/png")));
    }

    private synchronized List<Map<String, Object>> backgrounds() throws IOException {
        if (backgrounds != null) {
            return backgrounds;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        String[] colorNames = {"Red", "Orange", "Yellow", "Green", "Blue", "Purple"};
        float[] hues = {0f, 0.08f, 0.15f, 0.33f, 0.6f, 0.78f};
        for (int k = 0; k < hues.length; k++) {
            int c = java.awt.Color.HSBtoRGB(hues[k], 0.7f, 0.9f);
            list.add(background(colorNames[k], "Colors", c, c));
        }
        list.add(background("Peach", "Gradients", 0xFFFFDAB9, 0xFFFF7F50));
        list.add(background("Mint", "Gradients", 0xFFE0FFF0, 0xFF3CB371));
        list.add(background("Lavender", "Gradients", 0xFFE6E6FA, 0xFF6A5ACD));
        list.add(background("Clear day", "Sky", 0xFF1E6FD9, 0xFFBFE3FF));
        list.add(background("Sunset", "Sky", 0xFF2B2F77, 0xFFFF9A4D));
        list.add(background("Dusk", "Sky", 0xFF141E46, 0xFFB06AB3));
        list.add(background("Night", "Sky", 0xFF02030A, 0xFF1B2A4E));
        backgrounds = list;
        return list;
    }

    /** A vertical gradient from top to bottom colour, with its thumbnail. */
    private Map<String, Object> background(String name, String category, int top, int bottom) throws IOException {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("url", fileUrl(store(ImageOps.png(gradient(720, 1280, top, bottom)), "png", "image/png")));
        item.put("thumbnail_url", fileUrl(store(ImageOps.png(gradient(96, 160, top, bottom)), "png", "image/png")));
        item.put("name", name);
        item.put("category", category);
        return item;
    }

    private static BufferedImage gradient(int w, int h, int top, int bottom) {
        int[] px = new int[w * h];
        for (int y = 0; y < h; y++) {
            double f = h == 1 ? 0 : y / (double) (h - 1);
            int c = 0xFF000000
                    | ImageOps.clamp((top >> 16 & 255) * (1 - f) + (bottom >> 16 & 255) * f) << 16
                    | ImageOps.clamp((top >> 8 & 255) * (1 - f) + (bottom >> 8 & 255) * f) << 8
                    | ImageOps.clamp((top & 255) * (1 - f) + (bottom & 255) * f);
            java.util.Arrays.fill(px, y * w, (y + 1) * w, c);
        }
        return ImageOps.fromPixels(px, w, h);
    }

    // Enhance

    private Object enhance(Multipart.Form parts) throws IOException, HttpError {
        BufferedImage image = ImageOps.read(filePart(parts).bytes);
        String scaleText = text(parts, "scale");
        int scale = scaleText == null || scaleText.isEmpty() ? 2 : Integer.parseInt(scaleText);
        int w = image.getWidth();
        int h = image.getHeight();
        int[] px = ImageOps.pixels(image);
        List<ImageOps.Region> faces = ImageOps.regions(ImageOps.foreground(px, w, h), px, w, h, Math.max(16, w * h / 400));
        if (faces.size() > 8) {
            faces = new ArrayList<>(faces.subList(0, 8));
        }
        String requestId = UUID.randomUUID().toString();
        EnhanceJob job = new EnhanceJob(image, faces, checkScale(scale));
        enhanceJobs.put(requestId, job);
        return enhanceAnswer(requestId, job);
    }

    private Object enhanceZoom(Map<String, String> form) throws IOException, HttpError {
        String requestId = form.get("request_id");
        EnhanceJob job = job(requestId);
        job.scale = checkScale(Integer.parseInt(form.getOrDefault("scale", "2")));
        return enhanceAnswer(requestId, job);
    }

    private Object enhanceFaces(Map<String, String> form) throws IOException, HttpError {
        String requestId = form.get("request_id");
        EnhanceJob job = job(requestId);
        job.enhancedFaces.clear();
        for (String id : form.getOrDefault("face_ids", "").split(",")) {
            if (!id.isEmpty()) {
                int index = Integer.parseInt(id.trim());
                if (index < 0 || index >= job.faces.size()) {
                    throw new HttpError(400, "no face " + index);
                }
                job.enhancedFaces.add(index);
            }
        }
        return enhanceAnswer(requestId, job);
    }

    private Object enhanceDownload(Map<String, String> query) throws IOException, HttpError {
        EnhanceJob job = job(query.get("request_id"));
        int model = Integer.parseInt(query.getOrDefault("model", "0"));
        if (model < 0 || model > 2) {
            throw new HttpError(400, "model is 0, 1 or 2");
        }
        return new StoredFile(ImageOps.jpeg(enhanced(job, model, FULL_SIDE)), "image/jpeg");
    }

    private EnhanceJob job(String requestId) throws HttpError {
        EnhanceJob job = requestId == null ? null : enhanceJobs.get(requestId);
        if (job == null) {
            throw new HttpError(404, "unknown request");
        }
        return job;
    }

    private static int checkScale(int scale) throws HttpError {
        if (scale != 2 && scale != 4) {
            throw new HttpError(400, "scale is 2 or 4");
        }
        return scale;
    }

    private Map<String, Object> enhanceAnswer(String requestId, EnhanceJob job) throws IOException {
        List<String> results = new ArrayList<>();
        for (int model = 0; model < 3; model++) {
            results.add(fileUrl(store(ImageOps.jpeg(enhanced(job, model, PREVIEW_SIDE)), "jpg", "image/jpeg")));
        }
        List<Map<String, Object>> faces = new ArrayList<>();
        for (int k = 0; k < job.faces.size(); k++) {
            ImageOps.Region face = job.faces.get(k);
            BufferedImage crop = job.original.getSubimage(face.left, face.top, face.width(), face.height());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", k);
            item.put("image", fileUrl(store(ImageOps.png(crop), "png", "image/png")));
            item.put("box", new int[]{face.left, face.top, face.right, face.bottom});
            faces.add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("request_id", requestId);
        answer.put("scale", job.scale);
        answer.put("results", results);
        answer.put("faces", faces);
        return answer;
    }

    /**
     * Upscales by the job's factor, capped so the longest side stays within maxSide. Model 0 is
     * bilinear, 1 bicubic, 2 bicubic and sharpened. Chosen faces are sharpened once more.
     */
    private static BufferedImage enhanced(EnhanceJob job, int model, int maxSide) {
        int w = job.original.getWidth();
        int h = job.original.getHeight();
        double factor = Math.min(job.scale, maxSide / (double) Math.max(w, h));
        int tw = Math.max(1, (int) Math.round(w * factor));
        int th = Math.max(1, (int) Math.round(h * factor));
        Object interpolation = model == 0 ? RenderingHints.VALUE_INTERPOLATION_BILINEAR : RenderingHints.VALUE_INTERPOLATION_BICUBIC;
        BufferedImage up = ImageOps.scale(job.original, tw, th, interpolation);
        int[] px = ImageOps.pixels(up);
        if (model == 2) {
            px = ImageOps.sharpen(px, tw, th, 0.8, null);
        }
        if (!job.enhancedFaces.isEmpty()) {
            boolean[] only = new boolean[tw * th];
            for (int index : job.enhancedFaces) {
                ImageOps.Region face = job.faces.get(index);
                for (int y = (int) (face.top * factor); y < Math.min(th, (int) Math.ceil(face.bottom * factor)); y++) {
                    for (int x = (int) (face.left * factor); x < Math.min(tw, (int) Math.ceil(face.right * factor)); x++) {
                        only[y * tw + x] = true;
                    }
                }
            }
            px = ImageOps.sharpen(px, tw, th, 1.2, only);
        }
        return ImageOps.fromPixels(px, tw, th);
    }

    // Restoration, anime, restyle

    private Object restore(Multipart.Form parts) throws IOException, HttpError {
        BufferedImage input = ImageOps.read(filePart(parts).bytes);
        int w = input.getWidth();
        int h = input.getHeight();
        BufferedImage output = ImageOps.fromPixels(ImageOps.contrastStretch(ImageOps.pixels(input)), w, h);
        String inputId = UUID.randomUUID().toString();
        images.put(inputId, input);
        String outputId = store(ImageOps.png(output), "png", "image/png");
        images.put(outputId, output);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("image_id", inputId);
        answer.put("output_image", cdnImage(outputId));
        return answer;
    }

    private Object animeVideo(Map<String, String> form) throws IOException, HttpError {
        BufferedImage input = images.get(form.getOrDefault("input_id", ""));
        BufferedImage output = images.get(form.getOrDefault("output_image_id", ""));
        if (input == null || output == null) {
            throw new HttpError(404, "unknown image");
        }
        return Map.of("video_url", fileUrl(video(input, output)));
    }

    private Object animeTransform(Multipart.Form parts) throws IOException, HttpError {
        BufferedImage input = ImageOps.read(filePart(parts).bytes);
        String effect = String.valueOf(text(parts, "effect"));
        int w = input.getWidth();
        int h = input.getHeight();
        // The effect name picks the number of colour levels, 3 to 6
        int levels = 3 + Math.floorMod(effect.hashCode(), 4);
        BufferedImage output = ImageOps.fromPixels(ImageOps.cartoon(ImageOps.pixels(input), w, h, levels), w, h);
        String outputId = store(ImageOps.png(output), "png", "image/png");
        images.put(outputId, output);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("image_info", cdnImage(outputId));
        answer.put("video_url", fileUrl(video(input, output)));
        return answer;
    }

    private Object restyle(Multipart.Form parts) throws IOException, HttpError {
        BufferedImage input = ImageOps.read(filePart(parts).bytes);
        String style = String.valueOf(text(parts, "style")).toLowerCase();
        int[] palette;
        switch (style) {
            case "sepia":
                palette = new int[]{0xFF2B1D0E, 0xFF8C6A43, 0xFFF3E3C3};
                break;
            case "cool":
                palette = new int[]{0xFF0B1D3A, 0xFF2A8C9C, 0xFFE6F7FF};
                break;
            case "warm":
                palette = new int[]{0xFF3A0B0B, 0xFFD9782A, 0xFFFFF2C2};
                break;
            case "mono":
                palette = new int[]{0xFF000000, 0xFFFFFFFF};
                break;
            default:
                // Any other style: three hues taken from the style name
                float hue = Math.floorMod(style.hashCode(), 360) / 360f;
                palette = new int[]{java.awt.Color.HSBtoRGB(hue, 0.8f, 0.15f), java.awt.Color.HSBtoRGB((hue + 0.33f) % 1f, 0.6f, 0.6f), java.awt.Color.HSBtoRGB((hue + 0.66f) % 1f, 0.3f, 0.95f)};
        }
        int w = input.getWidth();
        int h = input.getHeight();
        BufferedImage output = ImageOps.fromPixels(ImageOps.colorMap(ImageOps.pixels(input), palette), w, h);
        return cdnImage(store(ImageOps.png(output), "png", "image/png"));
    }

    /** Two seconds at 12 frames a second, fading from one image into the other. */
    private String video(BufferedImage from, BufferedImage to) throws IOException {
        double factor = Math.min(1, 480.0 / Math.max(to.getWidth(), to.getHeight()));
        int w = Math.max(2, (int) (to.getWidth() * factor) & ~1);
        int h = Math.max(2, (int) (to.getHeight() * factor) & ~1);
        int[] a = ImageOps.pixels(ImageOps.scale(from, w, h, RenderingHints.VALUE_INTERPOLATION_BILINEAR));
        int[] b = ImageOps.pixels(ImageOps.scale(to, w, h, RenderingHints.VALUE_INTERPOLATION_BILINEAR));
        List<byte[]> frames = new ArrayList<>();
        int count = 24;
        for (int k = 0; k < count; k++) {
            double f = k / (double) (count - 1);
            int[] px = new int[a.length];
            for (int i = 0; i < px.length; i++) {
                px[i] = 0xFF000000
                        | ImageOps.clamp((a[i] >> 16 & 255) * (1 - f) + (b[i] >> 16 & 255) * f) << 16
                        | ImageOps.clamp((a[i] >> 8 & 255) * (1 - f) + (b[i] >> 8 & 255) * f) << 8
                        | ImageOps.clamp((a[i] & 255) * (1 - f) + (b[i] & 255) * f);
            }
            frames.add(ImageOps.jpeg(ImageOps.fromPixels(px, w, h)));
        }
        return store(AviWriter.write(frames, w, h, 12), "avi", "video/x-msvideo");
    }

    // Transaction record

    private Object transactionRecord(Map<String, String> form) throws HttpError {
        String[] keys = {"android_id", "platform", "order_id", "country", "time", "phone_name", "os", "app_version"};
        StringBuilder joined = new StringBuilder();
        for (String key : keys) {
            String value = form.get(key);
            if (value == null || value.isEmpty()) {
                throw new HttpError(400, "missing " + key);
            }
            if (joined.length() > 0) {
                joined.append('|');
            }
            joined.append(value);
        }
        try {
            Long.parseLong(form.get("time"));
            Integer.parseInt(form.getOrDefault("flag", ""));
        } catch (NumberFormatException e) {
            throw new HttpError(400, "time and flag must be numbers");
        }
        if (!md5(joined.toString()).equals(form.get("sign"))) {
            throw new HttpError(400, "bad sign");
        }
        transactionRecords.add(Collections.unmodifiableMap(new LinkedHashMap<>(form)));
        return Map.of("stored", transactionRecords.size());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(new BigInteger(1, digest).toString(16));
            while (hex.length() < 32) {
                hex.insert(0, '0');
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // Helpers

    private String store(byte[] bytes, String extension, String contentType) {
        String id = UUID.randomUUID() + "." + extension;
        files.put(id, new StoredFile(bytes, contentType));
        return id;
    }

    private String fileUrl(String id) {
        return baseUrl + "files/" + id;
    }

    private Map<String, Object> cdnImage(String imageId) {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("image", fileUrl(imageId));
        image.put("image_id", imageId);
        return image;
    }

    private static String base64Png(BufferedImage image) throws IOException {
        return Base64.getEncoder().encodeToString(ImageOps.png(image));
    }

    private static String text(Multipart.Form parts, String name) {
        Multipart.Part part = parts.get(name);
        return part == null ? null : part.text();
    }

    /** The uploaded image: the first part that carries a file. */
    private static Multipart.Part filePart(Multipart.Form parts) throws HttpError {
        for (Multipart.Part part : parts.values()) {
            if (part.fileName != null) {
                return part;
            }
        }
        throw new HttpError(400, "no image uploaded");
    }

    private static void or(boolean[] into, boolean[] other) {
        for (int i = 0; i < into.length; i++) {
            into[i] |= other[i];
        }
    }

    private static boolean any(boolean[] mask) {
        for (boolean b : mask) {
            if (b) {
                return true;
            }
        }
        return false;
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void sendError(HttpExchange exchange, int code, String message) throws IOException {
        send(exchange, code, "application/json; charset=UTF-8", GSON.toJson(Map.of("error", String.valueOf(message))).getBytes(StandardCharsets.UTF_8));
    }
}
