/*
 * Push width and height per stream kind; the fields are var, so changes affect every user.
 */
package app.live.model

enum class StreamPreset(var pushWidth:Int, var pushHeight:Int){
    VIDEO_LIVE(656, 700),
    AUDIO_LIVE(16, 16),
    VIDEO_CALL(360, 560),
    AUDIO_VIDEO_ITEM(582, 660),

    SMALL_TEAM(16, 16),
    MASK_LIVE(16, 16),
    PK_LIVE(360, 240),
    FRIEND_LIVE(360, 240),

    PUBLIC_LIVE(16, 16)
    ;

}
