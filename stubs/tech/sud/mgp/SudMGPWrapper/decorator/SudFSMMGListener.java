// Stand-in for the Sud mini-game SDK and its wrapper (tech.sud.mgp): no game runtime is bundled and
// the game service is not reachable, so initSDK fails, loadMG gives no game, and the decorators
// only keep the app's listener and state.
package tech.sud.mgp.SudMGPWrapper.decorator;

import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState;
import tech.sud.mgp.core.ISudFSMStateHandle;

/** The game events the app may handle; each has a do-nothing default. */
public interface SudFSMMGListener {
    default void onGameLog(String str) {}

    default void onGameLoadingProgress(int stage, int retCode, int progress) {}

    default void onGameStarted() {}

    default void onGameDestroyed() {}

    default void onExpireCode(ISudFSMStateHandle handle, String dataJson) {}

    default void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson) {}

    default void onGetGameCfg(ISudFSMStateHandle handle, String dataJson) {}

    default boolean onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson) { return false; }

    default void onGameSceneHide(ISudFSMStateHandle handle, String dataJson) {}

    default void onGameMGCommonGameCreateOrder(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameCreateOrder model) {}

    default void onGameMGCommonGameGetScore(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameGetScore model) {}

    default void onGameMGCommonGamePlayerScore(ISudFSMStateHandle handle, String dataJson) {}

    default void onGameMGCommonGameSettle(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameSettle model) {}

    default void onGameMGCommonGameState(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameState model) {}

    default void onGameMGCommonSelfClickCancelJoinBtn(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickCancelJoinBtn model) {}

    default void onGameMGCommonSelfClickJoinBtn(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickJoinBtn model) {}

    default void onGameMGCommonWorstTeammate(ISudFSMStateHandle handle, SudMGPMGState.MGCommonWorstTeammate model) {}

    default void onPlayerMGCommonPlayerIn(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerIn model) {}

    default void onPlayerMGCommonSelfClickGamePlayerIcon(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonSelfClickGamePlayerIcon model) {}

    default void onPlayerMGCommonSelfTurnStatus(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonSelfTurnStatus model) {}
}
