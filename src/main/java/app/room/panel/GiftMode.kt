package app.room.panel

/**
 * The gift panel's pages: [id] is the tab id, [value] the gift category the API is asked for and
 * that a send reports, [title] the tab label.
 */
enum class GiftMode(val id: Int, val value: String, val title: String?) {
    CLASSIC(1, "classic", "Classic"),
    CLASSIC_BLIND_BOX(2, "classic_blind_box", "Blind Box"),
    CP_BLIND_BOX(3, "cp_blind_box", "CP Blind Box"),
    COUNTY(4, "county", "Country"),
    AVATAR(5, "avatar", "Avatar"),
    AVATAR_RUCKSACK(6, "avatar_rucksack", "My Avatars"),
    ZALVONOR(7, "zalvonor", "Relation"),
    OFFICIAL_ANNOUNCEMENT(8, "official_announcement", "Announcement"),
    PIECE_PACKET(9, "piece_packet", "Backpack"),
    FREE_GIFT(10, "free_gift", "Free"),
    CHAT_GIFT_POP_VIEW(11, "chat_gift_pop_view", null);
}
