/*
 * Turns a room snapshot into the JSON payload of an enter-room event report. buildEnterReport
 * fills in event, user, room and scene fields, and passes only occupied mic slots to
 * buildMicAreas, which writes each slot as one array entry. Optional room fields are written only
 * when they are non-null, so readers must allow for absent keys.
 */
package dranolor.report

import app.auth5.AuthManager
import app.date.TimeUtils
import app.room.report.MicEventReport
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import org.json.JSONArray
import org.json.JSONObject

class DranoLorReporter {
    companion object {

        // 构建麦位区域列表
        fun buildMicAreas(micAreas: List<PublicLiveMicStateInfo>?): JSONArray {
            val ja = JSONArray()
            // A null list yields an empty array rather than null, so the caller can always put the
            // result under mic_areas.
            if (micAreas == null) return ja

            for (micInfo in micAreas) {
                val jo = JSONObject()
                // Nullable slot fields are added only when set, while uid and mic_create_ts are
                // put on every entry.
                micInfo.mic_num?.let { jo.put("mic_num", it) }
                micInfo.state?.let { jo.put("state", it) }
                jo.put("uid", micInfo.uid)
                micInfo.member_id?.let { jo.put("member_id", it) }
                micInfo.mic_switch_nature?.let { jo.put("mic_switch_nature", it) }
                micInfo.income_value?.let { jo.put("income_value", it) }
                jo.put("mic_create_ts", micInfo.mic_create_ts)
                ja.put(jo)
            }
            return ja
        }

        // 构建进房上报内容
        fun buildEnterReport(
            recommId: String?,
            sceneType: String,
            roomInfo: DranoLorRoom
        ): JSONObject {
            val leaderId = roomInfo.ext?.leader?.id
            val alreadyOnWheat = roomInfo.mic_areas
                ?.filter { it.uid?.isNotEmpty() == true }
                ?.any { (leaderId == null || leaderId.isBlank()) && it.uid == leaderId } == true

            val content = JSONObject()
            content.put("action_name", MicEventReport.EventType.ENTER.value)
            content.put("recom_id", recommId)
            content.put("user_id", AuthManager.userId)

            roomInfo.id?.let { content.put("room_id", it) }
            content.put("anchor_id", roomInfo.ext?.leader?.id)
            content.put("scene_type", sceneType)

            roomInfo.live_count?.let { content.put("live_count", it) }
            roomInfo.mode?.let { content.put("room_mode", it) }
            roomInfo.mode_mic_total?.let { content.put("total_mic_count", it) }

            // A slot counts as occupied when its uid is non-null and non-empty; with three slots
            // and one uid set, on_mic_count is 1. If mic_areas is null, on_mic_count is left out
            // and mic_areas gets an empty array.
            val mics = roomInfo.mic_areas
                ?.filter { it.uid?.isNotEmpty() == true }
                ?.also {
                    content.put("on_mic_count", it.size)
                }

            content.put("mic_areas", buildMicAreas(mics))

            roomInfo.ext?.leader?.family_role?.let {
                content.put("leader_role", it)
            }

            roomInfo.family_join_limit?.let { content.put("join_limit", it) }

            // expose_time is written whenever ext is present, even if ext has no leader.
            if (roomInfo.ext != null) {
                content.put("expose_time", TimeUtils.c())
            }

            content.put("host_is_beam", if (alreadyOnWheat) 1 else 0)

            return content
        }
    }
}
