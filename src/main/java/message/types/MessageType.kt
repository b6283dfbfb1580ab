package message.types

/***
 * IM消息类型
 */
enum class MessageType(val value: Int, val description: String) {
    /**
     * 私聊
     */
    Push_Msg(0x101, "private msg"),

    /**
     * 消息鉴黄异常
     */
    SYS_ABNORMAL_DETECTION(0x102, "unvalid pictures"),

    /**
     * 消息撤回
     */
    YOUNG_USER_MATCH(0x103, "recall voice"),

    /**
     * 输入状态
     */
    CHAT_INPUT_STATE(0x104, "input state"),

    /**
     * 朋友圈点赞提醒
     */
    MomentLike(0x105, "parise moment"),

    /**
     * 朋友圈评论提醒
     */
    MomentComment(0x106, "moment comment"),

    /**
     * 朋友圈回复提醒
     */
    MomentCommentReply(0x107, "comment reply"),

    /**
     * 朋友圈评论点赞提醒
     */
    MomentCommentLike(0x108, "comment and parise"),

    /**
     * 消息同步通知
     */
    PullMsgControl(0x109, "sync_message"),

    /**
     * 双人聊转麦上
     */
    DOUBLE_CHAT_TO_MIC(0x110, "chat to mic"),

    /**
     * 水晶家族跨房间消息通知
     */
    FAMILY_OUT_OF_ROOM_REALTIME_MSG(0x111, "family_message"),

    /**
     * 击中小心心之后会触发的消息
     */
    CHAT_MSG_TO_BOSS(0x112, "love notice"),

    /**
     * pop top 后climb会触发的消息
     */
    POP_TOP_BOSS(0x113, "boss bell")
}
