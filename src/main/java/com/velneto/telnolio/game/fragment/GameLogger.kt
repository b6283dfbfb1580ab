package com.velneto.telnolio.game.fragment

import gamelog.DefaultGameLogger

class GameLogger {

    /**
     * The companion is named LogHelper, so callers can use GameLogger.log. The tag is always
     * "TelnoLioGameFragment".
     */
    companion object LogHelper {

        fun log(msg: String) {
            DefaultGameLogger.logDebug("TelnoLioGameFragment", msg, true)
        }
    }
}
