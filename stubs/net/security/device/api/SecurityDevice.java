// Stand-in for the Aliyun device-security SDK (net.security.device.api): it has no remote side to
// reach, so initialisation succeeds (CODE_SUCCESS) and the session token is made on the device, from
// the app key, the package and the device's Android id; the app sends it to its own server.
package net.security.device.api;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class SecurityDevice {
    public static final int NO_UNIQUE_DEVICE_DATA = 1;
    /** The code of a finished initialisation, which callers check for. */
    public static final int CODE_SUCCESS = 10000;
    /** The code before initialisation has finished. */
    public static final int CODE_NOT_INIT = 10001;

    private static final SecurityDevice INSTANCE = new SecurityDevice();
    private volatile int initCode = CODE_NOT_INIT;
    private volatile String session;

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public void initWithOptions(Context context, String appKey, Map<String, String> options, SecurityInitListener listener) {
        Thread t = new Thread(() -> {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            session = digest(appKey + "|" + context.getPackageName() + "|" + androidId);
            initCode = CODE_SUCCESS;
            if (listener != null) listener.onInitFinish(initCode);
        }, "security-device-init");
        t.setDaemon(true);
        t.start();
    }

    public void init(Context context, String appKey, SecurityInitListener listener) {
        initWithOptions(context, appKey, null, listener);
    }

    public SecuritySession getSession() {
        return new SecuritySession(initCode, session);
    }

    public void lx() {
    }

    public void lp(int type, String data) {
    }

    private static String digest(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
