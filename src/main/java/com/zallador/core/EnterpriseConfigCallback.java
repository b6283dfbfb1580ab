/*
 * Handles the enterprise-config response. A non-null JSON stamps the refresh time that throttles
 * refreshEnterpriseConfig, caches the raw JSON, creates the manager's config if absent, fills it
 * from the response and posts the success runnable on the manager's handler. A null response posts
 * DelayedUnknownErrorNotifier on ApiClient's handler instead.
 */
package com.zallador.core;

import android.text.TextUtils;

import com.zallador.core.bean.MXEnterpriseConfig;

import okhttp3.Response;

import org.json.JSONObject;

public final class EnterpriseConfigCallback implements ResponseCallback {
    public final FailureOnlyCallback callback;
    public final ApiClient httpClient;

    public EnterpriseConfigCallback(ApiClient httpClient, FailureOnlyCallback callback) {
        this.httpClient = httpClient;
        this.callback = callback;
    }

    @Override
    public final void onResponse(JSONObject response, Response httpResponse) {
        if (response != null) {
            // The callback is cast to RefreshEnterpriseConfigCallback, so any other
            // FailureOnlyCallback passed in throws ClassCastException here.
            RefreshEnterpriseConfigCallback refreshEnterpriseConfigCallback = (RefreshEnterpriseConfigCallback) callback;
            refreshEnterpriseConfigCallback.manager.preferences.putLong(ChatManager.preferences.enterpriseKey(ChatManager.currentClient, "last_refresh_ent_config"),
                    System.currentTimeMillis());
            refreshEnterpriseConfigCallback.manager.preferences.putString(ChatManager.preferences.enterpriseKey(ChatManager.currentClient, "mq_enterprise_config"), response.toString());
            // A missing config is first created and filled from the cached JSON string; parse
            // errors are ignored, and the response is applied below in every case.
            if (refreshEnterpriseConfigCallback.manager.enterpriseConfig == null) {
                refreshEnterpriseConfigCallback.manager.enterpriseConfig = new MXEnterpriseConfig();
                String enterpriseKey = ChatManager.preferences.enterpriseKey(ChatManager.currentClient, "mq_enterprise_config");

                String entConfigStr = ChatManager.preferences.sharedPreferences.getString(enterpriseKey, "");
                if (!TextUtils.isEmpty(entConfigStr)) {
                    try {
                        JSONObject entConfigJson = new JSONObject(entConfigStr);
                        JsonMapConverter.populateEnterpriseConfig(refreshEnterpriseConfigCallback.manager.enterpriseConfig, entConfigJson);
                    } catch (Exception e) {
                    }
                }
            }
            JsonMapConverter.populateEnterpriseConfig(refreshEnterpriseConfigCallback.manager.enterpriseConfig, response);
            // Without an outer callback nothing is posted; the config is still updated and cached.
            if (refreshEnterpriseConfigCallback.callback != null) {
                EnterpriseConfigSuccessRunnable runnable = new EnterpriseConfigSuccessRunnable(refreshEnterpriseConfigCallback);
                refreshEnterpriseConfigCallback.manager.handler.post(runnable);
                return;
            }
            return;
        }
        httpClient.handler.post(new DelayedUnknownErrorNotifier(this));
    }
}
