/*
 * Holds one gift-sending event: the sender, one receiver or a list of them, the gift and its
 * count, and the data used to play its effect and place it on screen. Nested types carry the
 * effect asset paths and the local display settings for the effect. Two sends are equal when their
 * gift, sender and target ids match. Ordering uses the comparator registered under "bigGift" in
 * ComparatorRegistry.
 */
package com.alrivio.core.common.data.gift

import android.graphics.PointF
import android.text.TextPaint
import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.skill.SkillMsgBean
import app.gift.order.ComparatorRegistry

open class GiftSend : JsonBean(), Comparable<GiftSend> {

    /**
     * 特效
     */
    @JvmField
    var effect: EffectData? = null

    @JvmField
    var target: Member? = null//上麦之类无接收者

    @JvmField
    var member: Member? = null

    @JvmField
    var gift: Gift? = null

    @JvmField
    var count: Int = 1

    @JvmField
    var targets: List<Member>? = null

    open var content: String? = null

    var assetList: List<Asset>? = null

    @SerializedName("is_server_triggered")
    var isServerTriggered = false

    /**
     * Nullable, but starts as DEFAULT rather than null.
     */
    @JvmField
    var type: SendType? = SendType.DEFAULT

    /**
     * 图片原始位置，用于再次更新位置
     */
    @JvmField
    var micPositions: List<PointF>? = null

    /**
     * 当前赠送menu view的中心点
     */
    @JvmField
    var giftSendPointInScreen: PointF? = null

    //一键满座增加麦位列表
    @JvmField
    var micPositionInfoList: MutableList<MicPositionInfo>? = null

    /**
     * Nullable, but starts as 0 rather than null.
     */
    @JvmField
    var addQueueTimeStamp: Long? = 0

    var batchCount: Int = 1

    var isBatch = false

    @JvmField
    var multi_gift_wrapper: List<GiftSend>? = null

    @JvmField
    var special: SpecialData? = null

    @JvmField
    var golden_pig: PublicLiveHitGoldPigInfo? = null

    var skillInfo: SkillMsgBean? = null

    @JvmField
    var officialAnnouncementGift: Boolean = false

    @JvmField
    var officialAnnouncementGiftTxt: String? = null

    @JvmField
    var officialAnnouncementLeftAvatar: String? = null

    @JvmField
    var officialAnnouncementRightAvatar: String? = null

    var wealthValue: Int = 0

    var notShowAvatarNickname: Boolean = false

    var giftSendExtInfo : GiftSendExtInfo? = null
    /**
     * 是否为坐骑礼物
     */
    var isMountEffect: Boolean = false

    var isBlindBoxGift: Boolean = false

    @JvmField
    var blind_box_name:String? = null

    @JvmField
    var blind_box_gift: Gift? = null

    @JvmField
    var isSkillEffect: Boolean = false

    @SerializedName("aggregation_display_of_gifts")
    var group: String? = null

    class SpecialData : JsonBean() {
        var face = false
    }

    /**
     * Returns the price of the gift inside the blind box when the gift's extended data marks a
     * blind box as created, and the gift's own price otherwise. For example, with a created blind
     * box and blind_box_gift null, the result is 0 even if gift.price is 100.
     */
    fun getRosePrice(): Int {

        // The "== true" check turns any null along the chain into false, so a gift without
        // extended data counts as not a blind box. The isBlindBoxGift field plays no part in this
        // choice.
        val isBlindBox =  gift?.extendParsed?.blind_box?.blind_box_created==true

        return if (isBlindBox) {
            blind_box_gift?.price ?: 0
        } else {
            gift?.price ?: 0
        }
    }

    /**
     * Holds local file paths and settings for playing a gift effect, with key, URL and paint
     * arrays for the parts of it that are filled in at runtime.
     */
    class EffectData : JsonBean() {
        //服务器给的下载路径
        var svgaName: String? = null

        var svgaEffectAbsPath: String? = null
        var mp4EffectAbsPath: String? = null
        var pngAbsPath: String? = null
        var soundEffectAbsPath: String? = null
        var jsonLocalPropertiesPath: String? = null
        var giftLocalProperties: GiftLocalProperties? = null
        var faceTrackBundleFile: String? = null
        var dynamicSetups: IntArray? = null
        var dynamicImageKeyList: Array<String>? = null
        var dynamicImageUrlList: Array<String>? = null
        var dynamicTextPaintList: ArrayList<TextPaint>? = null//设置动态文本的时候一般是有多个背景文本叠加成一段文本，使得部分文字高亮显示
        var forbidEffectMusic = false
        var userCircleImage: Boolean? = false
    }

    /**
     * Equal only when gift, member and target ids all match and none of the other's three is null.
     * A send with no target, such as a mic-up event, equals only itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The "is" check makes the other object usable as a GiftSend in the comparison below.
        if (other == null || other !is GiftSend) {
            return false
        }
        // Only the other side's fields are checked for null. Each id pair is compared with the
        // safe-call operator, so a null gift, member or target on this side gives a null id for
        // that pair.
        return other.gift != null && other.gift?.id == gift?.id
                && other.member != null && other.member?.id == member?.id
                && other.target != null && other.target?.id == target?.id
    }

    enum class SendType {
        DEFAULT, Flower, Star, BlindDate, HighPrice, LowPrice, Mp4, SVGA, ROSE, ROSE_PK_SCORE, ANGLE, SWEETHEARTS, SWEETHEARTS_SUPER, MIC_FLY, MIC_EFFECT, OFFICIAL_ANNOUNCEMENT, FLOAT_AVATAR_NICKNAME
    }

    class GiftLocalProperties : JsonBean() {
        var svga_start_ms :Long= 0

        /**
         * 礼物队列最大等待时间.
         */
        var max_duration: Long = 0
        var text_size_android:Float=8f
        var text_color:String?=null
        var key_left_name:String?=null
        var key_left_avatar:String?=null
        var key_right_name:String?=null
        var key_right_avatar:String?=null
        var show_nickname_in_effect:Boolean=false
    }

    /**
     * Has no ordering of its own: the result depends entirely on the comparator registered under
     * "bigGift".
     */
    override fun compareTo(other: GiftSend): Int {

        // If no comparator is registered, the result is 0, so every pair counts as equal and a
        // stable sort keeps the original order.
        return ComparatorRegistry.getComparator("bigGift")?.compare(this, other)?:0
    }
    
}
