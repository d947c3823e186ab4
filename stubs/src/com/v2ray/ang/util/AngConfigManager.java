// Stand-in for the V2Ray core's share-link importer (another program's code, not served): reads
// vmess, vless, trojan and ss links into ServerConfig objects and stores them.
package com.v2ray.ang.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.v2ray.ang.dto.ServerConfig;
import com.v2ray.ang.dto.V2rayConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.UUID;

public class AngConfigManager {

    public static final AngConfigManager INSTANCE = new AngConfigManager();

    private AngConfigManager() {
    }

    /**
     * Parses one share link. Returns null when the text is not a link it can read.
     */
    public ServerConfig parseImportConfig(String text) {
        if (text == null) {
            return null;
        }
        String str = text.trim();
        try {
            if (str.startsWith("vmess://")) {
                return parseVmess(str.substring("vmess://".length()));
            }
            if (str.startsWith("vless://")) {
                return parseUri("vless", str.substring("vless://".length()));
            }
            if (str.startsWith("trojan://")) {
                return parseUri("trojan", str.substring("trojan://".length()));
            }
            if (str.startsWith("ss://")) {
                String rest = str.substring("ss://".length());
                ServerConfig config = parseUri("shadowsocks", rest);
                if (config == null) {
                    // Older form: the whole "method:password@host:port" is Base64, the name follows "#".
                    int hash = rest.indexOf('#');
                    String encoded = hash < 0 ? rest : rest.substring(0, hash);
                    String name = hash < 0 ? "" : rest.substring(hash);
                    config = parseUri("shadowsocks", Utils.INSTANCE.decode(encoded) + name);
                }
                return config;
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    /**
     * Parses each line of servers, stores every config it can read and returns how many it stored.
     */
    public int importBatchConfig(String servers, String subid) {
        if (servers == null) {
            return 0;
        }
        int count = 0;
        // Each line is read as given; v2rayNG first tries the whole text as a Base64 subscription
        // body and only then the raw lines.
        for (String line : servers.split("\\r?\\n")) {
            ServerConfig config = parseImportConfig(line);
            if (config == null) {
                continue;
            }
            config.setSubscriptionId(subid);
            String key = UUID.randomUUID().toString().replace("-", "");
            MmkvManager.INSTANCE.encodeServerConfig(key, config);
            count++;
        }
        return count;
    }

    /**
     * Base64 of a JSON object with "add" (host), "port" (number or string) and "ps" (name).
     */
    private ServerConfig parseVmess(String encoded) {
        String json = Utils.INSTANCE.decode(encoded);
        if (json.isEmpty()) {
            return null;
        }
        JsonElement element = JsonParser.parseString(json);
        if (!element.isJsonObject()) {
            return null;
        }
        JsonObject object = element.getAsJsonObject();
        String host = getString(object, "add");
        if (host != null && host.trim().isEmpty()) {
            host = null;
        }
        Integer port = parsePort(getString(object, "port"));
        // Only host, port and name survive; v2rayNG also reads the link's user id, security,
        // network and TLS fields, which this stub drops.
        V2rayConfig.OutboundBean outbound = new V2rayConfig.OutboundBean("vmess", host, port);
        return new ServerConfig(getString(object, "ps"), outbound);
    }

    /**
     * "userinfo@host:port[/path][?query][#name]"; host may be an IPv6 address in brackets.
     */
    private ServerConfig parseUri(String protocol, String rest) {
        String name = "";
        int hash = rest.indexOf('#');
        if (hash >= 0) {
            name = urlDecode(rest.substring(hash + 1));
            rest = rest.substring(0, hash);
        }
        int query = rest.indexOf('?');
        if (query >= 0) {
            // The query is thrown away, so transport and security parameters that v2rayNG reads
            // from vless and trojan links are lost.
            rest = rest.substring(0, query);
        }
        int at = rest.lastIndexOf('@');
        if (at <= 0) {
            return null;
        }
        // Everything before '@' (the user id or password, or the Shadowsocks method and password)
        // is discarded here, while v2rayNG keeps it in the outbound settings.
        String hostPort = rest.substring(at + 1);
        int slash = hostPort.indexOf('/');
        if (slash >= 0) {
            hostPort = hostPort.substring(0, slash);
        }
        String host;
        String portText;
        if (hostPort.startsWith("[")) {
            int close = hostPort.indexOf(']');
            if (close < 0 || !hostPort.startsWith(":", close + 1)) {
                return null;
            }
            host = hostPort.substring(1, close);
            portText = hostPort.substring(close + 2);
        } else {
            int colon = hostPort.lastIndexOf(':');
            if (colon <= 0) {
                return null;
            }
            host = hostPort.substring(0, colon);
            portText = hostPort.substring(colon + 1);
        }
        Integer port = parsePort(portText);
        if (host.isEmpty() || port == null) {
            return null;
        }
        return new ServerConfig(name, new V2rayConfig.OutboundBean(protocol, host, port));
    }

    private static String getString(JsonObject object, String key) {
        JsonElement element = object.get(key);
        if (element == null || !element.isJsonPrimitive()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            // Keeps 443 as "443" rather than "443.0".
            return primitive.getAsNumber().toString();
        }
        return primitive.getAsString();
    }

    /**
     * Null unless the text is a whole number from 0 to 65535.
     */
    private static Integer parsePort(String text) {
        if (text == null) {
            return null;
        }
        try {
            int port = Integer.parseInt(text.trim());
            return port >= 0 && port <= 65535 ? port : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String urlDecode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
