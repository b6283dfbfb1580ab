// Stand-in for a part of the customer-service SDK that the tree's SDK files call but don't hold; written from those calls.
package com.zallador.core;

import com.zallador.core.callback.OnRegisterDeviceTokenCallback;

/**
 * Hears the device-token registration that ConversationMessagesCallback sends: success stores the
 * current client's "mq_isRegisterDeviceTokenSuc" flag, so it is not sent again; after a failure the
 * flag stays false and the next assignment tries again.
 */
public final class DeviceTokenCallback implements OnRegisterDeviceTokenCallback {
    @Override
    public void onSuccess() {
        ChatManager.preferences.putBoolean(
                ChatManager.preferences.clientKey(ChatManager.currentClient, "mq_isRegisterDeviceTokenSuc"), true);
    }

    @Override
    public void onFailure(int code, String message) {
    }
}
