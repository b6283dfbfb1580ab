/*
 * Names pages; each constant's pageName equals its own constant name.
 */
package app.room.panel

enum class PageName(val pageName: String) {
    MaskedParty("MaskedParty"),
    PublicLive("PublicLive"),
    Conversation("Conversation"),
    MemberEdit("MemberEdit")
}
