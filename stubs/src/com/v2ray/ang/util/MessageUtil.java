// Stand-in for the V2Ray core's messaging between service and UI (another program's code, not
// served): status broadcasts to the app, and the service's answer to a register request.
package com.v2ray.ang.util;

import android.content.Context;
import android.content.Intent;

import com.v2ray.ang.service.V2RayServiceManager;

public class MessageUtil {

    public static final MessageUtil INSTANCE = new MessageUtil();

    public static final String ACTION_UI = "com.v2ray.ang.action.activity";

    private static final int MSG_REGISTER_CLIENT = 1;
    private static final int MSG_STATE_RUNNING = 11;
    private static final int MSG_STATE_NOT_RUNNING = 12;

    private MessageUtil() {
    }

    /**
     * Broadcasts the status to this app only: int extra "key", string extra "content".
     */
    public void sendMsg2UI(Context context, int what, String content) {
        Intent intent = new Intent(ACTION_UI);
        intent.setPackage(context.getPackageName());
        intent.putExtra("key", what);
        intent.putExtra("content", content);
        context.sendBroadcast(intent);
    }

    /**
     * The service stand-in answers a register request (1) with 11 when the tunnel runs, else 12.
     * Other requests are ignored.
     */
    public void sendMsg2Service(Context context, int what, String content) {
        if (what == MSG_REGISTER_CLIENT) {
            sendMsg2UI(context, V2RayServiceManager.INSTANCE.isRunning()
                    ? MSG_STATE_RUNNING : MSG_STATE_NOT_RUNNING, "");
        }
    }
}
