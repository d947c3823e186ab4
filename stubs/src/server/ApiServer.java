// Stand-in for the app's API server (and the second domain behind "Domain-Name: gitee"), which is
// not reachable here: serves the notice, upgrade, node list and VIP documents stored beside this
// class, a billing check that never finds a payment, and an in-memory account store with sessions.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class ApiServer {

    private static final String VIP_DIR = "/example-user/test/raw/master/";
    private static final String VIP_PACKAGES = VIP_DIR + "vip_packages.json";
    private static final String VIP_PACKAGE_ARRAY = VIP_DIR + "vip_packages/vip_packages.json";
    private static final String SUBSCRIBE_VIP = VIP_DIR + "subscribeVip.json";
    private static final String SESSION_COOKIE = "SESSION";
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern IMAGE = Pattern.compile("/images/[A-Za-z0-9_-]+\\.png");

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * One registered account; guarded by the accounts map.
     */
    private static class Account {
        int id;
        String name;
        String passwordMd5;
        String email;
    }

    private final HttpServer server;
    private final ExecutorService executor;
    // Path -> stored document text, with placeholders still in it.
    private final Map<String, String> documents = new ConcurrentHashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    // Session token -> account name.
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1;

    private ApiServer(int port) throws IOException {
        for (String name : new String[]{"notify.json", "upgrade_info.json", "opconf.json", "vip_packages.json"}) {
            documents.put(name.equals("vip_packages.json") ? VIP_PACKAGES : "/" + name,
                    new String(readResource(name), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer apiServer = start(port);
        System.out.println(apiServer.getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if (method.equals("GET") && documents.containsKey(path)) {
                sendJson(exchange, serveDocument(path));
            } else if (method.equals("PUT") && documents.containsKey(path) && !path.equals(VIP_PACKAGES)) {
                String text = new String(body, StandardCharsets.UTF_8);
                try {
                    JsonParser.parseString(text).getAsJsonObject();
                } catch (JsonSyntaxException | IllegalStateException e) {
                    send(exchange, 400, "text/plain; charset=utf-8", "Body is not a JSON object.\n".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                documents.put(path, text);
                exchange.sendResponseHeaders(204, -1);
            } else if (method.equals("GET") && path.equals(VIP_PACKAGE_ARRAY)) {
                sendJson(exchange, GSON.toJson(vipPackages()));
            } else if (method.equals("GET") && path.equals(SUBSCRIBE_VIP)) {
                sendJson(exchange, subscribeVip(queryParameter(exchange, "vipId")));
            } else if (method.equals("GET") && IMAGE.matcher(path).matches()
                    && ApiServer.class.getResource(path.substring("/images/".length())) != null) {
                send(exchange, 200, "image/png", readResource(path.substring("/images/".length())));
            } else if (method.equals("POST") && isUserPath(path)) {
                Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
                sendJson(exchange, userRequest(exchange, path, form));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "Not found.\n".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The stored document with ${base} and, in the node list, ${host} / ${port} filled in; node
     * links are then Base64-encoded (values already without "://" are taken as encoded).
     */
    private String serveDocument(String path) {
        String text = documents.get(path).replace("${base}", getBaseUrl());
        if (!path.equals("/opconf.json")) {
            return text;
        }
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        JsonArray groups = root.getAsJsonObject("data").getAsJsonArray("items");
        for (JsonElement group : groups) {
            for (JsonElement element : group.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject node = element.getAsJsonObject();
                if (!node.has("ovpn") || node.get("ovpn").isJsonNull()) {
                    continue;
                }
                String link = node.get("ovpn").getAsString()
                        .replace("${host}", "127.0.0.1")
                        .replace("${port}", String.valueOf(getPort()));
                if (link.contains("://")) {
                    link = Base64.getEncoder().encodeToString(link.getBytes(StandardCharsets.UTF_8));
                }
                node.addProperty("ovpn", link);
            }
        }
        return GSON.toJson(root);
    }

    private JsonArray vipPackages() {
        JsonObject root = JsonParser.parseString(serveDocument(VIP_PACKAGES)).getAsJsonObject();
        return root.getAsJsonObject("data").getAsJsonArray("items");
    }

    /**
     * Billing stand-in: no payment is ever recorded, so every known package answers unpaid.
     */
    private String subscribeVip(String vipId) {
        for (JsonElement element : vipPackages()) {
            JsonObject vip = element.getAsJsonObject();
            if (vip.get("id").getAsString().equals(vipId)) {
                return failure("402", "The subscription is not paid.");
            }
        }
        return failure("404", "There is no VIP package with this id.");
    }

    private static boolean isUserPath(String path) {
        return path.equals("/register") || path.equals("/login") || path.equals("/user")
                || path.equals("/update_password") || path.equals("/bind_email");
    }

    private String userRequest(HttpExchange exchange, String path, Map<String, String> form) {
        synchronized (accounts) {
            if (path.equals("/register")) {
                String name = form.get("phone");
                String password = form.get("password");
                if (isEmpty(name) || isEmpty(password)) {
                    return failure("1", "Account and password are required.");
                }
                if (accounts.containsKey(name)) {
                    return failure("1", "This account is already registered.");
                }
                Account account = new Account();
                account.id = nextUserId++;
                account.name = name;
                account.passwordMd5 = password;
                accounts.put(name, account);
                return success("Registration succeeded.", account);
            }
            if (path.equals("/login")) {
                Account account = accounts.get(form.get("phone"));
                if (account == null) {
                    return failure("1", "This account is not registered.");
                }
                String password = form.get("verifyCode");
                if (password == null || !md5(password).equalsIgnoreCase(account.passwordMd5)) {
                    return failure("1", "The password is wrong.");
                }
                byte[] bytes = new byte[16];
                random.nextBytes(bytes);
                String token = hex(bytes);
                sessions.put(token, account.name);
                exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + token + "; Path=/");
                return success("Login succeeded.", account);
            }
            Account account = sessionAccount(exchange);
            if (account == null) {
                return failure("401", "Please log in first.");
            }
            if (path.equals("/update_password")) {
                String oldPassword = form.get("oldPassword");
                String newPassword = form.get("newPassword");
                if (oldPassword == null || !md5(oldPassword).equalsIgnoreCase(account.passwordMd5)) {
                    return failure("1", "The current password is wrong.");
                }
                if (isEmpty(newPassword)) {
                    return failure("1", "The new password must not be empty.");
                }
                account.passwordMd5 = md5(newPassword);
                return success("The password has been changed.", account);
            }
            if (path.equals("/bind_email")) {
                String email = form.get("email");
                if (email == null || !EMAIL.matcher(email.trim()).matches()) {
                    return failure("1", "This is not a valid email address.");
                }
                account.email = email.trim();
                return success("The email address has been bound.", account);
            }
            return success("User information loaded.", account);
        }
    }

    private Account sessionAccount(HttpExchange exchange) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", Collections.<String>emptyList())) {
            for (String cookie : header.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(SESSION_COOKIE) && sessions.containsKey(pair[1])) {
                    return accounts.get(sessions.get(pair[1]));
                }
            }
        }
        return null;
    }

    private static String success(String msg, Account account) {
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        user.addProperty("name", account.name);
        user.addProperty("email", account.email);
        user.addProperty("vip", false);
        JsonObject response = new JsonObject();
        response.addProperty("code", "0");
        response.addProperty("msg", msg);
        response.add("data", user);
        return GSON.toJson(response);
    }

    private static String failure(String code, String msg) {
        JsonObject response = new JsonObject();
        response.addProperty("code", code);
        response.addProperty("msg", msg);
        return GSON.toJson(response);
    }

    private static String queryParameter(HttpExchange exchange, String name) {
        return parseForm(exchange.getRequestURI().getRawQuery()).get(name);
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            String[] parts = pair.split("=", 2);
            try {
                form.put(URLDecoder.decode(parts[0], "UTF-8"),
                        parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // Malformed pairs are left out.
            }
        }
        return form;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readResource(String name) throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException("Missing resource " + name);
        }
        try {
            return readAll(in);
        } finally {
            in.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
