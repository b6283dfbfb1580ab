/*
 * Continues refreshVisitId. Success and failure do the same thing: both build visit_id, track_id
 * and ent_id from currentClient and start syncDevInfo with a ScheduleClientInfoCallback, so a
 * failed visit-id fetch does not stop the flow. The returned id and the error details are not
 * used; everything is read again from currentClient.
 */
package com.zallador.core;

import com.zallador.core.callback.OnGetMQClientIdCallBackOn;

import java.util.HashMap;

public final class ClientVisitCallback implements OnGetMQClientIdCallBackOn {
    public final AgentConversationCallback callback;
    public final ChatManager manager;

    public ClientVisitCallback(ChatManager manager, ClientStore clientStore, boolean forceRefresh, AgentConversationCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String t) {
        String trackId = ChatManager.currentClient.getTrackId();
        String visitId = ChatManager.currentClient.getVisitId();
        String enterpriseId = ChatManager.currentClient.getEnterpriseId();
        HashMap params = new HashMap();
        params.put("visit_id", visitId);
        params.put("track_id", trackId);
        // The enterprise id must be numeric; Long.valueOf throws NumberFormatException otherwise.
        params.put("ent_id", Long.valueOf(enterpriseId));
        manager.syncDevInfo(ChatManager.currentClient.getTrackId(),
                new ScheduleClientInfoCallback(manager, params, callback));
    }

    @Override
    public final void onFailure(int code, String message) {
        String trackId = ChatManager.currentClient.getTrackId();
        String visitId = ChatManager.currentClient.getVisitId();
        String enterpriseId = ChatManager.currentClient.getEnterpriseId();
        HashMap params = new HashMap();
        params.put("visit_id", visitId);
        params.put("track_id", trackId);
        params.put("ent_id", Long.valueOf(enterpriseId));
        manager.syncDevInfo(ChatManager.currentClient.getTrackId(),
                new ScheduleClientInfoCallback(manager, params, callback));
    }
}
