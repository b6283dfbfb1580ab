/*
 * Describes where members' seats and mics are placed. Every method has a no-op or null default, so
 * implementers override only what they support.
 */
package app.mic

import android.graphics.PointF
import com.alrivio.core.common.data.gift.MicPositionInfo
import com.alrivio.core.common.data.member.Member

interface MicSeatLayout {
    fun reset() {}
    fun refresh() {}
    fun getSeatPositions(receivers: List<Member>?): List<PointF>? = null
    fun getSeatPosition(member: Member?): PointF? = null
    fun getMicPositions(receivers: List<Member>?): List<MicPositionInfo>? = null
}
