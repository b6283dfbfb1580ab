// Stand-in for the customer-service chat SDK (com.zallador mixdesk): hears whether the push device
// token was registered with the service (or unregistered).
package com.zallador.core.callback;

public interface OnRegisterDeviceTokenCallback extends SimpleCallback {
}
