/*
 * Sends gift panel analytics events and writes feature log lines for gift panel actions. The two
 * methods that send events map the room scene to a text label and build a BaseEvent with string
 * properties. They hand that event to the AnalyticsApi plugin, which is looked up from
 * AnalyticsSdk on each call, and drop the event when no plugin is found. No state is kept between
 * calls.
 */
package app.gift.tracking

import app.analytics3.AnalyticsSdk
import app.gift6.GiftConstants
import app.room.panel.GiftMode
import app.room.panel.RoomScene
import com.alrivio.business.gift.common.bean.JalleRaBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.member.Member
import analytics.AnalyticsApi
import statistics.BaseEvent

object GiftTrackingHelper {
    /**
     * Log tag equal to this object's simple class name, used in every feature log line here.
     */
    private val TAG = javaClass.simpleName
    private val analyticsApi: AnalyticsApi? = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)

    fun trackMemberAvatarClick(member: Member?) {
        GiftConstants.featureLogger.info(TAG, "trackClickMemberAvatar:: ")
    }

    fun trackMemberDescClick(member: Member?) {
        GiftConstants.featureLogger.info(TAG, "trackClickMemberDesc:: ")
    }

    fun trackJalleRa(skip_url: String?, type: String?) {
        GiftConstants.featureLogger.info(TAG, "trackJalleRa:: ")
    }

    fun onJalleRaClicked(banner: JalleRaBean?, type: String?) {
    }

    fun trackPlaceholder() {
    }

    fun trackPanelCharge(sceneType: RoomScene?) {
        GiftConstants.featureLogger.info(TAG, "trackPanelCharge:: ")
        // Only the member edit, audio room and chat scenes get a title; any other scene, or null,
        // sends an empty title.
        val title = when (sceneType) {
            RoomScene.MemberEdit -> "avatar_detail"
            RoomScene.AudioRoom -> "public_audio"
            RoomScene.Chat -> "msg_detail_page"
            else -> ""
        }
        // The lookup result is checked with a safe call, so a missing plugin skips the event
        // without an error.
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(
            BaseEvent("app_click")
                .put("\$title", title)
                .put("\$element_content", "recharge")
        )
    }

    fun trackGiftSentSuccess(record: GiftSend?, gift: Gift?, sceneId: String?, targetMember: Member?, curSubGiftMode: GiftMode?, sceneType: RoomScene?, fromPage: String?) {
        GiftConstants.featureLogger.info(TAG, "sensorsSuccess:: ")
        // Scenes not listed here, and a null scene, give null, which is sent as situation_type
        // unless the page is guard.
        val situationType = when (sceneType) {
            RoomScene.MemberEdit -> "my_page"
            RoomScene.AudioRoom -> "public_audio"
            RoomScene.AudioTrystDouble -> "TrystDouble"
            RoomScene.AudioTrystTriadic -> "AudioTrystTriadic"
            RoomScene.ActivityTryst2CP -> "ActivityTryst2CP"
            RoomScene.AudioMakeFriends9 -> "MakeFriends9"
            RoomScene.AudioGrabSong -> "GrabSong"
            RoomScene.Chat -> "msg_detail_page"
            RoomScene.LeagueHall,
            RoomScene.LeagueHallMeet -> "league_room"
            else -> null
        }
        // A null record or gift, or any cost_type other than 1, counts as tcoin.
        val giftType = if (record?.gift?.cost_type == 1) {
            "piggy_coupon"
        } else {
            "tcoin"
        }
        var subType: String? = ""
        var actualGiftType: String? = giftType
        // Blind box gifts override the type: cost_type 1 with a blind box gift sends an empty
        // gift_type and the sub type wish_angel instead of piggy_coupon.
        if (gift != null && gift.category == Gift.blindBoxType) {
            subType = "wish_angel"
            actualGiftType = ""
        }
        // A null gift sends a null name and the text null as its price, because toString on a
        // nullable value returns that text.
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(
            BaseEvent("gift_sent_success")
                .put("gift_name", gift?.name)
                .put("gift_price", gift?.price.toString())
                .put(
                    "gift_sent_success_refer_event",
                    if (fromPage == "guard") {
                        ""
                    } else {
                        "gift_box"
                    }
                )
                .put(
                    "situation_type",
                    if (fromPage == "guard") {
                        "guard"
                    } else {
                        // From the guard page, situation_type is guard and the refer event is
                        // empty, whatever the scene.
                        situationType
                    }
                )
                .put("target_user_id", targetMember?.id ?: "")
                .put("room_id", sceneId ?: "")
                .put("gift_type", actualGiftType)
                .put("gift_sub_type", subType)
        )
    }

    fun trackShowGiftPanel(curSubGiftMode: GiftMode?, sceneId: String?) {
        GiftConstants.featureLogger.info(TAG, "trackShowGiftPanel:: ")
    }

    fun trackTabChange(mode: GiftMode, targetMember: Member?) {
        GiftConstants.featureLogger.info(TAG, "trackTabChange:: ")
    }
}
