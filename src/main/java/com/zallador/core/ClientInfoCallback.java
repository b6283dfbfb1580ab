/*
 * Relays the result of fetching client info to a visit callback. On success it records the refresh
 * time and updates the current client's browser, visit page and visit identifiers. It then
 * persists the client, and only after that passes the client id on. Failures are forwarded
 * unchanged.
 */
package com.zallador.core;

import com.zallador.core.bean.MXClient;
import com.zallador.core.callback.OnGetClientCallback;
import com.zallador.core.callback.OnGetMQClientIdCallBackOn;

public final class ClientInfoCallback implements OnGetClientCallback {

    public final OnGetMQClientIdCallBackOn callback;

    public final ChatManager session;

    public ClientInfoCallback(ChatManager session, ClientVisitCallback visitCallback) {
        this.session = session;
        callback = visitCallback;
    }

    @Override
    public final void onFailure(int code, String message) {
        callback.onFailure(code, message);
    }

    @Override
    public final void onSuccess(boolean update, String customerId, String clientId, String sessionToken, String browserId, String visitPageId, String visitId) {
        long l = System.currentTimeMillis();
        // The timestamp is stored under a key scoped to the current client, so each client keeps
        // its own last-refresh time.
        ChatManager.preferences.putLong(ChatManager.preferences.clientKey(ChatManager.currentClient, "mq_lastRefreshVisitIdTime"), l);
        ChatManager.preferences.saveClientString(ChatManager.currentClient, "");
        ChatManager.currentClient.setBrowserId(browserId);
        ChatManager.currentClient.setVisitId(visitId);
        ChatManager.currentClient.setVisitPageId(visitPageId);
        session.clientStore.saveClient(ChatManager.currentClient);
        callback.onSuccess(clientId);
    }
}
