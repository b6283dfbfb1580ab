// Stand-in for the Sud mini-game SDK and its wrapper (tech.sud.mgp): no game runtime is bundled and
// the game service is not reachable, so initSDK fails, loadMG gives no game, and the decorators
// only keep the app's listener and state.
package tech.sud.mgp.SudMGPWrapper.decorator;

import tech.sud.mgp.core.ISudFSMMG;

/** Receives the game runtime's calls and hands them to the app's listener. */
public class SudFSMMGDecorator implements ISudFSMMG {
    private SudFSMMGListener listener;
    private String captainUserId;

    public void setSudFSMMGListener(SudFSMMGListener listener) {
        this.listener = listener;
    }

    public String getCaptainUserId() {
        return captainUserId;
    }

    public void destroyMG() {
        captainUserId = null;
        listener = null;
    }

    @Override
    public void onGameLog(String str) {
        SudFSMMGListener l = listener;
        if (l != null) l.onGameLog(str);
    }

    @Override
    public void onGameStarted() {
        SudFSMMGListener l = listener;
        if (l != null) l.onGameStarted();
    }

    @Override
    public void onGameDestroyed() {
        SudFSMMGListener l = listener;
        if (l != null) l.onGameDestroyed();
    }
}
