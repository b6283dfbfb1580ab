// Stand-in for the Sud mini-game SDK and its wrapper (tech.sud.mgp): no game runtime is bundled and
// the game service is not reachable, so initSDK fails, loadMG gives no game, and the decorators
// only keep the app's listener and state.
package tech.sud.mgp.core;

/** What the game runtime calls on the app. */
public interface ISudFSMMG {
    void onGameLog(String str);

    void onGameStarted();

    void onGameDestroyed();
}
