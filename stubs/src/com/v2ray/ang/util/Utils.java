// Stand-in for the V2Ray core's helpers (another program's code, not served): TCP connect timing,
// Base64 decoding and stopping the tunnel stand-in.
package com.v2ray.ang.util;

import android.content.Context;

import com.v2ray.ang.service.V2RayServiceManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class Utils {

    public static final Utils INSTANCE = new Utils();

    private static final int CONNECT_TIMEOUT_MS = 3000;

    /**
     * Sockets opened by socketConnectTime, kept open until closeAllTcpSockets.
     */
    private final List<Socket> tcpSockets = new ArrayList<>();

    private Utils() {
    }

    /**
     * Milliseconds a TCP connect to host:port took, rounded up so a completed connect gives at
     * least 1; -1 when the connect fails or times out.
     */
    public long socketConnectTime(String host, int port) {
        Socket socket = new Socket();
        synchronized (tcpSockets) {
            tcpSockets.add(socket);
        }
        try {
            long start = System.nanoTime();
            socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            long elapsed = System.nanoTime() - start;
            return Math.max(1, (elapsed + 999999) / 1000000);
        } catch (IOException | RuntimeException e) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // Nothing was open.
            }
            return -1;
        }
    }

    public void closeAllTcpSockets() {
        synchronized (tcpSockets) {
            for (Socket socket : tcpSockets) {
                try {
                    socket.close();
                } catch (IOException e) {
                    // Already unusable; nothing more to do.
                }
            }
            tcpSockets.clear();
        }
    }

    /**
     * Decodes standard or URL-safe Base64, padding optional, to UTF-8 text; "" when invalid.
     */
    public String decode(String text) {
        if (text == null) {
            return "";
        }
        String normalized = text.replaceAll("\\s", "").replace('-', '+').replace('_', '/');
        try {
            return new String(Base64.getDecoder().decode(normalized), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * Marks the tunnel stand-in stopped and reports 41 (stopped) to the UI.
     */
    public void stopVService(Context context) {
        V2RayServiceManager.INSTANCE.setRunning(false);
        MessageUtil.INSTANCE.sendMsg2UI(context, 41, "");
    }
}
