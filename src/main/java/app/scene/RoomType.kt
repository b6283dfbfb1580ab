package app.scene

/**  * 房间类型枚举
 */
enum class RoomType(var value: String) {

    /**
     * 视频房
     */
    VIDEO(""),

    /**
     * 语音房
     */
    AUDIO(""),

    /**
     * 点歌房
     */
    SONG_AUDIO_TYPE(""),
    /**
     * 七夕相亲房，语音房
     */
    SEVEN_BLIND_DATE_TYPE("RoomSevenBlind"),

    /**
     * 七夕浪漫之夜语音房
     */
    SEVEN_SWEET_HEART("RoomSevenAngle"),

    /**
     * 多人开黑房（语音房）
     */
    SEVEN_PEOPLE_TRAIN(""),

    /**
     * 语音房相亲
     */
    AUDIO_BLIND_DATE_TYPE(""),

    /**
     * 语音房浪漫之夜
     */
    AUDIO_BLIND_SWEET_HEART(""),

    /**
     *英雄联盟房
     */
    AUDIO_SMALL_TEAM("SmallTeam"),

    /**
     *普通面具房
     */
    AUDIO_MASK_ROOM("MaskRoom"),

    /**
     * 限CP面具房
     */
    AUDIO_CP_MASK_ROOM("CPMaskRoom"),

    /**
     * 普通视频房
     */
    NORMAL_VIDEO_TYPE("VideoPublic"),
    /**
     * pk房
     */
    PK("PK"),

    /**
     * 私密房间
     * 视频房
     */
    PRIVATE_VIDEO_TYPE("VideoPrivate"),

    /**
     * 私密房间
     * 语音房
     */
    AUDIO_PRIVATE_TYPE("AudioBlindDate"),

    /***
     * 聊天房
     */
    CONVERSATION("Conversation"),

    /**
     * 七夕蜜语房
     */
    SEVEN_HONEY_LOVE("honey_love"),

    /**
     * 敬请期待
     */
    OTHER("other"),
    /**
     * pk视频房
     */
    PK_VIDEO_ROOM("PkVideoRoom"),

    /**
     * pk语聊房
     */
    PK_AUDIO_ROOM("PkAudioRoom"),

    /**
     * 自己
     */
    MINE("mine"),

    /**
     * 情侣视频房
     */
    LOVE_VIDEO_PRIVATE("LoveVideoPrivate"),

    /**
     * 情侣语音房
     */
    LOVE_AUDIO_PRIVATE("LoveAudioPrivate");

}
