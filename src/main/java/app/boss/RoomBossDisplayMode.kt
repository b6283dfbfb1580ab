/*
 * Five named display states for the room boss, with no behaviour attached.
 */
package app.boss

enum class RoomBossDisplayMode {
    Default,
    Replace,
    Show,
    Hide,
    Removed
}
