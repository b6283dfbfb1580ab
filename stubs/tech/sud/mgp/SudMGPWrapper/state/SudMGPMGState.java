// Stand-in for the Sud mini-game SDK and its wrapper (tech.sud.mgp): no game runtime is bundled and
// the game service is not reachable, so initSDK fails, loadMG gives no game, and the decorators
// only keep the app's listener and state.
package tech.sud.mgp.SudMGPWrapper.state;

/** The game's state messages, parsed from the JSON the game sends. */
public class SudMGPMGState {
    public static class MGCommonGameCreateOrder {
        public String cmd;
        public String fromUid;
        public String toUid;
        public long value;
        public String payload;
    }

    public static class MGCommonGameGetScore {
    }

    public static class MGCommonGameSettle {
        public int gameMode;
        public String gameRoundId;
    }

    public static class MGCommonGameState {
        public int gameState;
    }

    public static class MGCommonSelfClickCancelJoinBtn {
    }

    public static class MGCommonSelfClickJoinBtn {
        public int seatIndex;
    }

    public static class MGCommonWorstTeammate {
        public String uid;
    }

    public static class MGCommonPlayerIn {
        public boolean isIn;
        public int teamId;
        public int reason;
        public String kickUID;
    }

    public static class MGCommonSelfClickGamePlayerIcon {
        public String uid;
    }

    public static class MGCommonSelfTurnStatus {
        public boolean isTurn;
        public String uid;
    }
}
