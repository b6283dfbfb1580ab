// Stand-in for the Aliyun device-security SDK (net.security.device.api): the risk service is not
// reachable through it, so initialisation ends with CODE_NETWORK_ERROR and no session token is given.
package net.security.device.api;

import android.content.Context;

import java.util.Map;

public class SecurityDevice {
    public static final int NO_UNIQUE_DEVICE_DATA = 1;
    /** The code given when the risk service cannot be reached (10000 is the success code callers check for). */
    public static final int CODE_NETWORK_ERROR = 10007;

    private static final SecurityDevice INSTANCE = new SecurityDevice();
    private volatile int initCode = CODE_NETWORK_ERROR;

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public void initWithOptions(Context context, String appKey, Map<String, String> options, SecurityInitListener listener) {
        initCode = CODE_NETWORK_ERROR;
        if (listener != null) {
            Thread t = new Thread(() -> listener.onInitFinish(initCode), "security-device-init");
            t.setDaemon(true);
            t.start();
        }
    }

    public void init(Context context, String appKey, SecurityInitListener listener) {
        initWithOptions(context, appKey, null, listener);
    }

    public SecuritySession getSession() {
        return new SecuritySession(initCode, null);
    }

    public void lx() {
    }

    public void lp(int type, String data) {
    }
}
