/*
 * Holds drawable resource ids used under the echo package as public static int constants taken
 * from R.drawable. The class has no state or behaviour beyond these values, and callers read them
 * statically.
 */
package echo;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableIds {
    public static final int BARRAGE_BACKGROUND = R.drawable.BARRAGE_BACKGROUND;
    public static final int avatar_empty_seat = R.drawable.avatar_empty_seat;
    public static final int barrageDialogBackground = R.drawable.barrageDialogBackground;
    public static final int barrage_type_bg_normal = R.drawable.barrage_type_bg_normal;
    public static final int barrage_type_bg_selected = R.drawable.barrage_type_bg_selected;
    /**
     * The barrage type art comes in _normal and _selected pairs for love, playmate, pour and small
     * talk, plus a plain bg pair. Code that switches a type between its two states needs both
     * fields of the pair, so a new type needs both added.
     */
    public static final int barrage_type_love_normal = R.drawable.barrage_type_love_normal;
    public static final int barrage_type_love_selected = R.drawable.barrage_type_love_selected;
    public static final int barrage_type_playmate_normal = R.drawable.barrage_type_playmate_normal;
    public static final int barrage_type_playmate_selected = R.drawable.barrage_type_playmate_selected;
    public static final int barrage_type_pour_normal = R.drawable.barrage_type_pour_normal;
    public static final int barrage_type_pour_selected = R.drawable.barrage_type_pour_selected;
    public static final int barrage_type_small_talk_normal = R.drawable.barrage_type_small_talk_normal;
    public static final int barrage_type_small_talk_selected = R.drawable.barrage_type_small_talk_selected;
    public static final int bgGenderFemale = R.drawable.bgGenderFemale;
    public static final int bgGenderMale = R.drawable.bgGenderMale;
    public static final int bgRecomLiveRoom = R.drawable.bgRecomLiveRoom;
    /**
     * The preheat art covers the enter button, a subscribe and subscribed pair, and a date icon
     * further down (ic_preheat_date).
     */
    public static final int bg_preheat_enter = R.drawable.bg_preheat_enter;
    public static final int bg_preheat_subscribe = R.drawable.bg_preheat_subscribe;
    public static final int bg_preheat_subscribed = R.drawable.bg_preheat_subscribed;
    /**
     * Top-sign art is split into a bg_top_sign_* background and an ic_top_sign_* icon listed
     * further down. Both sets share the same suffixes (boss, featured, gift_pk, monopoly, new,
     * same_family), so a new sign needs a field in each set.
     */
    public static final int bg_top_sign_boss = R.drawable.bg_top_sign_boss;
    public static final int bg_top_sign_featured = R.drawable.bg_top_sign_featured;
    public static final int bg_top_sign_gift_pk = R.drawable.bg_top_sign_gift_pk;
    public static final int bg_top_sign_monopoly = R.drawable.bg_top_sign_monopoly;
    public static final int bg_top_sign_new = R.drawable.bg_top_sign_new;
    public static final int bg_top_sign_same_family = R.drawable.bg_top_sign_same_family;
    public static final int charmRankBackground = R.drawable.charmRankBackground;
    public static final int defaultAvatar = R.drawable.defaultAvatar;
    public static final int emptySeatAvatar = R.drawable.emptySeatAvatar;
    public static final int empty_room = R.drawable.empty_room;
    /**
     * The family level art is listed in text order, so family_level_10 sits between 1 and 2. The
     * fields cover levels 1 through 10 with no gaps.
     */
    public static final int family_level_1 = R.drawable.family_level_1;
    public static final int family_level_10 = R.drawable.family_level_10;
    public static final int family_level_2 = R.drawable.family_level_2;
    public static final int family_level_3 = R.drawable.family_level_3;
    public static final int family_level_4 = R.drawable.family_level_4;
    public static final int family_level_5 = R.drawable.family_level_5;
    public static final int family_level_6 = R.drawable.family_level_6;
    public static final int family_level_7 = R.drawable.family_level_7;
    public static final int family_level_8 = R.drawable.family_level_8;
    public static final int family_level_9 = R.drawable.family_level_9;
    /**
     * Several gender fields point at separate resources (gender backgrounds, decor, icons, sex
     * icons). Each name maps only to its own R entry, so they are not interchangeable by value.
     */
    public static final int genderBgFemale = R.drawable.genderBgFemale;
    public static final int genderBgMale = R.drawable.genderBgMale;
    public static final int genderDecorFemale = R.drawable.genderDecorFemale;
    public static final int genderDecorMale = R.drawable.genderDecorMale;
    public static final int heart_match_bg = R.drawable.heart_match_bg;
    public static final int hw_img_default_avatar_48dp = R.drawable.hw_img_default_avatar_48dp;
    public static final int icFemale = R.drawable.icFemale;
    public static final int icGenderFemale = R.drawable.icGenderFemale;
    public static final int icGenderMale = R.drawable.icGenderMale;
    public static final int icMale = R.drawable.icMale;
    public static final int icRoomType = R.drawable.icRoomType;
    public static final int ic_female = R.drawable.ic_female;
    public static final int ic_male = R.drawable.ic_male;
    public static final int ic_preheat_date = R.drawable.ic_preheat_date;
    public static final int ic_room_mark_tag = R.drawable.ic_room_mark_tag;
    public static final int ic_sex_female = R.drawable.ic_sex_female;
    public static final int ic_sex_male = R.drawable.ic_sex_male;
    public static final int ic_top_sign_boss = R.drawable.ic_top_sign_boss;
    public static final int ic_top_sign_featured = R.drawable.ic_top_sign_featured;
    public static final int ic_top_sign_gift_pk = R.drawable.ic_top_sign_gift_pk;
    public static final int ic_top_sign_monopoly = R.drawable.ic_top_sign_monopoly;
    public static final int ic_top_sign_new = R.drawable.ic_top_sign_new;
    public static final int ic_top_sign_same_family = R.drawable.ic_top_sign_same_family;
    public static final int joinBgFemale = R.drawable.joinBgFemale;
    public static final int joinBgMale = R.drawable.joinBgMale;
    public static final int matchingBackground = R.drawable.matchingBackground;
    public static final int nameplate_placeholder = R.drawable.nameplate_placeholder;
    public static final int red_packet_placeholder = R.drawable.red_packet_placeholder;
    /**
     * Only five room level backgrounds exist, with suffixes 1, 40, 70, 90 and 100, listed in text
     * order. This class does not say how any other level picks one of them.
     */
    public static final int room_level_bg_1 = R.drawable.room_level_bg_1;
    public static final int room_level_bg_100 = R.drawable.room_level_bg_100;
    public static final int room_level_bg_40 = R.drawable.room_level_bg_40;
    public static final int room_level_bg_70 = R.drawable.room_level_bg_70;
    public static final int room_level_bg_90 = R.drawable.room_level_bg_90;
    /**
     * room_type_default sits alongside the mode 20, 28 and 30 variants. No mapping from a mode to
     * a field is kept here.
     */
    public static final int room_type_default = R.drawable.room_type_default;
    public static final int room_type_mode_20 = R.drawable.room_type_mode_20;
    public static final int room_type_mode_28 = R.drawable.room_type_mode_28;
    public static final int room_type_mode_30 = R.drawable.room_type_mode_30;
    /**
     * The send button art is a disabled and enabled pair.
     */
    public static final int send_button_disabled = R.drawable.send_button_disabled;
    public static final int send_button_enabled = R.drawable.send_button_enabled;
    public static final int togetherPlayTabSelectedBg = R.drawable.togetherPlayTabSelectedBg;
    /**
     * The wall message tags have a Default plus One to Three, while the tag backgrounds have only
     * One to Three. No background field matches the default tag.
     */
    public static final int ttWallMsgTagDefault = R.drawable.ttWallMsgTagDefault;
    public static final int ttWallMsgTagOne = R.drawable.ttWallMsgTagOne;
    public static final int ttWallMsgTagThree = R.drawable.ttWallMsgTagThree;
    public static final int ttWallMsgTagTwo = R.drawable.ttWallMsgTagTwo;
    public static final int ttWallTagBgOne = R.drawable.ttWallTagBgOne;
    public static final int ttWallTagBgThree = R.drawable.ttWallTagBgThree;
    public static final int ttWallTagBgTwo = R.drawable.ttWallTagBgTwo;

    /**
     * Private, so the class is never instantiated and every use goes through the static fields.
     */
    private DrawableIds() {
    }
}
