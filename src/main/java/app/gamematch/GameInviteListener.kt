package app.gamematch

import com.alrivio.core.common.data.game_match.ChatInviteGameNotifyBean

/** 游戏邀请逻辑处理 */
interface GameInviteListener {
    /** 历史邀请数据加载完成 */
    fun onHistoryNotifyLoaded()

    /** 自己发送邀请 */
    fun onSelfSendGameInvite(chatGameInviteInfo: ChatInviteGameNotifyBean)

    /** 收到邀请 */
    fun onReceiveGameInvite(chatGameInviteInfo: ChatInviteGameNotifyBean)

    /** 隐藏所有邀请信息 */
    fun onHiddenAll()

    /** 删除已收到邀请信息 */
    fun onRemoveReceiveGameInvite(chatGameInviteInfo: ChatInviteGameNotifyBean)

    /** 删除已发送邀请信息 */
    fun onRemoveSelfSendGameInvite(chatGameInviteInfo: ChatInviteGameNotifyBean)
}
