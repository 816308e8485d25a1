// Stands in for the app's API server (ServerConfig.baseUrl) in tests and local runs; test-only, never part of the app.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers the app's API paths from stubs/server/data.json (read relative to the working
 * directory) in the envelope {"code":0,"msg":"","data":…}. Accounts are kept in memory per
 * instance, keyed by their auth + pauth pair. The files of stubs/server/files/ are served on a
 * second port by a plain socket: the JDK server spells the header "Content-length", while the app's
 * video proxy reads "Content-Length: " only, as common servers send it.
 */
public class StubServer implements HttpHandler, Runnable {
    static final String DIR = "stubs/server/";
    static final List<String> ACCOUNT_PATHS = Arrays.asList("/mobi/v6/gestation/base_data.json",
            "/mobi/v6/gestation/save_data.json", "/mobi/v6/gestation/article_collect_add.json",
            "/mobi/v6/gestation/article_collect_del.json");
    /**
     * The pattern must match the whole header line and only takes an open-ended "bytes=N-" range,
     * so a closed range such as "bytes=0-99" or a suffix range is ignored and the whole file comes
     * back with 200, where common HTTP servers that accept ranges answer with 206 and just that
     * slice.
     */
    static final Pattern RANGE = Pattern.compile("(?i)range: *bytes=(\\d+)-");

    final JSONObject data;
    final HttpServer server;
    final ServerSocket files;
    final Map<String, Integer> views = new HashMap<String, Integer>();
    final Map<String, Account> accounts = new HashMap<String, Account>();

    static class Account {
        long edc;
        JSONObject check = new JSONObject();
        Set<String> collects = new LinkedHashSet<String>();
    }

    /** Starts a fresh server on 127.0.0.1; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    StubServer(int port) throws IOException {
        try {
            data = new JSONObject(new String(Files.readAllBytes(Paths.get(DIR + "data.json")), "UTF-8"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        InetAddress host = InetAddress.getLoopbackAddress();
        files = new ServerSocket(0, 50, host);
        Thread accept = new Thread(this);
        accept.setDaemon(true);
        accept.start();
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** The API's base URL, "http://127.0.0.1:PORT": the value of the stubs.server property. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        try {
            files.close();
        } catch (IOException e) {
            // already closed
        }
    }

    String fileUrl(String name) {
        return "http://127.0.0.1:" + files.getLocalPort() + "/files/" + name;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JSONObject answer;
        try {
            answer = answer(exchange.getRequestURI().getPath(), params(exchange));
        } catch (JSONException | NumberFormatException e) {
            answer = error(1, "参数错误");
        }
        byte[] body = String.valueOf(answer != null ? answer : "not found").getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", answer != null ? "application/json; charset=utf-8" : "text/plain");
        exchange.sendResponseHeaders(answer != null ? 200 : 404, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** The query's params, then the POST form's (application/x-www-form-urlencoded, UTF-8). */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"), params);
        return params;
    }

    static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    JSONObject answer(String path, Map<String, String> p) throws JSONException {
        if (path.equals("/v1/base_config.json")) {
            return baseConfig(Integer.parseInt(p.get("id")), p.get("dateline"));
        } else if (path.equals("/v1/article_days.json")) {
            int day = Integer.parseInt(p.get("id"));
            JSONArray list = new JSONArray();
            for (JSONObject article : articles()) {
                JSONArray days = article.getJSONArray("days");
                if (days.getInt(0) <= day && day <= days.getInt(1)) {
                    list.put(item(article));
                }
            }
            return ok(list);
        } else if (path.equals("/v1/article_category.json")) {
            String category = need(p, "id");
            List<JSONObject> found = new ArrayList<JSONObject>();
            for (JSONObject article : articles()) {
                if (article.getString("category").equals(category)) {
                    found.add(article);
                }
            }
            return page(found, p.get("track"));
        } else if (path.equals("/v1/article_search.json")) {
            String keyword = need(p, "keyword");
            List<JSONObject> found = new ArrayList<JSONObject>();
            for (JSONObject article : articles()) {
                if (article.getString("title").contains(keyword) || text(article).contains(keyword)) {
                    found.add(article);
                }
            }
            return page(found, p.get("track"));
        } else if (path.equals("/v1/article_detail.json")) {
            return detail(need(p, "id"), account(p));
        } else if (path.equals("/v1/article_verify.json")) {
            JSONArray list = new JSONArray();
            for (String id : need(p, "id").split("\\|")) {
                JSONObject article = article(id);
                list.put(new JSONObject().put("id", id).put("views", article == null ? 0 : views(article))
                        .put("delete", article == null ? 1 : 0));
            }
            return ok(list);
        } else if (ACCOUNT_PATHS.contains(path)) {
            return accountPath(path.substring(path.lastIndexOf('/') + 1), p);
        }
        return null;
    }

    /** The day's entry from its week; no data when the caller's dateline is not older. */
    JSONObject baseConfig(int day, String dateline) throws JSONException {
        if (day < 1 || day > 280) {
            return error(1, "参数错误");
        }
        long updated = data.getLong("dateline");
        if (dateline != null && Long.parseLong(dateline) >= updated) {
            return ok(null);
        }
        int week = (day - 1) / 7 + 1;
        JSONObject entry = data.getJSONArray("weeks").getJSONObject(week - 1);
        String img = data.getString("babyImg");
        int[] size = pngSize(img);
        JSONObject info = new JSONObject()
                .put("id", day)
                .put("babyStature", entry.getInt("mm"))
                .put("babyWeight", entry.getInt("g"))
                .put("babyChanges", entry.getString("baby"))
                .put("momChanges", entry.getString("mom"))
                .put("tipsList", entry.getJSONArray("tips"))
                .put("shareImg", fileUrl(data.getString("shareImg")))
                .put("babyImg", new JSONObject().put("url", fileUrl(img)).put("w", size[0]).put("h", size[1]))
                .put("pointList", entry.has("points") ? entry.getJSONArray("points") : new JSONArray());
        JSONObject video = data.getJSONObject("video");
        if (week >= video.getInt("fromWeek")) {
            info.put("video", new JSONObject()
                    .put("url", fileUrl(video.getString("file")))
                    .put("cover", fileUrl(video.getString("cover")))
                    .put("w", video.getInt("w"))
                    .put("h", video.getInt("h"))
                    .put("duration", video.getInt("duration")));
        }
        return ok(info.put("dateline", updated));
    }

    JSONObject detail(String id, Account account) throws JSONException {
        JSONObject article = article(id);
        if (article == null) {
            return error(124, "该内容已被删除");
        }
        views.put(id, views(article) + 1);
        JSONArray content = new JSONArray();
        JSONArray blocks = article.getJSONArray("content");
        for (int i = 0; i < blocks.length(); i++) {
            JSONObject block = blocks.getJSONObject(i);
            if (block.getInt("type") == 2) {
                int[] size = pngSize(block.getString("detail"));
                content.put(new JSONObject().put("type", 2).put("detail", fileUrl(block.getString("detail")))
                        .put("ratio", (double) size[0] / size[1]));
            } else {
                content.put(block);
            }
        }
        return ok(new JSONObject()
                .put("id", id)
                .put("title", article.getString("title"))
                .put("views", views(article))
                .put("img", fileUrl(article.getString("img")))
                .put("isCollect", account != null && account.collects.contains(id))
                .put("category", article.getString("category"))
                .put("content", content));
    }

    /** base_data, save_data and the collect paths: each needs an account. */
    JSONObject accountPath(String name, Map<String, String> p) throws JSONException {
        Account account = account(p);
        if (account == null) {
            return error(2, "请先登录");
        }
        if (name.equals("base_data.json")) {
            JSONObject saved = new JSONObject();
            if (account.edc != 0) {
                saved.put("edc", account.edc);
            }
            return ok(saved.put("check", account.check));
        } else if (name.equals("save_data.json")) {
            if (!p.containsKey("edc") && !p.containsKey("gcTimes")) {
                return error(1, "参数错误");
            }
            if (p.containsKey("edc")) {
                account.edc = Long.parseLong(p.get("edc"));
            }
            if (p.containsKey("gcTimes")) {
                account.check.put(String.valueOf(Integer.parseInt(p.get("gcTimes"))), Long.parseLong(p.get("gcDateline")));
            }
            return ok(null);
        } else {
            String id = need(p, "id");
            if (article(id) == null) {
                return error(124, "该内容已被删除");
            }
            if (name.equals("article_collect_del.json")) {
                account.collects.remove(id);
            } else if (!account.collects.add(id)) {
                return error(19, "已经收藏过了");
            }
            return ok(null);
        }
    }

    /** One page of list items from track (the index it starts at, "" for the first page). */
    JSONObject page(List<JSONObject> found, String track) throws JSONException {
        int start = track == null || track.isEmpty() ? 0 : Integer.parseInt(track);
        int end = Math.min(found.size(), start + data.getInt("pageSize"));
        JSONArray list = new JSONArray();
        for (int i = start; i < end; i++) {
            list.put(item(found.get(i)));
        }
        boolean more = end < found.size();
        return ok(list).put("track", more ? String.valueOf(end) : "").put("hasMore", more ? 1 : 0);
    }

    JSONObject item(JSONObject article) throws JSONException {
        return new JSONObject().put("id", article.getString("id")).put("title", article.getString("title"))
                .put("subtitle", article.getString("subtitle")).put("img", fileUrl(article.getString("img")));
    }

    List<JSONObject> articles() throws JSONException {
        List<JSONObject> list = new ArrayList<JSONObject>();
        JSONArray array = data.getJSONArray("articles");
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    JSONObject article(String id) throws JSONException {
        for (JSONObject article : articles()) {
            if (article.getString("id").equals(id)) {
                return article;
            }
        }
        return null;
    }

    /** The article's text blocks, joined. */
    static String text(JSONObject article) throws JSONException {
        StringBuilder text = new StringBuilder();
        JSONArray blocks = article.getJSONArray("content");
        for (int i = 0; i < blocks.length(); i++) {
            if (blocks.getJSONObject(i).getInt("type") == 1) {
                text.append(blocks.getJSONObject(i).getString("detail")).append('\n');
            }
        }
        return text.toString();
    }

    int views(JSONObject article) throws JSONException {
        Integer counted = views.get(article.getString("id"));
        return counted != null ? counted : article.getInt("views");
    }

    /** The account of a non-empty auth + pauth pair, made on first use; null without one. */
    Account account(Map<String, String> p) {
        String auth = p.get("auth");
        String pauth = p.get("pauth");
        if (auth == null || auth.isEmpty() || pauth == null || pauth.isEmpty()) {
            return null;
        }
        String key = auth + "\n" + pauth;
        if (!accounts.containsKey(key)) {
            accounts.put(key, new Account());
        }
        return accounts.get(key);
    }

    static String need(Map<String, String> p, String key) throws JSONException {
        if (p.get(key) == null) {
            throw new JSONException("missing " + key);
        }
        return p.get(key);
    }

    static JSONObject ok(Object data) throws JSONException {
        JSONObject answer = new JSONObject().put("code", 0).put("msg", "");
        return data != null ? answer.put("data", data) : answer;
    }

    static JSONObject error(int code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Width and height from the PNG header. */
    static int[] pngSize(String name) {
        try {
            byte[] head = new byte[24];
            try (RandomAccessFile file = new RandomAccessFile(DIR + "files/" + name, "r")) {
                file.readFully(head);
            }
            return new int[] {readInt(head, 16), readInt(head, 20)};
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static int readInt(byte[] b, int at) {
        return (b[at] & 0xff) << 24 | (b[at + 1] & 0xff) << 16 | (b[at + 2] & 0xff) << 8 | (b[at + 3] & 0xff);
    }

    /** Accept loop of the file port. */
    @Override
    public void run() {
        while (true) {
            try {
                Thread thread = new Thread(new FileRequest(files.accept()));
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * One GET or HEAD of /files/NAME per connection, with Content-Length, and "Range: bytes=N-"
     * answered by 206 and Content-Range.
     */
    static class FileRequest implements Runnable {
        final Socket socket;

        FileRequest(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
                String[] request = String.valueOf(in.readLine()).split(" ");
                long from = -1;
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    Matcher range = RANGE.matcher(line);
                    if (range.matches()) {
                        from = Long.parseLong(range.group(1));
                    }
                }
                String name = request.length > 1 && request[1].startsWith("/files/") ? request[1].substring(7) : "";
                File file = new File(DIR + "files/" + name);
                OutputStream out = socket.getOutputStream();
                if (name.isEmpty() || name.contains("/") || !file.isFile()) {
                    out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("ISO-8859-1"));
                    return;
                }
                long size = file.length();
                if (from >= size) {
                    out.write(("HTTP/1.1 416 Range Not Satisfiable\r\nContent-Range: bytes */" + size
                            + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
                    return;
                }
                long start = Math.max(from, 0);
                // Every connection carries one request and is then closed ("Connection: close"),
                // with no keep-alive, which common HTTP servers offer.
                String header = (from < 0 ? "HTTP/1.1 200 OK\r\n" : "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes "
                        + start + "-" + (size - 1) + "/" + size + "\r\n")
                        + "Content-Type: " + (name.endsWith(".mp4") ? "video/mp4" : "image/png") + "\r\n"
                        + "Content-Length: " + (size - start) + "\r\nAccept-Ranges: bytes\r\nConnection: close\r\n\r\n";
                out.write(header.getBytes("ISO-8859-1"));
                if (!request[0].equals("HEAD")) {
                    try (RandomAccessFile body = new RandomAccessFile(file, "r")) {
                        body.seek(start);
                        byte[] buffer = new byte[8192];
                        for (int len = body.read(buffer); len > 0; len = body.read(buffer)) {
                            out.write(buffer, 0, len);
                        }
                    }
                }
                out.flush();
            } catch (IOException e) {
                // the client went away, as the video proxy does once it has read the header
            } finally {
                try {
                    socket.close();
                } catch (IOException e) {
                    // closed
                }
            }
        }
    }
}
