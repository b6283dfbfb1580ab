// Stand-in for the Sud mini-game SDK and its wrapper (tech.sud.mgp): no game runtime is bundled and
// the game service is not reachable, so initSDK fails, loadMG gives no game, and the decorators
// only keep the app's listener and state.
package tech.sud.mgp.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class SudMGP {
    /** The code initSDK fails with: the game service cannot be reached. */
    public static final int ERROR_SERVICE_UNREACHABLE = -1001;

    private SudMGP() {
    }

    public static void initSDK(Activity activity, String appId, String appKey, boolean isTestEnv, ISudListenerInitSDK listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(ERROR_SERVICE_UNREACHABLE, "game service not reachable"));
    }

    /** No game runtime is bundled: no game is loaded. */
    public static ISudFSTAPP loadMG(Activity activity, String userId, String roomId, String code, long mgId, String language, ISudFSMMG fsmMG) {
        return null;
    }

    public static String getVersion() {
        return "stand-in";
    }
}
