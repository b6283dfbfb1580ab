// Stand-in for the face SDK's own device-security module (face.security.device.api), the twin of the
// device-security stand-in in net.security.device.api: the risk service is not reachable through
// it, so initialisation ends with CODE_NETWORK_ERROR and no session token is given.
package face.security.device.api;

import android.content.Context;

import java.util.Map;

public class FaceSecDevice {
    public static final int NO_UNIQUE_DEVICE_DATA = 1;
    /** The code given when the risk service cannot be reached (10000 is the success code callers check for). */
    public static final int CODE_NETWORK_ERROR = 10007;

    private static final FaceSecDevice INSTANCE = new FaceSecDevice();

    public static FaceSecDevice getInstance() {
        return INSTANCE;
    }

    public void initWithOptions(Context context, String appKey, Map<String, String> options, FaceSecInitListener listener) {
        if (listener != null) {
            Thread t = new Thread(() -> listener.onInitFinish(CODE_NETWORK_ERROR), "face-security-device-init");
            t.setDaemon(true);
            t.start();
        }
    }

    public void init(Context context, String appKey, FaceSecInitListener listener) {
        initWithOptions(context, appKey, null, listener);
    }

    /** The session the callers read by reflection: fields code and session. */
    public Session getSession() {
        return new Session(CODE_NETWORK_ERROR, null);
    }

    public void lx() {
    }

    public void lp(int type, String data) {
    }

    public static class Session {
        public int code;
        public String session;

        public Session(int code, String session) {
            this.code = code;
            this.session = session;
        }
    }
}
