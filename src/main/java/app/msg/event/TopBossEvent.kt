/*
 * Event carrying an optional TopBossLingBean that can be reassigned later.
 */
package app.msg.event

import app.event.EventBase
import com.cydanix.msg.msg_common.bean.TopBossLingBean

class TopBossEvent(var data: TopBossLingBean?) : EventBase()
