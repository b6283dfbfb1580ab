// Stand-in for the Sud mini-game SDK and its wrapper (tech.sud.mgp): no game runtime is bundled and
// the game service is not reachable, so initSDK fails, loadMG gives no game, and the decorators
// only keep the app's listener and state.
package tech.sud.mgp.SudMGPWrapper.utils;

import tech.sud.mgp.SudMGPWrapper.state.MGStateResponse;
import tech.sud.mgp.core.ISudFSMStateHandle;

public final class ISudFSMStateHandleUtils {
    private ISudFSMStateHandleUtils() {
    }

    public static void handleSuccess(ISudFSMStateHandle handle) {
        if (handle == null) return;
        MGStateResponse r = new MGStateResponse();
        r.ret_code = 0;
        r.ret_msg = "success";
        handle.success(SudJsonUtils.toJson(r));
    }
}
