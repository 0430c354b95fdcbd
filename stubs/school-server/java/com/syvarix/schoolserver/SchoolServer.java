/*
 * Stand-in for the school's server (not the real one, which cannot be had here): a small working
 * replacement that the app's tests and the README's start command run on 127.0.0.1:8765, the
 * address in the app's strings base_url (".../api/"), base_img_url (".../uploads/") and
 * base_img_url_2 (".../images/studentspics/").
 *
 * It reads students, notices, attendance, fees, diaries, exam results and seed complaints from one
 * JSON file (stubs/school-server/school-data.json), serves the files of stubs/school-server/files/,
 * and keeps in memory what is posted (complaints with their uploaded files, viewed notices). Every
 * /api/ call checks apiKey (401 when wrong or missing) and computes its answer from the data and the
 * request. Parameters are read from the query string, a JSON object body, a form body or the text
 * parts of a multipart body alike.
 *
 * In-process: SchoolServer s = SchoolServer.start(8765, Path.of("stubs/school-server/school-data.json"));
 * ... s.stop();  From the command line: java ... com.syvarix.schoolserver.SchoolServer [data file].
 */
package com.syvarix.schoolserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SchoolServer {
    public static final String API_KEY = "YOUR_API_KEY";
    public static final int DEFAULT_PORT = 8765;
    public static final String DEFAULT_DATA_FILE = "stubs/school-server/school-data.json";
    static final int PAGE_SIZE = 10;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final JsonObject data;
    private final String dataText;
    private final Path filesDir;
    /** Posted complaints (seeded from the data file), in posting order. */
    private final List<JsonObject> complaints = new ArrayList<>();
    private int nextComplaintId = 1;
    /** Uploaded files by stored name. */
    private final Map<String, Upload> uploads = new HashMap<>();
    /** Viewed notices as "institute_code-std_id-notice_id". */
    private final Set<String> viewed = new HashSet<>();

    private record Upload(String contentType, byte[] bytes) {}

    private record Part(String name, String filename, String contentType, byte[] bytes) {}

    private record Reply(int status, JsonElement body) {}

    /** Bad input: answered with this status and {"message": ...}. */
    private static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private SchoolServer(int port, Path dataFile) throws IOException {
        dataText = Files.readString(dataFile);
        data = JsonParser.parseString(dataText).getAsJsonObject();
        filesDir = dataFile.toAbsolutePath().getParent().resolve("files");
        for (JsonElement e : array(data, "complaints")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            complaints.add(c);
            nextComplaintId = Math.max(nextComplaintId, c.get("id").getAsInt() + 1);
        }
        for (JsonElement e : array(data, "notices")) {
            JsonObject n = e.getAsJsonObject();
            for (JsonElement sid : array(n, "viewed_by")) {
                viewed.add(str(n, "institute_code") + "-" + sid.getAsString() + "-" + str(n, "id"));
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "school-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/api/", this::handleApi);
        http.createContext("/uploads/", ex -> handleFile(ex, "/uploads/"));
        http.createContext("/images/studentspics/", ex -> handleFile(ex, "/images/studentspics/"));
    }

    /** Starts the server on 127.0.0.1:port with the data of dataFile; its files are in dataFile's folder "files". */
    public static SchoolServer start(int port, Path dataFile) throws IOException {
        SchoolServer server = new SchoolServer(port, dataFile);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        Path dataFile = Path.of(args.length > 0 ? args[0] : DEFAULT_DATA_FILE);
        SchoolServer server = start(DEFAULT_PORT, dataFile);
        System.out.println("School server stand-in on http://127.0.0.1:" + server.port() + "/api/ (data: " + dataFile + ")");
    }

    // ---- HTTP plumbing ----

    private static final Set<String> ENDPOINTS = Set.of("postStudentsDataPaginate", "parents_app_notices",
            "parents_app_notice_viewed", "getStudentAttendanceData", "getStudentFeeDetails", "complaints_suggestions",
            "getStudentDiaryData", "getStudentExamData");

    private void handleApi(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String endpoint = ex.getRequestURI().getPath().substring("/api/".length());
            String method = ex.getRequestMethod();
            Map<String, String> params = new HashMap<>();
            List<Part> files = new ArrayList<>();
            readParams(ex, params, files);
            if (!API_KEY.equals(params.get("apiKey"))) {
                throw new Fail(401, "Invalid or missing API key");
            }
            synchronized (this) {
                reply = switch (method + " " + endpoint) {
                    case "POST postStudentsDataPaginate" -> login(params);
                    case "GET parents_app_notices" -> notices(params);
                    case "POST parents_app_notice_viewed" -> noticeViewed(params);
                    case "POST getStudentAttendanceData" -> attendance(params);
                    case "POST getStudentFeeDetails" -> fees(params);
                    case "POST complaints_suggestions" -> postComplaint(params, files);
                    case "GET complaints_suggestions" -> listComplaints(params);
                    case "POST getStudentDiaryData" -> diaries(params);
                    case "POST getStudentExamData" -> exams(params);
                    default -> throw ENDPOINTS.contains(endpoint) ? new Fail(405, method + " is not allowed on " + endpoint)
                            : new Fail(404, "No such endpoint: " + endpoint);
                };
            }
        } catch (Fail f) {
            reply = new Reply(f.status, message(f.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, message("Server error: " + e));
        }
        byte[] bytes = GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        System.out.println("SchoolServer: " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + reply.status());
        send(ex, reply.status(), "application/json; charset=utf-8", bytes);
    }

    private void handleFile(HttpExchange ex, String prefix) throws IOException {
        String name = URLDecoder.decode(ex.getRequestURI().getRawPath().substring(prefix.length()), StandardCharsets.UTF_8);
        byte[] bytes = null;
        String type = contentType(name);
        if (!name.isEmpty() && !name.contains("/") && !name.contains("\\") && !name.equals("..")) {
            Upload up;
            synchronized (this) {
                up = uploads.get(name);
            }
            Path file = filesDir.resolve(name);
            if (up != null) {
                bytes = up.bytes();
                if (up.contentType() != null) type = up.contentType();
            } else if (Files.isRegularFile(file)) {
                bytes = Files.readAllBytes(file);
            } else if (dataText.contains("\"" + name + "\"")) {
                bytes = placeholder(name); // pictures and recordings the data names but the folder lacks
            }
        }
        System.out.println("SchoolServer: GET " + ex.getRequestURI().getPath() + " -> " + (bytes == null ? 404 : 200));
        if (bytes == null) {
            send(ex, 404, "application/json; charset=utf-8", GSON.toJson(message("File not found: " + name)).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(bytes);
        }
    }

    /** Query string, then the body: multipart (text parts to params, file parts to files), JSON object, or form. */
    private static void readParams(HttpExchange ex, Map<String, String> params, List<Part> files) throws IOException {
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.toLowerCase().startsWith("multipart/form-data")) {
            for (Part p : parseMultipart(body, ct)) {
                if (p.filename() == null) params.put(p.name(), new String(p.bytes(), StandardCharsets.UTF_8));
                else files.add(p);
            }
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JsonObject o;
            try {
                o = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(400, "Malformed JSON body");
            }
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
            }
        } else if (!text.isEmpty()) {
            parseForm(text, params);
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");

    /** Splits a multipart/form-data body on its boundary; a part with a filename (even empty) is a file part. */
    static List<Part> parseMultipart(byte[] body, String contentType) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) throw new Fail(400, "multipart body without boundary");
        String delim = "--" + bm.group(1);
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte, so bytes survive
        List<Part> parts = new ArrayList<>();
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) break; // closing delimiter
            if (all.startsWith("\r\n", start)) start += 2;
            int next = all.indexOf("\r\n" + delim, start);
            if (next < 0) break;
            String chunk = all.substring(start, next);
            int headerEnd = chunk.indexOf("\r\n\r\n");
            String headers = headerEnd < 0 ? chunk : chunk.substring(0, headerEnd);
            String content = headerEnd < 0 ? "" : chunk.substring(headerEnd + 4);
            String name = null, filename = null, type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher m = NAME.matcher(line.substring(line.indexOf(':') + 1).trim());
                    if (m.find()) name = utf8(m.group(1));
                    m = FILENAME.matcher(line);
                    if (m.find()) filename = utf8(m.group(1));
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) parts.add(new Part(name, filename, type, content.getBytes(StandardCharsets.ISO_8859_1)));
            pos = next + 2;
        }
        return parts;
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    // ---- endpoints ----

    /** {apiKey, user_role ("1" parent, "0" student), contact_no, page}: that number's students, PAGE_SIZE a page. */
    private Reply login(Map<String, String> p) {
        String role = required(p, "user_role");
        String contact = digits(required(p, "contact_no"));
        if (!role.equals("0") && !role.equals("1")) throw new Fail(400, "user_role must be 0 (student) or 1 (parent)");
        int page = p.containsKey("page") ? intParam(p, "page") : 1;
        if (page < 1) throw new Fail(400, "page must be 1 or more");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array(data, "students")) {
            JsonObject s = e.getAsJsonObject();
            boolean match = role.equals("0") ? samePhone(contact, str(s, "std_contact_no"))
                    : samePhone(contact, str(s, "father_contact_no")) || samePhone(contact, str(s, "mother_contact_no"));
            if (match) found.add(s);
        }
        int totalPages = (found.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            // Fields without a value are left out: the app stores these items in its realtime
            // database, where a student's fields are read with getValue().toString().
            JsonObject s = new JsonObject();
            for (Map.Entry<String, JsonElement> f : found.get(i).entrySet()) {
                if (!f.getValue().isJsonNull()) s.add(f.getKey(), f.getValue().deepCopy());
            }
            s.addProperty("institute_name", str(institute(str(s, "institute_code")), "institute_name"));
            items.add(s);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total_pages", totalPages);
        pagination.addProperty("current_page", page);
        pagination.addProperty("per_page", PAGE_SIZE);
        pagination.addProperty("total", found.size());
        JsonObject out = new JsonObject();
        if (items.size() == 0) {
            out.addProperty("message", found.isEmpty() ? "This contact number is not registered" : "No records on this page");
        }
        out.add("data", items);
        out.add("pagination", pagination);
        return new Reply(items.size() == 0 ? 404 : 200, out);
    }

    /** ?institute_code&sid&sort_by&sort_order: the notices addressed to that student, sorted as asked. */
    private Reply notices(Map<String, String> p) {
        JsonObject student = student(p);
        String sortBy = p.getOrDefault("sort_by", "created_at");
        if (!List.of("id", "title", "from_date", "to_date", "created_at").contains(sortBy)) {
            throw new Fail(400, "sort_by must be one of id, title, from_date, to_date, created_at");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(data, "notices")) {
            JsonObject n = e.getAsJsonObject();
            if (addressedTo(n, student)) list.add(n);
        }
        Comparator<JsonObject> order = sortBy.equals("id")
                ? Comparator.comparingLong(n -> Long.parseLong(str(n, "id")))
                : Comparator.comparing(n -> String.valueOf(str(n, sortBy)));
        if ("desc".equalsIgnoreCase(p.getOrDefault("sort_order", "asc"))) order = order.reversed();
        list.sort(order);
        JsonArray items = new JsonArray();
        for (JsonObject n : list) {
            JsonObject item = new JsonObject();
            for (String k : List.of("id", "title", "description", "from_date", "to_date", "created_at")) {
                item.addProperty(k, str(n, k));
            }
            item.addProperty("already_viewed", viewed.contains(owner(student) + "-" + str(n, "id")) ? "1" : "0");
            item.add("attachments", array(n, "attachments").deepCopy());
            items.add(item);
        }
        JsonObject page = new JsonObject();
        page.addProperty("current_page", 1);
        page.add("data", items);
        page.addProperty("total", items.size());
        JsonObject out = new JsonObject();
        out.add("data", page);
        return new Reply(200, out);
    }

    /** {institute_code, sid, id}: marks that notice viewed for that student. */
    private Reply noticeViewed(Map<String, String> p) {
        JsonObject student = student(p);
        String id = required(p, "id");
        for (JsonElement e : array(data, "notices")) {
            JsonObject n = e.getAsJsonObject();
            if (id.equals(str(n, "id")) && addressedTo(n, student)) {
                viewed.add(owner(student) + "-" + id);
                return new Reply(200, message("Notice marked as viewed"));
            }
        }
        throw new Fail(404, "Notice not found for this student");
    }

    /** {institute_code, sid, month "yyyy-M"}: that month's days, totals per status, and the acronyms. */
    private Reply attendance(Map<String, String> p) {
        JsonObject student = student(p);
        String[] ym = required(p, "month").split("-");
        int year, month;
        try {
            year = Integer.parseInt(ym[0].trim());
            month = Integer.parseInt(ym[1].trim());
        } catch (RuntimeException e) {
            throw new Fail(400, "month must be yyyy-M, e.g. 2026-12");
        }
        if (ym.length != 2 || month < 1 || month > 12) throw new Fail(400, "month must be yyyy-M, e.g. 2026-12");
        String prefix = String.format("%04d-%02d-", year, month);
        JsonObject records = obj(obj(data, "attendance"), owner(student));
        List<String> days = new ArrayList<>();
        if (records != null) {
            for (String day : records.keySet()) if (day.startsWith(prefix)) days.add(day);
        }
        if (days.isEmpty()) {
            throw new Fail(404, "No attendance record found for " + new java.text.DateFormatSymbols(java.util.Locale.ENGLISH).getMonths()[month - 1] + " " + year);
        }
        days.sort(null);
        JsonArray acronyms = array(institute(str(student, "institute_code")), "attendance_acronyms");
        List<String> codes = new ArrayList<>();
        JsonArray names = new JsonArray();
        for (JsonElement a : acronyms) {
            codes.add(str(a.getAsJsonObject(), "code"));
            names.add(str(a.getAsJsonObject(), "name"));
        }
        int[] counts = new int[codes.size()];
        JsonArray dayList = new JsonArray();
        for (String day : days) {
            int index = codes.indexOf(records.get(day).getAsString());
            if (index < 0) throw new IllegalStateException("unknown attendance code on " + day);
            counts[index]++;
            JsonObject d = new JsonObject();
            d.addProperty("attendance_date", day);
            d.addProperty("attendance", index);
            dayList.add(d);
        }
        JsonObject totals = new JsonObject();
        for (int i = 0; i < codes.size(); i++) {
            if (counts[i] == 0) continue;
            JsonObject t = new JsonObject();
            t.addProperty("attendance_status", codes.get(i));
            t.addProperty("attendance_status_total", counts[i]);
            totals.add(String.valueOf(i), t);
        }
        JsonObject out = new JsonObject();
        out.add("std_attendace_total", totals);
        out.add("std_attendance", dayList);
        out.add("attendance_acronyms", names);
        return new Reply(200, out);
    }

    /** {institute_code, sid}: total pending dues, then per month payable (sum of detail), paid, remaining, detail. */
    private Reply fees(Map<String, String> p) {
        JsonObject student = student(p);
        JsonArray months = array(obj(data, "fees"), owner(student));
        if (months.size() == 0) throw new Fail(404, "No fee record found for this student");
        JsonObject out = new JsonObject();
        out.addProperty("total_pending_dues", 0);
        long pending = 0;
        for (JsonElement e : months) {
            JsonObject m = e.getAsJsonObject();
            long payable = 0;
            for (Map.Entry<String, JsonElement> d : obj(m, "detail").entrySet()) payable += d.getValue().getAsLong();
            long paid = m.get("paid").getAsLong();
            JsonObject month = new JsonObject();
            month.addProperty("payable", payable);
            month.addProperty("paid", paid);
            month.addProperty("remaining", payable - paid);
            month.add("detail", obj(m, "detail").deepCopy());
            out.add(str(m, "month"), month);
            pending += payable - paid;
        }
        out.addProperty("total_pending_dues", pending);
        return new Reply(200, out);
    }

    /** Multipart: institute_code, apiKey, sid, user_phone_number, category (1 complaint, 2 suggestion), type (1 academic, 2 other), message, attachments[] files. */
    private Reply postComplaint(Map<String, String> p, List<Part> files) {
        JsonObject student = student(p);
        String category = required(p, "category");
        String type = required(p, "type");
        String text = required(p, "message").trim();
        if (!category.equals("1") && !category.equals("2")) throw new Fail(400, "category must be 1 (complaint) or 2 (suggestion)");
        if (!type.equals("1") && !type.equals("2")) throw new Fail(400, "type must be 1 (academic) or 2 (other)");
        if (text.isEmpty()) throw new Fail(400, "message must not be empty");
        int id = nextComplaintId++;
        JsonArray names = new JsonArray();
        for (Part f : files) {
            if (!f.name().equals("attachments[]") || f.filename().isEmpty() || f.bytes().length == 0) continue;
            String stored = "complaint_" + id + "_" + (names.size() + 1) + "_" + f.filename().replaceAll("[^A-Za-z0-9._-]", "_");
            uploads.put(stored, new Upload(f.contentType(), f.bytes()));
            names.add(stored);
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("institute_code", str(student, "institute_code"));
        c.addProperty("sid", str(student, "std_id"));
        c.addProperty("user_phone_number", p.get("user_phone_number"));
        c.addProperty("category", category);
        c.addProperty("type", type);
        c.addProperty("message", text);
        c.addProperty("status", "1");
        c.add("attachments", names);
        c.addProperty("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        c.add("reply", null);
        complaints.add(c);
        JsonObject out = message((category.equals("1") ? "Your complaint" : "Your suggestion") + " has been submitted");
        out.addProperty("id", id);
        out.add("attachments", names.deepCopy());
        return new Reply(200, out);
    }

    /** ?institute_code&sid: that student's complaints and suggestions, newest first. */
    private Reply listComplaints(Map<String, String> p) {
        JsonObject student = student(p);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : complaints) {
            if (str(student, "institute_code").equals(str(c, "institute_code")) && str(student, "std_id").equals(str(c, "sid"))) mine.add(c);
        }
        mine.sort(Comparator.comparing((JsonObject c) -> str(c, "created_at")).thenComparing(c -> c.get("id").getAsInt()).reversed());
        JsonArray items = new JsonArray();
        for (JsonObject c : mine) {
            JsonObject item = new JsonObject();
            item.addProperty("id", c.get("id").getAsInt());
            item.addProperty("type", str(c, "category").equals("1") ? "Complaint" : "Suggestion");
            item.addProperty("category", str(c, "type").equals("1") ? "Academic" : "Other");
            item.addProperty("message", str(c, "message"));
            item.addProperty("status", str(c, "status"));
            item.add("attachments", array(c, "attachments").deepCopy());
            item.addProperty("created_at", str(c, "created_at"));
            item.addProperty("reply", str(c, "reply"));
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("data", items);
        return new Reply(200, out);
    }

    private static final List<String> DIARY_FIELDS = List.of("id", "date", "subject_name", "class", "sections",
            "class_diary", "home_diary", "class_attachment1", "class_attachment2", "class_attachment3",
            "home_attachment1", "home_attachment2", "home_attachment3");

    /** {institute_code, sid, from_date, to_date} ("yyyy-MM-dd", both optional, inclusive): the diaries of the student's class and section. */
    private Reply diaries(Map<String, String> p) {
        JsonObject student = student(p);
        LocalDate from = date(p, "from_date"), to = date(p, "to_date");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(data, "diaries")) {
            JsonObject d = e.getAsJsonObject();
            LocalDate day = LocalDate.parse(str(d, "date"));
            boolean mine = str(student, "institute_code").equals(str(d, "institute_code"))
                    && (str(d, "campus") == null || str(d, "campus").equals(str(student, "campus")))
                    && str(student, "std_class").equals(str(d, "class"))
                    && List.of(str(d, "sections").split(",")).contains(str(student, "std_section"));
            if (mine && (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))) list.add(d);
        }
        list.sort(Comparator.comparing((JsonObject d) -> str(d, "date")).thenComparing(d -> str(d, "id")).reversed());
        JsonArray items = new JsonArray();
        for (JsonObject d : list) {
            JsonObject item = new JsonObject();
            for (String k : DIARY_FIELDS) item.addProperty(k, str(d, k));
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("data", items);
        return new Reply(200, out);
    }

    /** {institute_code, sid}: {date: {subject_name: {class, total, obtained, ...}}}, newest date first. */
    private Reply exams(Map<String, String> p) {
        JsonObject student = student(p);
        Map<String, JsonObject> byDate = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (JsonElement e : array(data, "exams")) {
            JsonObject x = e.getAsJsonObject();
            if (!str(student, "institute_code").equals(str(x, "institute_code")) || !str(student, "std_id").equals(str(x, "std_id"))) continue;
            JsonObject subjects = byDate.computeIfAbsent(str(x, "date"), k -> new JsonObject());
            for (JsonElement se : array(x, "subjects")) {
                JsonObject s = se.getAsJsonObject();
                long total = s.get("total").getAsLong(), obtained = s.get("obtained").getAsLong();
                JsonObject r = new JsonObject();
                r.addProperty("class", str(x, "class"));
                r.addProperty("total", String.valueOf(total));
                r.addProperty("obtained", String.valueOf(obtained));
                r.addProperty("subject_name", str(s, "subject_name"));
                r.addProperty("exam_type", str(x, "exam_type"));
                r.addProperty("grade", str(s, "grade"));
                r.addProperty("remarks", str(s, "remarks"));
                r.addProperty("attendance", str(s, "attendance"));
                r.addProperty("grading_type", str(s, "grading_type"));
                r.addProperty("percentage", total == 0 ? "0.0" : String.valueOf(Math.round(obtained * 10000.0 / total) / 100.0));
                r.addProperty("date", str(x, "date"));
                subjects.add(str(s, "subject_name"), r);
            }
        }
        JsonObject out = new JsonObject();
        byDate.forEach(out::add);
        return new Reply(200, out);
    }

    // ---- data helpers ----

    /** The student named by institute_code and sid, or 404. */
    private JsonObject student(Map<String, String> p) {
        String ins = required(p, "institute_code"), sid = required(p, "sid");
        for (JsonElement e : array(data, "students")) {
            JsonObject s = e.getAsJsonObject();
            if (ins.equals(str(s, "institute_code")) && sid.equals(str(s, "std_id"))) return s;
        }
        throw new Fail(404, "Student not found");
    }

    private JsonObject institute(String code) {
        for (JsonElement e : array(data, "institutes")) {
            if (String.valueOf(code).equals(str(e.getAsJsonObject(), "institute_code"))) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    /** A notice with no campus/class/section is for the whole institute; each one it names must match. */
    private static boolean addressedTo(JsonObject n, JsonObject s) {
        if (!str(s, "institute_code").equals(str(n, "institute_code"))) return false;
        for (String[] k : new String[][]{{"campus", "campus"}, {"std_class", "std_class"}, {"std_section", "std_section"}}) {
            if (str(n, k[0]) != null && !str(n, k[0]).equals(str(s, k[1]))) return false;
        }
        return true;
    }

    private static String owner(JsonObject student) {
        return str(student, "institute_code") + "-" + str(student, "std_id");
    }

    /** Same number: equal digits, or equal last 10 digits (03001234567, 923001234567, +92 300 1234567). */
    private static boolean samePhone(String digits, String stored) {
        if (stored == null || digits.isEmpty()) return false;
        String other = digits(stored);
        if (digits.equals(other)) return true;
        return digits.length() >= 10 && other.length() >= 10
                && digits.substring(digits.length() - 10).equals(other.substring(other.length() - 10));
    }

    private static String digits(String s) {
        return s.replaceAll("[^0-9]", "");
    }

    private static String required(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isBlank()) throw new Fail(400, key + " is required");
        return v;
    }

    private static int intParam(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (RuntimeException e) {
            throw new Fail(400, key + " must be a number");
        }
    }

    private static LocalDate date(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isBlank() || v.equals("null")) return null;
        try {
            return LocalDate.parse(v.trim());
        } catch (RuntimeException e) {
            throw new Fail(400, key + " must be yyyy-MM-dd");
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".txt")) return "text/plain; charset=utf-8";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** A small picture (a coloured card) or a second of silent MP3 for a name the data file uses; null for other kinds. */
    private static byte[] placeholder(String name) {
        String n = name.toLowerCase();
        try {
            if (n.endsWith(".mp3")) {
                // MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, mono: 417-byte frames of silence
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (int i = 0; i < 38; i++) {
                    byte[] frame = new byte[417];
                    frame[0] = (byte) 0xFF;
                    frame[1] = (byte) 0xFB;
                    frame[2] = (byte) 0x90;
                    frame[3] = (byte) 0xC4;
                    out.write(frame);
                }
                return out.toByteArray();
            }
            String format = n.endsWith(".png") ? "png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "jpg" : null;
            if (format == null) return null;
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((name.hashCode() & 0xFF) / 255f, 0.45f, 0.85f));
            g.fillRect(0, 0, 96, 96);
            g.setColor(Color.WHITE);
            g.fillOval(28, 14, 40, 40);
            g.fillRect(18, 60, 60, 30);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, format, out);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
