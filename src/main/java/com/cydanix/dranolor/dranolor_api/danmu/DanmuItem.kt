/*
 * Turns one public live chat message into a flat record that a danmu (bullet comment) list can
 * render. fromMessage branches on the message's meta_type string. Each branch builds a DanmuItem
 * with a DanmuType, display text or a GIF url, the member the row refers to and, for friend
 * requests, the nicknames to highlight. Avatars are resolved through resolveAvatar. Timestamp
 * defaults to the moment the item is built, not a time carried by the message.
 */
package com.cydanix.dranolor.dranolor_api.danmu

import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.alrivio.core.common.data.live.DranoLorMember
import app.locale2.LocaleManager

/**
 * 弹幕数据模型。
 *
 * 把 [PublicLiveChatMsgBean] 按 meta_type 解析成 UI 易用的字段：
 *   - gif              → GIF 弹幕 (url)
 *   - zalvonor_gift    → 信物赠送 (拼接文本)
 *   - add_friend_apply → 加好友申请 (格式化文本)
 *   - join_room        → 进房通知 (content)
 *   - 其余类型         → 普通文字消息 (content)
 */
data class DanmuItem(
    val uid: String,
    val avatar: String?,
    val nickname: String?,
    val content: String?,
    val type: DanmuType = DanmuType.TEXT,
    /** GIF 消息的 url（type=GIF 时填充） */
    val gifUrl: String? = null,
    /** 原触发成员 */
    val member: DranoLorMember? = null,
    /** 加好友消息中需要高亮的昵称列表 */
    val highlightNames: List<String>? = null,
    /** 创建时间戳 */
    val timestamp: Long = System.currentTimeMillis(),
) {
    /**
     * Tells the renderer how to draw the row; any meta_type outside the four matched strings ends
     * up as TEXT.
     */
    enum class DanmuType {
        TEXT,            // 普通文字
        GIF,             // GIF 消息
        ZALVONOR_GIFT,   // zalvonor_gift
        ADD_FRIEND,      // add_friend_apply
        JOIN_ROOM,       // 观众进房通知
    }

    companion object {
        /**
         * 头像解析：优先 `avatar_url`，回退 `avatar`。
         */
        fun resolveAvatar(member: DranoLorMember?): String? =
            member?.avatar_url ?: member?.avatar

        /**
         * Every branch takes uid, avatar and nickname from msg.member, and uid becomes "" when
         * member is null; only the member field and the text differ per type.
         */
        fun fromMessage(msg: PublicLiveChatMsgBean): DanmuItem {
            // Matching is exact and case-sensitive, so "GIF" or a null meta_type falls through to
            // the TEXT branch.
            return when (msg.meta_type) {
                "gif" -> DanmuItem(
                    uid = msg.member?.uid.orEmpty(),
                    avatar = resolveAvatar(msg.member),
                    nickname = msg.member?.nickname,
                    content = null,
                    type = DanmuType.GIF,
                    gifUrl = msg.meta?.url,
                    member = msg.member,
                )

                "zalvonor_gift" -> {
                    // Missing nicknames become empty strings rather than null, so the text still
                    // builds: sender "A", no target, no gift name gives "A 送给  信物" with a double
                    // space.
                    val senderName = msg.giftSend?.member?.nickname.orEmpty()
                    val targetName = msg.giftSend?.target?.nickname.orEmpty()
                    val giftName = msg.giftSend?.gift?.name ?: "信物"
                    val text = "$senderName 送给 $targetName $giftName"
                    // The member field here is built from the gift sender via fromMember, not from
                    // msg.member, which still supplies the header fields.
                    DanmuItem(
                        uid = msg.member?.uid.orEmpty(),
                        avatar = resolveAvatar(msg.member),
                        nickname = msg.member?.nickname,
                        content = text,
                        type = DanmuType.ZALVONOR_GIFT,
                        member = DranoLorMember.fromMember(msg.giftSend?.member),
                    )
                }

                "add_friend_apply" -> {
                    // Both names come from sender and receiver, not from msg.member, and fall back
                    // to "" when absent.
                    val inviterName = msg.sender?.nickname.orEmpty()
                    val joinerName = msg.receiver?.nickname.orEmpty()
                    // Only showType 1 picks the alternate format; every other value, null
                    // included, uses the default format.
                    val text = if (msg.showType == 1) {
                        LocaleManager.getFormattedString(StringRes2.addFriendShowType1Format, inviterName, joinerName)
                    } else {
                        LocaleManager.getFormattedString(StringRes2.addFriendDefaultFormat, inviterName, joinerName)
                    }
                    // highlightNames drops empty names: inviter "Ann" with no joiner gives
                    // ["Ann"], and two missing names give an empty list, never null.
                    DanmuItem(
                        uid = msg.member?.uid.orEmpty(),
                        avatar = resolveAvatar(msg.member),
                        nickname = msg.member?.nickname,
                        content = text,
                        type = DanmuType.ADD_FRIEND,
                        member = DranoLorMember.fromMember(msg.sender),
                        highlightNames = listOf(inviterName, joinerName).filter { it.isNotEmpty() },
                    )
                }

                "join_room" -> {
                    DanmuItem(
                        uid = msg.member?.uid.orEmpty(),
                        avatar = resolveAvatar(msg.member),
                        nickname = msg.member?.nickname,
                        // 服务端未下发 meta.content 时使用默认文案
                        content = msg.meta?.content ?: "Join room",
                        type = DanmuType.JOIN_ROOM,
                        member = msg.member,
                    )
                }

                // 其余类型均按 TEXT 处理。
                else -> DanmuItem(
                    uid = msg.member?.uid.orEmpty(),
                    avatar = resolveAvatar(msg.member),
                    nickname = msg.member?.nickname,
                    content = msg.meta?.content,
                    type = DanmuType.TEXT,
                    member = msg.member,
                )
            }
        }
    }
}
