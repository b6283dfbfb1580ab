/*
 * Holds one gift item as mapped from JSON: catalogue data, backpack and exchange counts, display
 * resources, and nested objects for face data, extras, extend flags and mounts. Each class here
 * extends JsonBean, and Gson's SerializedName maps the compress_url key to h265Url. The companion
 * object keeps the numeric gift type codes and exposes some of them as read-only properties.
 * Identity rests on id alone: equals and hashCode both use it. copy() builds a new Gift from a
 * chosen subset of fields and leaves the rest at their defaults.
 */
package com.alrivio.core.common.data.gift

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import com.google.gson.annotations.SerializedName

class Gift : JsonBean() {

	/**
	 * Type codes are distinct integers running from 1 to 14, one per kind of gift.
	 */
	companion object {
		private const val GIFT_TYPE_NORMAL = 1
		private const val GIFT_TYPE_AVATAR = 2
		private const val GIFT_TYPE_BLIND_BOX = 3
		private const val GIFT_TYPE_ZALVONOR = 4
		private const val GIFT_TYPE_RING = 5
		private var GIFT_TYPE_MIC_EFFECT = 6
		private var GIFT_TYPE_PIECE = 7
		private var GIFT_TYPE_BUBBLE = 8
		private var GIFT_TYPE_NAME_CARD = 9
		private var GIFT_TYPE_MINE= 10
		private var GIFT_TYPE_MOUNT= 11
		private var GIFT_TYPE_VIP_CARD= 12
		private var GIFT_TYPE_BUTLER= 13
		private var GIFT_TYPE_LUCKY_GIFT = 14

		/**
		 * Each getter returns its private code, so Gift.normalType is 1 and Gift.luckyGiftType is
		 * 14.
		 */
		val normalType get() = GIFT_TYPE_NORMAL

		val avatarType get() = GIFT_TYPE_AVATAR

		val blindBoxType get() = GIFT_TYPE_BLIND_BOX

		val zalvonorType get() = GIFT_TYPE_ZALVONOR

		val ringType get() = GIFT_TYPE_RING

		val micEffectType get() = GIFT_TYPE_MIC_EFFECT

		val pieceType get() = GIFT_TYPE_PIECE

		val luckyGiftType get() = GIFT_TYPE_LUCKY_GIFT

	}

	/**
	 * JvmField makes a property a plain public field for Java callers. Properties without it are
	 * reached from Java through generated getters and setters.
	 */
	@JvmField
	var id: Int = 0
	@JvmField
	var name: String? = null
	@JvmField
	var icon_url: String? = null
	@JvmField
	var icon: String? = null
	@JvmField
	var price: Int = 0
	@JvmField
	var desc: String? = null
	@JvmField
	var face: FaceData? = null //美颜-高级礼物
	@JvmField
	var child_id: Int = 0  //物品id，比如头像礼物，物品ID=头像ID
	@JvmField
	var desc_color: String? = null
	@JvmField
	var desc_bg: String? = null
	/**
	 * Both counts start at 1 rather than 0, so a gift read without these keys counts as a single
	 * item sent once.
	 */
	@JvmField
	var count: Int = 1
	@JvmField
	var gift_count: Int = 1 //数字，标识礼物的连击次数，默认1
	var category: Int = 1 //表情,自建
	var cost_type: Int = 0  //消耗方式 1=钱购买  2=ying点购买
	var isTenRose: Boolean = false
	@JvmField
	var wear_time: Int = 0
	var avatar_frame_expire_at: Long = 0
	var avatar_frame_effect_flag: Boolean = false //是否是玩乐房头像框特效，值为true时，展示头像框特效
	var multi_mic_effect_flag: Boolean = false   //是否是多人麦特效，值为true时，展示多人麦皮肤特效
	var mount_effect_bg_cp: String? = null
	var valid_day: Int = 0
	var ext: String? = null
	var compress_lower_url: String? = null //低性能机型对应的动画资源
	var extend: String? = null//key为no_show_wealth（不显示锦鲤的palette_avatar_desc_textColor），value为true，false
	/**
	 * The parsed Extend object is a separate property from the raw extend string. copy() carries
	 * both over as they are.
	 */
	var extendParsed: Extend? = null
	var extra: ExtraData? = null
	var animation_type: Int? = null
	var jump_url: String? = null
	var jump_path: String? = null
	var sell_type: Int = 0 //售卖类型，背包礼物 1= 钻石礼物，2=1比一礼物
	var gift_type: Int = 0
	var created_timestamp: List<Long>? = null
	@JvmField
	var special_effects_url: String? = null

	/**
	 * This count is nullable, unlike most counters here, so callers must handle null as well as 0.
	 */
	var free_cp_blind_box_times: Int? = 0//剩余免费开CP盲盒的次数
	var pop_svga: String? = null
	/**
	 * Gson reads and writes this property under the JSON key compress_url, not under its Kotlin
	 * name.
	 */
	@SerializedName("compress_url")
	var h265Url: String? = null

	var sku_type: String? = null //背包礼物类型
	var num: Long = 0 //商品兑换数量
	var exchange_num: Long = 0 //背包实际商品剩余可兑换数量

	// 是否已经传送盲盒
	var is_using: Boolean = false


	// 背包礼物，盲盒消息需要的
	var source_desc: String? = null
	@JvmField
	var is_piece: Boolean = false // 是否为碎片
	var bind_member: Member? = null // 绑定成员
	var left_member: Member? = null // 左成员（水晶）
	var right_member: Member? = null // 右成员（水晶）
	var package_gift_id: Int = 0 // 背包礼物id
	@JvmField
	var pkg_gift_price: Int = 0 // 售卖原价
	var package_gift_count: Int = 1 //背包礼物数量
	var package_gift_expire: Long = 0 // 背包礼物过期剩余时间
	var rest_count: Int = 0 // 剩余兑换数量(盲盒)
	var gift_banner: String? = null  //在房间里面播放的礼物特效视频地址
	var mount: Mount? = null

	@JvmField
	var uuid: String? = null
	var can_send_self: Boolean = false //是否能赠送给自己
	@JvmField
	var selected: Boolean = false //是否选择
	@JvmField
	var saying: String = ""
	var is_vip_only: Boolean = false
	var low_vip_level: Int? = 0 // 限制进入橙钻房间的vip等级（小于才能赠送）
	var vip_discount_level: Int? = 0 // 打赏橙钻礼物享受优惠的vip等级（大于等于才可享受）
	/**
	 * The discount is a percentage of the original price. By the note, 90 on a price of 200
	 * corresponds to paying 180, and the default of 100 means full price.
	 */
	var member_discount: Int? = 100 //会员的优惠等级（0-100），默认100（100%）  90代表（0.9）：原价90%的价格

	/**
	 * Nested flags that sit beside the raw extend string. blind_box is itself another JsonBean.
	 */
	class Extend : JsonBean() {
		var no_show_wealth: Boolean = false
		var blind_box: BlindBox? = null
	}

	class BlindBox : JsonBean() {
		var blind_box_created: Boolean? = null
	}


	/**
	 * Only the fields assigned below are carried over. Everything else takes the constructor
	 * defaults: gift_count becomes 1, selected becomes false and saying becomes empty. face,
	 * extendParsed and mount are shared references, so changing the nested object on the copy also
	 * changes it on the original.
	 */
	fun copy(): Gift {
		val nGift = Gift()
		nGift.id = id
		nGift.name = name
		nGift.icon_url = icon_url
		nGift.icon = icon
		nGift.price = price
		nGift.desc = desc
		nGift.face = face
		nGift.child_id = child_id
		nGift.desc_color = desc_color
		nGift.desc_bg = desc_bg
		nGift.count = count
		nGift.isTenRose = isTenRose
		nGift.wear_time = wear_time
		nGift.category = category
		nGift.avatar_frame_expire_at = avatar_frame_expire_at
		nGift.ext = ext
		nGift.package_gift_id = package_gift_id
		nGift.rest_count = rest_count
		nGift.package_gift_expire = package_gift_expire
		nGift.cost_type = cost_type
		nGift.uuid = uuid
		nGift.extend = extend
		nGift.extendParsed = extendParsed
		nGift.multi_mic_effect_flag = multi_mic_effect_flag
		nGift.sku_type = sku_type
		nGift.mount = mount
		nGift.valid_day = valid_day
		nGift.num = num
		nGift.is_vip_only = is_vip_only
		return nGift
	}

	/**
	 * destroyFaceDelay defaults to 5000 when the key is absent. price_arr is an array of int
	 * arrays.
	 */
	class FaceData : JsonBean() {
		var faceTrackBundleFile: String? = null
		var price_arr: Array<IntArray>? = null
		var destroyFaceDelay: Long = 5000
	}

	class ExtraData : JsonBean() {
		var zalvonor_status: Int = 0
		var zalvonor_bg_img: String? = null
		var zalvonor_bg_svg: String? = null
		var zalvonor_effect_img: String? = null
		var zalvonor_effect_svg: String? = null //闪动svga
		var saying: String? = null //礼物寄语
		var bless_gift_id: Int = 0 //祝福礼物ID
		var bless_gift_icon: String? = null //祝福礼物图标
		var bless_gift_name: String? = null //祝福礼物名称
		var only_for_intimate: Boolean = false //仅心动连麦礼物
		var only_for_cp: Boolean = false //是否加CP礼物：true=是
		var pop_svga: String? = null
		var zalvonor_nocp_bg_img: String? = null //CP墙非情侣关系右上角展示资源
		var intimacy_relation: Int = 0 //心动关系: 0无 1非情侣 2CP 3密友
		var intimacy_score: Int = 0 //亲密度值
		var open_cp_room: Boolean = false  //是否开CP房
		var show_ring_pop: Boolean = false //是否展示射灯动画礼物
		var is_using: Boolean = false //用于记录'坐驾'是否使用中
	}

	/**
	 * mount_id and expired_at default to -1, so an absent value can be told apart from a real 0.
	 */
	class Mount : JsonBean() {
		var mount_id: Int = -1
		var expired_at: Long = -1
		var is_using: Boolean = false //用于记录'坐驾'是否使用中

		var can_buy: Boolean = false
		var is_vip_only: Boolean = false

		// 坐骑列表使用
		var mount_mall_item_bg: String? = null

		// 以下字段都是送礼房间使用
		var mount_effect_bg: String? = null
		var mount_effect_bg_chat: String? = null
		var mount_bottom_bg: String? = null
		var level: Int = 0
		var hurt_val: Int? = 0 //逆袭值
		var first_avatar_x_percent: Float = 0f
		var first_avatar_y_percent: Float = 0f
		var second_avatar_x_percent: Float = 0f
		var second_avatar_y_percent: Float = 0f
	}

	/**
	 * Two gifts are equal whenever their ids match, even if every other field differs. Anything
	 * that is not a Gift, including null, is unequal.
	 */
	override fun equals(other: Any?): Boolean {
		return null != other && other is Gift && other.id == id
	}

	/**
	 * Returning id keeps hashCode consistent with equals. Hash-based sets and maps therefore treat
	 * gifts with the same id as one entry.
	 */
	override fun hashCode(): Int {
		return id
	}

}
