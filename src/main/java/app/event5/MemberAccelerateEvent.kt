/*
 * Event carrying a member and an accelerate flag, both nullable and mutable.
 */
package app.event5

import app.event.EventBase
import com.alrivio.core.common.data.live.DranoLorMember

class MemberAccelerateEvent(var member: DranoLorMember?, var accelerate: Boolean?) : EventBase()
