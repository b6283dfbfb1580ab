// Stand-in for the Cocos Creator runtime (com.cocos.lib / com.cocos.service). No engine library is
// bundled, so nothing is loaded or rendered: native handles stay 0, native calls do nothing, and
// events to the game script find no script to reach.
package com.cocos.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsbBridgeWrapper {
    public interface OnScriptEventListener {
        void onScriptEvent(String arg);
    }

    private static final JsbBridgeWrapper INSTANCE = new JsbBridgeWrapper();
    private final Map<String, List<OnScriptEventListener>> listeners = new HashMap<>();

    public static JsbBridgeWrapper getInstance() {
        return INSTANCE;
    }

    public synchronized void addScriptEventListener(String eventName, OnScriptEventListener listener) {
        List<OnScriptEventListener> list = listeners.get(eventName);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(eventName, list);
        }
        list.add(listener);
    }

    public synchronized boolean removeScriptEventListener(String eventName, OnScriptEventListener listener) {
        List<OnScriptEventListener> list = listeners.get(eventName);
        return list != null && list.remove(listener);
    }

    public synchronized void removeAllListenersForEvent(String eventName) {
        listeners.remove(eventName);
    }

    public synchronized void removeAllListeners() {
        listeners.clear();
    }

    /** Called when the game script sends an event; hands its argument to each listener. */
    public void triggerScriptEvent(String eventName, String arg) {
        List<OnScriptEventListener> list;
        synchronized (this) {
            List<OnScriptEventListener> l = listeners.get(eventName);
            list = l == null ? new ArrayList<>() : new ArrayList<>(l);
        }
        for (OnScriptEventListener listener : list) listener.onScriptEvent(arg);
    }

    /** No game script runs, so the event reaches nobody. */
    public void dispatchEventToScript(String eventName) {
        dispatchEventToScript(eventName, null);
    }

    public void dispatchEventToScript(String eventName, String arg) {
        Log.w("JsbBridgeWrapper", "no Cocos engine: event " + eventName + " not delivered");
    }
}
