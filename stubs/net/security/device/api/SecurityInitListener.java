// Stand-in for the Aliyun device-security SDK (net.security.device.api): it has no remote side to
// reach, so initialisation succeeds (CODE_SUCCESS) and the session token is made on the device, from
// the app key, the package and the device's Android id; the app sends it to its own server.
package net.security.device.api;

public interface SecurityInitListener {
    void onInitFinish(int code);
}
