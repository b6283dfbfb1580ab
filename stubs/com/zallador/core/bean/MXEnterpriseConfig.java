// Stand-in for the customer-service chat SDK (com.zallador mixdesk): the enterprise's settings that
// the SDK caches (the robot's public nickname and avatar).
package com.zallador.core.bean;

public class MXEnterpriseConfig {
    public String public_nickname;
    public String avatar;
}
