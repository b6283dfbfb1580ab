/*
 * Collects string resource ids under one final class, each field holding the same int value as the
 * string of the same name in R. Callers keep only the int here and still need a Context or
 * Resources to turn it into text. Some names appear twice in different spellings, and each
 * spelling is its own resource. Values are read from R when the class is first initialized, and
 * the class is never instantiated.
 */
package echo;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringIds {
    /**
     * ageUnit and age_unit are two separate string resources, not aliases. Changing the text of
     * one leaves the other unchanged, so callers using either keep their own wording.
     */
    public static final int ageUnit = R.string.ageUnit;
    public static final int age_unit = R.string.age_unit;
    public static final int barrage_type_love = R.string.barrage_type_love;
    public static final int barrage_type_playmate = R.string.barrage_type_playmate;
    public static final int barrage_type_pour = R.string.barrage_type_pour;
    public static final int barrage_type_small_talk = R.string.barrage_type_small_talk;
    public static final int call_together_label = R.string.call_together_label;
    /**
     * cancel and confirm hold only ids. The label text depends on the Context's locale at the
     * moment it is resolved, not on anything stored here.
     */
    public static final int cancel = R.string.cancel;
    public static final int closePageBottom = R.string.closePageBottom;
    public static final int closePageNegative = R.string.closePageNegative;
    public static final int closePageTitle = R.string.closePageTitle;
    public static final int confirm = R.string.confirm;
    public static final int contentTooShort = R.string.contentTooShort;
    public static final int echo_member_id = R.string.echo_member_id;
    public static final int echo_please_input_content = R.string.echo_please_input_content;
    public static final int emptyFamilyRooms = R.string.emptyFamilyRooms;
    public static final int emptySearchTip = R.string.emptySearchTip;
    public static final int empty_seat_hint = R.string.empty_seat_hint;
    public static final int follow_list_empty = R.string.follow_list_empty;
    /**
     * forbiddenCountDownPrefix is a plain id like the rest. Any formatting with a remaining time
     * happens where the string is resolved, not in this class.
     */
    public static final int forbiddenCountDownPrefix = R.string.forbiddenCountDownPrefix;
    public static final int hintDialogContent = R.string.hintDialogContent;
    public static final int hintDialogTitle = R.string.hintDialogTitle;
    public static final int joinResultTip = R.string.joinResultTip;
    public static final int leaderLabel = R.string.leaderLabel;
    public static final int loadingText = R.string.loadingText;
    public static final int matchFailed = R.string.matchFailed;
    public static final int matchRoomFailed = R.string.matchRoomFailed;
    public static final int newUserRedPacketMsg = R.string.newUserRedPacketMsg;
    public static final int noGuest = R.string.noGuest;
    public static final int no_disturb_cancel = R.string.no_disturb_cancel;
    public static final int no_disturb_confirm = R.string.no_disturb_confirm;
    public static final int no_disturb_hint = R.string.no_disturb_hint;
    public static final int no_disturb_title = R.string.no_disturb_title;
    public static final int onMicRedPacketMsg = R.string.onMicRedPacketMsg;
    public static final int on_mic_red_packet_no_room = R.string.on_mic_red_packet_no_room;
    public static final int on_mic_red_packet_tip = R.string.on_mic_red_packet_tip;
    public static final int online_count_unit = R.string.online_count_unit;
    public static final int preheat_enter = R.string.preheat_enter;
    public static final int preheat_ongoing = R.string.preheat_ongoing;
    public static final int preheat_subscribe = R.string.preheat_subscribe;
    public static final int preheat_subscribed = R.string.preheat_subscribed;
    public static final int pronounHe = R.string.pronounHe;
    public static final int recomRoomDefaultContent = R.string.recomRoomDefaultContent;
    public static final int replyLabel = R.string.replyLabel;
    public static final int reply_failed_tip = R.string.reply_failed_tip;
    /**
     * roomCountSuffix, roomTypeLabel, room_id and room_leader_label follow the same rule: the name
     * must match R exactly, mixed spelling included, or the initializer does not compile.
     */
    public static final int roomCountSuffix = R.string.roomCountSuffix;
    public static final int roomTypeLabel = R.string.roomTypeLabel;
    public static final int room_id = R.string.room_id;
    public static final int room_leader_label = R.string.room_leader_label;
    public static final int room_list_empty = R.string.room_list_empty;
    public static final int room_mark_tag = R.string.room_mark_tag;
    public static final int sendSuccess = R.string.sendSuccess;
    public static final int tabRoom = R.string.tabRoom;
    public static final int tabUser = R.string.tabUser;
    /**
     * The four tagLabel* fields and the four type_label_* fields further down are two independent
     * sets of colour-named strings. Each field points at its own resource, so the two sets may
     * carry different text.
     */
    public static final int tagLabelCyan = R.string.tagLabelCyan;
    public static final int tagLabelOrange = R.string.tagLabelOrange;
    public static final int tagLabelPink = R.string.tagLabelPink;
    public static final int tagLabelPurple = R.string.tagLabelPurple;
    public static final int timerAlreadyRunning = R.string.timerAlreadyRunning;
    /**
     * The six top_sign_* fields share only a prefix. Nothing in this class orders, groups or links
     * them.
     */
    public static final int top_sign_boss = R.string.top_sign_boss;
    public static final int top_sign_featured = R.string.top_sign_featured;
    public static final int top_sign_gift_pk = R.string.top_sign_gift_pk;
    public static final int top_sign_monopoly = R.string.top_sign_monopoly;
    public static final int top_sign_new = R.string.top_sign_new;
    public static final int top_sign_same_family = R.string.top_sign_same_family;
    public static final int touristLoginTitle = R.string.touristLoginTitle;
    public static final int type_label_cyan = R.string.type_label_cyan;
    public static final int type_label_orange = R.string.type_label_orange;
    public static final int type_label_pink = R.string.type_label_pink;
    public static final int type_label_purple = R.string.type_label_purple;

    /**
     * Empty and private so the class cannot be instantiated; it exists only to hold the constants
     * above.
     */
    private StringIds() {
    }
}
