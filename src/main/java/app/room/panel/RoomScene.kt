/*
 * Room scenes, each paired with the string value it carries; value is a var, so reassigning it
 * changes that constant everywhere in the process.
 */
package app.room.panel

enum class RoomScene(var value: String) {
    /**
     * The value here is PublicAudio, not the constant's name, unlike most scenes.
     */
    AudioRoom("PublicAudio"), /* 大厅派对 */

    AudioTrystDouble("AudioTrystDouble"), /* 双人邂逅室 */
    AudioTrystTriadic("AudioTrystTriadic"), /* 三人邂逅室 */
    Tryst2Activity("Tryst2Activity"), /* 邂逅房活动 */
    ActivityTryst2CP("ActivityTryst2CP"), /* 邂逅房CP活动 */

    AudioMakeFriends9("AudioMakeFriends9"), /* 交友大厅 */
    AudioGrabSong("AudioGrabSong"), /* 唱聊房 */

    LeagueHall("LeagueHall"), /* 情缘房 */
    LeagueHallMeet("LeagueHallMeet"), /* 情缘见面房 */

    CPSweetHouse("CPSweetHouse"), /* CP甜蜜屋 */

    MemberEdit("MemberEdit"), /* 会员编辑 */
    Chat("chat"),
    Test("test"),
    SHOP("Shop"),
    UN_KNOW(""),
    Guard("guard"), /* 守护团页面 */
    Mic3Num("Mic3Num"),
    Mic10Num("Mic10Num"),
    Mic20Num("Mic20Num"),
    HFRelationRoom("HFRelationRoom")
}
