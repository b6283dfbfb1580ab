/*
 * Builds JSON payloads for mic-room report events. buildJson maps each optional argument to a
 * snake_case key, leaves out arguments that are null, and hands the on-mic list to buildMicAreas.
 * buildMicAreas turns each OnMicInfo into a nested object inside a JSONArray. Nothing is kept
 * between calls, and each call builds fresh objects.
 */
package app.room.report

import com.cydanix.feature.common.bean.bean.OnMicInfo
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MicEventReport {
    /**
     * Each constant carries its lowercase string form in value.
     */
    enum class EventType(val value: String) {
        EXPOSE("expose"),
        ENTER("enter"),
        CLICK("click"),
    }

    /**
     * MicEventReport 构建器
     */
    companion object {

        /**
         * 构建MicEventReport
         * @param actionName 上报事件
         */
        fun buildJson(
            actionName: String,
            recomid: String? = null,
            userId: String? = null,
            roomId: Int? = null,
            anchorId: String? = null,
            sceneType: String? = null,
            onlineCount: Int? = null,
            familyNameplates: String? = null,
            familyLevel: Int? = null,
            roomType: Int? = null,
            totalMicCount: Int? = null,
            onMicCount: Int? = null,
            openMicCount: Int? = null,
            onMicList: List<OnMicInfo>? = null,
            leaderRole: Int? = null,
            cgy: Int? = null,
            joinLimit: Int? = null,
            familyIsFull: Boolean? = null,
            exposeTime: Long? = null,
            hotValue: Long? = null,
            hostIsBeam: Int? = null,
            page: Int? = null,
            pageIndex: Int? = null,
            text: String? = null,
        ): JSONObject {
            // A null argument never produces a key: guarded arguments are skipped by their if, and
            // unguarded ones rely on JSONObject.put removing the mapping when given null. For
            // example, with only actionName = "click" and roomId = 5, the result holds just
            // action_name and room_id.
            val json = JSONObject()
            json.put("action_name", actionName)

            json.put("recom_id", recomid)
            json.put("user_id", userId)
            if (roomId != null) json.put("room_id", roomId)
            json.put("anchor_id", anchorId)
            json.put("scene_type", sceneType)
            // The key live_count differs from the parameter name onlineCount; likewise roomType is
            // written as room_mode.
            if (onlineCount != null) json.put("live_count", onlineCount)
            json.put("family_nameplates", familyNameplates)
            if (familyLevel != null)json.put("family_level",familyLevel)
            if (roomType != null) json.put("room_mode", roomType)
            if (totalMicCount != null)json.put("total_mic_count", totalMicCount)
            if (onMicCount != null)json.put("on_mic_count",onMicCount)
            if (openMicCount != null) json.put("open_mic_count", openMicCount)

            val micAreasArray = buildMicAreas(onMicList)
            // An absent or empty onMicList makes buildMicAreas return null, so mic_areas is left
            // out rather than written as an empty array.
            if (micAreasArray != null) json.put("mic_areas", micAreasArray)
            if (leaderRole != null) json.put("leader_role", leaderRole)
            if (cgy != null) json.put("cgy", cgy)
            if (joinLimit != null) json.put("join_limit", joinLimit)
            json.put("family_is_full",familyIsFull)
            if (exposeTime != null) json.put("expose_time", exposeTime)
            if (hotValue != null) json.put("hot_value", hotValue)
            if (hostIsBeam != null)json.put("host_is_beam",hostIsBeam)

            if (page != null)json.put("page", page)
            if (pageIndex != null) json.put("page_index", pageIndex)
            json.put("text", text)

            return json
        }

        @Throws(JSONException::class)
        fun buildMicAreas(list: List<OnMicInfo>?): JSONArray? {
            if (list.isNullOrEmpty()) return null
            val array = JSONArray()
            for (item in list) {
                val itemObj = JSONObject()
                // Each optional OnMicInfo field is written only when non-null, converted with
                // toInt or toLong; the array keeps the input list's order.
                item.mic_num?.let { itemObj.put("mic_num", it.toInt()) }
                item.state?.let { itemObj.put("state", it.toInt()) }

                // uid and mic_create_ts are put as given, with no null check or conversion.
                itemObj.put("uid", item.uid)
                item.member_id?.let { itemObj.put("member_id", it.toInt()) }
                item.mic_switch_nature?.let { itemObj.put("mic_switch_nature", it.toInt()) }
                item.income_value?.let { itemObj.put("income_value", it.toLong()) }
                itemObj.put("mic_create_ts", item.mic_create_ts)

                array.put(itemObj)
            }
            return array
        }
    }
}
