// Stand-in for the customer-service chat SDK (com.zallador mixdesk): one visitor (client) of the
// service: the ids the service gave it, kept as the SDK's code sets and reads them.
package com.zallador.core.bean;

public class MXClient {
    private final String deviceId;
    private final String customizedId;
    private final String trackId;
    private String browserId;
    private final String enterpriseId;
    private String visitId;
    private String visitPageId;
    private final String name;
    private final String userToken;

    public MXClient(String deviceId, String customizedId, String trackId, String browserId, String enterpriseId,
                    String visitId, String name, String userToken) {
        this.deviceId = deviceId;
        this.customizedId = customizedId;
        this.trackId = trackId;
        this.browserId = browserId;
        this.enterpriseId = enterpriseId;
        this.visitId = visitId;
        this.name = name;
        this.userToken = userToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getCustomizedId() {
        return customizedId;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getBrowserId() {
        return browserId;
    }

    public void setBrowserId(String browserId) {
        this.browserId = browserId;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public String getVisitPageId() {
        return visitPageId;
    }

    public void setVisitPageId(String visitPageId) {
        this.visitPageId = visitPageId;
    }

    public String getName() {
        return name;
    }

    public String getUserToken() {
        return userToken;
    }
}
