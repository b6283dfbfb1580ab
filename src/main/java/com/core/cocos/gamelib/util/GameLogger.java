package com.core.cocos.gamelib.util;

import app.log2.LogFacade;

/**
 * Log lines of the Cocos game host (activity and fragments): handed to the app's log.
 */
public final class GameLogger {
    private GameLogger() {
    }

    public static void i(String tag, String msg) {
        LogFacade.INSTANCE.i(tag, msg);
    }
}
