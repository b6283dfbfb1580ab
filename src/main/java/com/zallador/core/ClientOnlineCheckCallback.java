/*
 * Runs once a preceding call succeeds and brings a visitor online. It looks the visitor up in the
 * local database by clientId. If the visitor is found, it becomes ChatManager's current client and
 * the visit id is refreshed, with the outcome sent to the caller through a
 * ClientOnlineResultCallback. If not, the visitor is fetched over HTTP, and this object is wrapped
 * into the fetch callbacks so the flow can go on afterwards.
 */
package com.zallador.core;

import com.zallador.core.bean.MXClient;
import com.zallador.core.callback.OnClientOnlineCallback;
import com.zallador.core.callback.SuccessCallback;

/**
 * 访客上线
 */
public final class ClientOnlineCheckCallback extends SuccessCallback {
    public final MXManager manager;
    public final String clientId;
    public final OnClientOnlineCallback onlineCallback;

    public ClientOnlineCheckCallback(MXManager manager, final String clientId, final OnClientOnlineCallback callback) {
        this.manager = manager;
        this.clientId = clientId;
        this.onlineCallback = callback;
    }

    @Override
    public final void onSuccess() {

        MXClient currentClient;
        MXClient dbClient = manager.dbManager.getClient(clientId);
        // A stored visitor whose trackId differs from the current client's is a different visitor,
        // so the current agent is cleared rather than carried over; ChatManager.currentClient is
        // dereferenced here.
        if (dbClient != null && !dbClient.getTrackId().equals(ChatManager.currentClient.getTrackId())) {
            //访客已变更，清空当前客服
            MXManager.chatManager.setCurrentAgent2(null);
        }
        // currentClient simply takes dbClient, null included, and that null picks the branch
        // below.
        if (dbClient != null) {
            currentClient = dbClient;
        } else {
            currentClient = null;
        }
        if (currentClient != null) {
            ChatManager chatManager = MXManager.chatManager;
            chatManager.setCurrentClient(currentClient);
            chatManager.refreshVisitId(manager.dbManager, false, new ClientOnlineResultCallback(onlineCallback));
        } else {
            ChatManager chatManager = MXManager.chatManager;
            String str = clientId;
            FetchClientOnlineCallback fetchCallback = new FetchClientOnlineCallback(this);
            // The 1 is the retry count handed to fetchClient; RetryGetClientCallback passes it on
            // lowered by one on each retry.
            chatManager.httpClient.fetchClient(str, 1, new ClientInitCallback2(chatManager, fetchCallback));
        }
    }
}
