// Stand-in for the app's back end, HTTP side: request parsing, replies and error bodies shared by BackEnd's routes.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One request as the routes see it, and the ways to answer it. */
final class Http {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Thrown by a route to answer with an error body: {status, code, message, codes[]}. */
    static final class Failure extends RuntimeException {
        final int httpStatus;
        final int code;

        Failure(int httpStatus, int code, String message) {
            super(message);
            this.httpStatus = httpStatus;
            this.code = code;
        }
    }

    final HttpExchange exchange;
    final String method;
    final String path;
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final byte[] body;
    String[] params = new String[0];

    Http(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getRawPath();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                List<String> values = query.get(key);
                if (values == null) {
                    values = new ArrayList<>();
                    query.put(key, values);
                }
                values.add(value);
            }
        }
        this.body = readAll(exchange.getRequestBody());
    }

    /** Percent-decoding only: the app sends a date's "+0000" offset as a literal '+'. */
    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    String param(int i) {
        return decode(params[i]);
    }

    String q(String key) {
        List<String> values = query.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    List<String> qAll(String key) {
        List<String> values = query.get(key);
        return values == null ? new ArrayList<String>() : values;
    }

    Integer qInt(String key) {
        String v = q(key);
        if (v == null || v.isEmpty() || "null".equals(v)) {
            return null;
        }
        try {
            return Integer.valueOf(v);
        } catch (NumberFormatException e) {
            throw new Failure(400, 30000, "Invalid parameter " + key + ": " + v);
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    JsonElement json() {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            return new JsonParser().parse(text);
        } catch (RuntimeException e) {
            throw new Failure(400, 30014, "Request body is not JSON");
        }
    }

    JsonObject obj() {
        JsonElement e = json();
        if (!e.isJsonObject()) {
            throw new Failure(400, 30014, "Request body must be a JSON object");
        }
        return e.getAsJsonObject();
    }

    /** The first file part of a multipart/form-data body: its file name and its bytes. */
    Object[] filePart() {
        String type = header("Content-Type");
        Matcher m = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (m == null || !m.find()) {
            throw new Failure(400, 30014, "Expected a multipart body");
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + m.group(1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, headerEnd));
            if (name.find()) {
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                return new Object[]{name.group(1), content.getBytes(StandardCharsets.ISO_8859_1)};
            }
        }
        throw new Failure(400, 20000, "Missing file part");
    }

    void send(int status, JsonElement reply) throws IOException {
        byte[] bytes = GSON.toJson(reply == null ? JsonNull.INSTANCE : reply).getBytes(StandardCharsets.UTF_8);
        send(status, "application/json; charset=utf-8", bytes);
    }

    void send(int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if (status == 204) {
            exchange.sendResponseHeaders(204, -1);
        } else {
            exchange.sendResponseHeaders(status, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
        }
        exchange.close();
    }

    static JsonObject errorBody(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.addProperty("code", code);
        o.addProperty("message", message);
        JsonArray codes = new JsonArray();
        JsonObject c = new JsonObject();
        c.addProperty("code", code);
        c.addProperty("message", message);
        codes.add(c);
        o.add("codes", codes);
        return o;
    }

    // ---- small JSON helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Integer integer(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.isEmpty()) {
            return null;
        }
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Failure(400, 30000, "Invalid parameter " + key + ": " + s);
        }
    }

    static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1"));
    }

    static String required(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.trim().isEmpty()) {
            throw new Failure(400, 20000, "Missing parameter " + key);
        }
        return s.trim();
    }

    static JsonArray ints(Iterable<Integer> values) {
        JsonArray a = new JsonArray();
        for (Integer v : values) {
            a.add(v);
        }
        return a;
    }

    // ---- dates ----

    private static final Pattern ISO = Pattern.compile(
            "(\\d{4}-\\d{2}-\\d{2})[T ](\\d{2}:\\d{2}(?::\\d{2})?)(\\.\\d+)?\\s*(Z|[+-]\\d{2}:?\\d{2})?");

    /**
     * Reads the date forms the app sends: ISO with or without millis and offset, the
     * "yyyy-MM-ddTHH:mm:ss.0000Z" reservation form, and epoch milliseconds. "immediate" is now.
     */
    static long parseTime(String s, String name) {
        if (s == null || s.trim().isEmpty()) {
            throw new Failure(400, 20000, "Missing parameter " + name);
        }
        s = s.trim();
        if (s.equalsIgnoreCase("immediate") || s.equalsIgnoreCase("now")) {
            return System.currentTimeMillis();
        }
        if (s.matches("\\d{10,}")) {
            return Long.parseLong(s);
        }
        Matcher m = ISO.matcher(s);
        if (!m.matches()) {
            throw new Failure(400, 30000, "Invalid date for " + name + ": " + s);
        }
        String time = m.group(2).length() == 5 ? m.group(2) + ":00" : m.group(2);
        String zone = m.group(4) == null || m.group(4).equals("Z") ? "+0000" : m.group(4).replace(":", "");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        try {
            return f.parse(m.group(1) + "T" + time + zone).getTime();
        } catch (java.text.ParseException e) {
            throw new Failure(400, 30000, "Invalid date for " + name + ": " + s);
        }
    }

    /** The form the app's Long adapter and its date helpers read: yyyy-MM-dd'T'HH:mm:ssZ in UTC. */
    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    static double round(double amount) {
        return Math.round(amount * 100.0) / 100.0;
    }
}
