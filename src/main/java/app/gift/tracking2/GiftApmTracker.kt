/*
 * Reports gift-related analytics events through Analytics.tracker(), either with fixed-path track
 * calls for MP4 device checks and resource downloads, or with report calls that take a string map
 * for gift sends and gift panel actions. Nullable values passed through toString() arrive as the
 * text "null" rather than being left out. Optional parameters in trackGiftSend and trackGift are
 * added only when they are non-null. trackEffectError forwards to trackGiftSend, and no state is
 * kept between calls.
 */
package app.gift.tracking2

import analytics.Analytics
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend

object GiftApmTracker {

    /**
     * Only reports the three flags, each sent as "true" or "false"; nothing is computed here.
     */
    fun trackLowResolutionDevice(
        isVideoSizeSupportH264: Boolean,
        isVideoSizeSupportH265: Boolean,
        isLowResolutionDevice: Boolean
    ) {
        Analytics.tracker().track("/gift/mp4/check_low_resolution_device") {
            put("isVideoSizeSupportH264", isVideoSizeSupportH264.toString())
            put("isVideoSizeSupportH265", isVideoSizeSupportH265.toString())
            put("isLowResolutionDevice", isLowResolutionDevice.toString())
        }
    }

    fun trackDownloadError(giftId: String?, url: String?, msg: String?){
        // The message is wrapped as "download error msg=<msg>", so a null msg is sent as "download
        // error msg=null".
        Analytics.tracker().track("/gift/download/gift_res/error"){
            put("gift_id", giftId.toString())
            put("url", url.toString())
            put("status", "")
            put("msg", "download error msg=$msg" )
        }
    }

    fun trackDownloadSuccess(giftId:String?, url:String?, cost:Long?){
        Analytics.tracker().track("/gift/download/gift_res/success"){
            put("gift_id", giftId.toString())
            put("url", url.toString())
            put("cost", cost.toString())
        }
    }


    /**
     * 上报礼物发送相关的 APM 事件
     *
     * @param apmEvent APM 事件名称（支持动态替换 gift/skill）
     * @param page 来源页面标识
     * @param data 当前礼物发送数据（GiftSend）
     * @param last 上一次发送的礼物数据（GiftSend）
     * @param count 当前队列中的礼物数量
     * @param error 错误信息（可选）

     */
    fun trackGiftSend(
        apmEvent: String,
        page: String? = null,
        data: GiftSend? = null,
        last: GiftSend? = null,
        count: String? = null,
        error: String? = null,
        tag: String? = null,
    ) {
        // The event starts as the given path and changes only for skill effects; replace rewrites
        // every "gift", so "/gift/send" becomes "/skill/send".
        var event = apmEvent
        val para = HashMap<String, String>()

        // 填充 GiftSend 当前数据
        data?.let {
            if (it.isSkillEffect) {
                // 技能效果场景：替换事件名中的 gift → skill
                event = apmEvent.replace("gift", "skill")
                // Every skill field is read through a nullable skillInfo, so a missing skillInfo
                // still sends each key, with the value "null".
                para["skillId"] = it.skillInfo?.skill_id.toString()
                para["skillName"] = it.skillInfo?.skill_name.toString()
                para["hitTimes"] = it.skillInfo?.hit_times.toString()
                para["member"] = it.skillInfo?.member?.id.toString()
                para["target"] = it.skillInfo?.target?.id.toString()
                para["effectId"] = it.skillInfo?.buff_data?.effect_id.toString()
                para["effectDeadline"] = it.skillInfo?.buff_data?.deadline_timestamp.toString()
                para["effectReleaseAt"] = it.skillInfo?.buff_data?.release_timestamp.toString()
            } else {
                // 普通礼物场景
                para["operateId"] = it.hashCode().toString()
                // operateId is this GiftSend's hash code, and effectType is the name of its type,
                // or "null" when the type is null.
                para["effectType"] = it.type?.name.toString()
                para["giftId"] = it.gift?.id.toString()
                para["giftName"] = it.gift?.name.toString()
                para["memberId"] = it.member?.id.toString()
                para["targetId"] = it.target?.id.toString()
                // This is "true" only when both the gift and its face are present.
                para["isFace"] = (it.gift?.face != null).toString()
            }
        }

        // 填充公共信息
        page?.let { para["page"] = it }
        // This uses the same hash code rule as operateId, so it matches the operateId reported
        // earlier for that GiftSend while its hash stays unchanged.
        last?.let { para["last_operateId"] = it.hashCode().toString() }
        count?.let { para["queueCount"] = it }
        error?.let { para["error"] = it }

        tag?.let { para["tag"] = tag }

        // 上报事件
        Analytics.tracker().report(event, para)
    }

    /**
     * A gift effect that failed to play: the send data of the effect with the error text
     * (errorDetail, or msg in the callers' other form), reported like trackGiftSend.
     */
    fun trackEffectError(
        event_path: String,
        page_id: String? = null,
        gift: GiftSend? = null,
        errorDetail: String? = null,
        msg: String? = null,
        tag: String? = null,
    ) = trackGiftSend(event_path, page_id, gift, error = errorDetail ?: msg, tag = tag)

    /**
     * Fills the map in a fixed order: gift fields first, then each non-null context value under
     * its own key, then query, and finally the report.
     */
    fun trackGift(
        apmEvent: String,
        gift: Gift?,
        targetId: String? = null, // 接收礼物的用户ID
        sceneType: String? = null,
        boxCategory: String? = null,
        sceneID: String? = null, //礼物所属场景ID
        panelName: String? = null, // 礼物面板名称
        recomId: String? = null, // 推荐业务ID
        panelType: String? = null,
        errorMsg: String? = null,
        errorCode: String? = null,
        query: ((HashMap<String, String>) -> Unit)? = null
    ) {


        val para = HashMap<String, String>()

        // 填充 Gift 数据
        gift?.let {
            para["operateId"] = it.hashCode().toString()
            para["giftId"] = it.id.toString()
            // A null name is sent as empty text, unlike the other fields here, which become
            // "null".
            para["giftName"] = it.name ?: ""
            para["giftCount"] = it.count.toString()
            para["giftPrice"] = it.price.toString()
            para["giftCategory"] = it.category.toString()
        }

        targetId?.let{ para["targetId"] = it }
        sceneType?.let{ para["sceneType"] = it }
        boxCategory?.let{ para["boxCategory"] = it }
        sceneID?.let{ para["sceneID"] = it }
        panelName?.let{ para["panelName"] = it }
        recomId?.let{ para["recomId"] = it }
        panelType?.let{ para["panelType"] = it }
        errorCode?.let{ para["errorCode"] = it }
        errorMsg?.let{ para["errorMsg"] = it }


        // query runs last on the filled map, so it can add keys or overwrite any key set above,
        // such as giftId.
        query?.invoke(para)

        // 上报事件
        Analytics.tracker().report(apmEvent, para)
    }

}
