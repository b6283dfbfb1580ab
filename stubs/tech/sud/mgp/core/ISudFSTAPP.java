// Stand-in for the Sud mini-game SDK and its wrapper (tech.sud.mgp): no game runtime is bundled and
// the game service is not reachable, so initSDK fails, loadMG gives no game, and the decorators
// only keep the app's listener and state.
package tech.sud.mgp.core;

import android.view.View;

/** What the app calls on a loaded game. */
public interface ISudFSTAPP {
    View getGameView();

    boolean destroyMG();

    boolean pauseMG();

    boolean playMG();

    void updateCode(String code, ISudListenerNotifyStateChange listener);

    void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener);
}
