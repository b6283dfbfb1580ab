// Stand-in for the Sud mini-game SDK and its wrapper (tech.sud.mgp): no game runtime is bundled and
// the game service is not reachable, so initSDK fails, loadMG gives no game, and the decorators
// only keep the app's listener and state.
package tech.sud.mgp.SudMGPWrapper.model;

/** The game configuration sent to the game as JSON: the mode and which built-in controls to hide. */
public class GameConfigModel {
    public int gameMode = 1;
    public GameUi ui = new GameUi();

    public static class GameUi {
        public Control lobby_players = new Control();
        public Control lobby_game_setting = new Control();
        public Control join_btn = new Control();
        public Control cancel_join_btn = new Control();
        public Control ready_btn = new Control();
        public Control cancel_ready_btn = new Control();
        public Control start_btn = new Control();
        public Control game_setting_select_pnl = new Control();
    }

    public static class Control {
        public boolean hide;
        public boolean custom;
    }
}
