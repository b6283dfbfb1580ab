package com.core.cocos.gamelib.interfaces;

/**
 * Callbacks of one game load through TTGameLoader. Each passes a short text about the step
 * (an error message for the failures).
 */
public interface IGameLoadProcess {
    void onGameDownloadFailed(String arg);

    void onGameEnd(String arg);

    void onGameLaunchFailed(String arg);

    void onGameLaunchSuccess(String arg);

    void onGameLoadFailed(String arg);

    void onGameLoadSuccess(String arg);
}
