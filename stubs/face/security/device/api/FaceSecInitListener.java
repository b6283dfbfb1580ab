// Stand-in for the face SDK's own device-security module (face.security.device.api), the twin of the
// device-security stand-in in net.security.device.api: the risk service is not reachable through
// it, so initialisation ends with CODE_NETWORK_ERROR and no session token is given.
package face.security.device.api;

public interface FaceSecInitListener {
    void onInitFinish(int code);
}
