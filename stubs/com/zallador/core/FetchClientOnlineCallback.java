// Stand-in for a part of the customer-service SDK that the tree's SDK files call but don't hold; written from those calls.
package com.zallador.core;

import com.zallador.core.bean.MXClient;
import com.zallador.core.callback.OnGetMQClientIdCallBackOn;

/**
 * Brings a visitor online once the service has given its client: as ClientOnlineCheckCallback does
 * for a stored client, the fetched one becomes current and its visit id is refreshed; failure goes
 * to the online callback.
 */
public final class FetchClientOnlineCallback implements OnGetMQClientIdCallBackOn {
    public final ClientOnlineCheckCallback owner;

    public FetchClientOnlineCallback(ClientOnlineCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String trackId) {
        MXClient client = owner.manager.dbManager.getClient(trackId);
        ChatManager chatManager = MXManager.chatManager;
        ChatManager.setCurrentClient(client);
        chatManager.refreshVisitId(owner.manager.dbManager, false, new ClientOnlineResultCallback(owner.onlineCallback));
    }

    @Override
    public void onFailure(int code, String message) {
        owner.onlineCallback.onFailure(code, message);
    }
}
