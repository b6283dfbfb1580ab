/*
 * Event carrying one member's damage info, which may be null.
 */
package app.event5

import app.event.EventBase
import com.cydanix.dranolor.dranolor_api.bean.packetrain.MemberDamageInfo

class HurtRoleEvent(var hurtRole: MemberDamageInfo?) : EventBase()
