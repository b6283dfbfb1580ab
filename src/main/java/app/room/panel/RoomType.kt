/*
 * Panel types of a room, each with a lowercase string value; value is a var, so reassigning it
 * changes that constant process-wide.
 */
package app.room.panel

/**
 * @Description: 房间面板类型
 */
enum class RoomType(var value: String) {
    AUDIO("audio"),
    AUDIO_SEVEN("audio_seven"),
    AUDIO_SEVEN_BLIND_DATE("audio_seven_blind_date"),
    HONEY_LOVE("honey_love"),
    VIDEO("video"),
    AUDIO_BLIND_DATE("audio_blind_date"),
    PRIVATE_VIDEO("private_video"),
    CONVERSATION("conversation"),
    TEAM_CONVERSATION("team_conversation"),
    MEMBER("member"),
    SMALL_TEAM("small_team"),
    INTERACT_SCENE("interact_scene"),
    /**
     * SINGLE_TEAM's value is single_party_relation, not single_team.
     */
    SINGLE_TEAM("single_party_relation"),
    CONVERSATION_CALL_GIFT("call_gift_test"),
    BOOST_GIFTS("boost_gifts"),
    MINE("mine")
}
