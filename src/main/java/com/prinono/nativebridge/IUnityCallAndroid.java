/*
 * Callbacks the Unity side reaches through NativePlugin: supplying game info as JSON, and
 * reporting unload readiness and quit requests.
 */
package com.prinono.nativebridge;

import org.json.JSONObject;

public interface IUnityCallAndroid {
    /**
     * 获取Android的GameInfo
     */
    public JSONObject getGameInfo();

    /**
     * 通知Android，Unity已经准备好卸载
     */
    public void OnUnityUnloadReady();
    
    /**
     * 通知Android，Unity请求退出
     */
    public void unityQuitRequest();
}
