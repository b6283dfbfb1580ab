// Stand-in for the Sud mini-game SDK and its wrapper (tech.sud.mgp): no game runtime is bundled and
// the game service is not reachable, so initSDK fails, loadMG gives no game, and the decorators
// only keep the app's listener and state.
package tech.sud.mgp.SudMGPWrapper.decorator;

import org.json.JSONException;
import org.json.JSONObject;

import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;

/** Sends the app's state to the loaded game; with no game loaded every call does nothing. */
public class SudFSTAPPDecorator {
    private ISudFSTAPP app;

    public void setISudFSTAPP(ISudFSTAPP app) {
        this.app = app;
    }

    public void destroyMG() {
        ISudFSTAPP a = app;
        app = null;
        if (a != null) a.destroyMG();
    }

    public void pauseMG() {
        if (app != null) app.pauseMG();
    }

    public void playMG() {
        if (app != null) app.playMG();
    }

    public void updateCode(String code, ISudListenerNotifyStateChange listener) {
        if (app != null) app.updateCode(code, listener);
    }

    public void notifyStateChange(String state, String dataJson) {
        if (app != null) app.notifyStateChange(state, dataJson, null);
    }

    private void notify(String state, JSONObject data) {
        notifyStateChange(state, data.toString());
    }

    public void notifyAPPCommonSelfIn(boolean isIn, int seatIndex, boolean isSeatRandom, int teamId) {
        try {
            notify("app_common_self_in", new JSONObject().put("isIn", isIn).put("seatIndex", seatIndex)
                    .put("isSeatRandom", isSeatRandom).put("teamId", teamId));
        } catch (JSONException ignored) {
        }
    }

    public void notifyAPPCommonSelfEnd() {
        notify("app_common_self_end", new JSONObject());
    }

    public void notifyAPPCommonGameScore(long score) {
        try {
            notify("app_common_game_score", new JSONObject().put("score", score));
        } catch (JSONException ignored) {
        }
    }

    public void notifyAppWorstTeammate(boolean isWorst) {
        try {
            notify("app_common_worst_teammate", new JSONObject().put("isWorst", isWorst));
        } catch (JSONException ignored) {
        }
    }
}
