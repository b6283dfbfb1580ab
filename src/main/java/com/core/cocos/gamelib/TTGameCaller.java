/*
 * A lazily created shared object over JsbBridgeWrapper that registers and removes script event
 * listeners by event name and dispatches named events to the script side, with or without one
 * string argument.
 */
package com.core.cocos.gamelib;

import com.cocos.lib.JsbBridgeWrapper;

public class TTGameCaller {
    private static TTGameCaller instance;
    private JsbBridgeWrapper jsb;

    public TTGameCaller() {
        this.jsb = JsbBridgeWrapper.getInstance();
    }

    /**
     * Creates the instance on the first call and returns it after that; the public constructor
     * still allows separate instances.
     */
    public static TTGameCaller getInstance() {
        if (instance == null) instance = new TTGameCaller();
        return instance;
    }

    public void addListener(String eventName, JsbBridgeWrapper.OnScriptEventListener callback) {
        jsb.addScriptEventListener(eventName, callback);
    }

    public void callMethod(String eventName) {
        jsb.dispatchEventToScript(eventName);
    }

    public void removeAllListeners() {
        jsb.removeAllListeners();
    }

    public void removeListener(String eventName) {
        // Removes every listener registered under eventName, not a single callback.
        jsb.removeAllListenersForEvent(eventName);
    }

    public void callMethod(String eventName, String arg) {
        jsb.dispatchEventToScript(eventName, arg);
    }
}
