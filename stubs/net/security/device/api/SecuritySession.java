// Stand-in for the Aliyun device-security SDK (net.security.device.api): it has no remote side to
// reach, so initialisation succeeds (CODE_SUCCESS) and the session token is made on the device, from
// the app key, the package and the device's Android id; the app sends it to its own server.
package net.security.device.api;

public class SecuritySession {
    public int code;
    public String session;

    public SecuritySession(int code, String session) {
        this.code = code;
        this.session = session;
    }
}
