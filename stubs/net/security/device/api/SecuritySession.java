// Stand-in for the Aliyun device-security SDK (net.security.device.api): the risk service is not
// reachable through it, so initialisation ends with CODE_NETWORK_ERROR and no session token is given.
package net.security.device.api;

public class SecuritySession {
    public int code;
    public String session;

    public SecuritySession(int code, String session) {
        this.code = code;
        this.session = session;
    }
}
