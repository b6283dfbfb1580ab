// Stand-in for the Aliyun device-security SDK (net.security.device.api): the risk service is not
// reachable through it, so initialisation ends with CODE_NETWORK_ERROR and no session token is given.
package net.security.device.api;

public interface SecurityInitListener {
    void onInitFinish(int code);
}
