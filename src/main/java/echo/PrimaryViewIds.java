/*
 * Holds int constants in two forms and no logic: literal fields, whose value is the number spelled
 * in the field name, and named fields that copy entries of the Android R.id class under the same
 * name. Nothing here calls anything or keeps mutable state, so callers just read the fields. The
 * literal fields are constant variables, so javac copies their values into each caller's class
 * file. The named fields get their values from R.id and so follow whatever R.id holds when the app
 * is built. Twelve literal fields share both name and value with fields of SecondaryViewIds, and
 * the two classes stay independent copies.
 */
package echo;

import com.cydanix.R;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one. An
 * instance would carry no state, since every member is static.
 */
public final class PrimaryViewIds {
    /**
     * A literal field is a constant variable, so callers compiled against it hold the number
     * itself. For example, a check against view2131362899 compiles to a comparison with
     * 2131362899. Changing a value here therefore reaches a caller only once that caller is
     * recompiled.
     */
    public static final int view2131362899 = 2131362899;
    public static final int view2131364636 = 2131364636;
    public static final int view2131366440 = 2131366440;
    public static final int view2131367780 = 2131367780;
    /**
     * No initializer in this class reads another field, so declarations can be moved or reordered
     * without changing any value.
     */
    public static final int view2131362975 = 2131362975;
    public static final int view2131364637 = 2131364637;
    public static final int view2131366457 = 2131366457;
    public static final int view2131367781 = 2131367781;
    public static final int view2131362978 = 2131362978;
    public static final int view2131364650 = 2131364650;
    public static final int view2131366499 = 2131366499;
    public static final int view2131367787 = 2131367787;
    public static final int view2131362981 = 2131362981;
    public static final int view2131364660 = 2131364660;
    public static final int view2131366519 = 2131366519;
    /**
     * view2131367859, view2131362987, view2131363020, view2131368252, view2131363754,
     * view2131363966, view2131364004, view2131364211, view2131364216, view2131369054,
     * view2131364332 and view2131362452 are also declared in SecondaryViewIds with the same
     * values. The two declarations agree only because both spell the same number, and editing one
     * leaves the other as it was.
     */
    public static final int view2131367859 = 2131367859;
    public static final int view2131362987 = 2131362987;
    public static final int view2131364687 = 2131364687;
    public static final int view2131366589 = 2131366589;
    public static final int view2131367895 = 2131367895;
    public static final int view2131362997 = 2131362997;
    public static final int view2131364699 = 2131364699;
    public static final int view2131366599 = 2131366599;
    public static final int view2131367926 = 2131367926;
    public static final int view2131362999 = 2131362999;
    public static final int view2131364707 = 2131364707;
    public static final int view2131366602 = 2131366602;
    public static final int view2131367927 = 2131367927;
    public static final int view2131363020 = 2131363020;
    public static final int view2131364718 = 2131364718;
    public static final int view2131366606 = 2131366606;
    public static final int view2131367987 = 2131367987;
    /**
     * Each literal's name embeds its value, and Java rejects two fields with one name. So as long
     * as names keep spelling their values, a second declaration of 2131363119 in this class would
     * fail to compile rather than silently shadow the first.
     */
    public static final int view2131363119 = 2131363119;
    public static final int view2131364728 = 2131364728;
    public static final int view2131366633 = 2131366633;
    public static final int view2131368049 = 2131368049;
    public static final int view2131363216 = 2131363216;
    public static final int view2131364729 = 2131364729;
    public static final int view2131366751 = 2131366751;
    public static final int view2131368084 = 2131368084;
    public static final int view2131363369 = 2131363369;
    public static final int view2131364798 = 2131364798;
    public static final int view2131366811 = 2131366811;
    public static final int view2131368133 = 2131368133;
    public static final int view2131363483 = 2131363483;
    public static final int view2131364826 = 2131364826;
    public static final int view2131366850 = 2131366850;
    public static final int view2131368153 = 2131368153;
    public static final int view2131363557 = 2131363557;
    public static final int view2131364847 = 2131364847;
    public static final int view2131366853 = 2131366853;
    public static final int view2131368225 = 2131368225;
    public static final int view2131363704 = 2131363704;
    public static final int view2131364849 = 2131364849;
    public static final int view2131366861 = 2131366861;
    public static final int view2131368235 = 2131368235;
    public static final int view2131363705 = 2131363705;
    public static final int view2131364918 = 2131364918;
    public static final int view2131366868 = 2131366868;
    public static final int view2131368252 = 2131368252;
    public static final int view2131363706 = 2131363706;
    public static final int view2131364919 = 2131364919;
    public static final int view2131366882 = 2131366882;
    public static final int view2131368282 = 2131368282;
    /**
     * This field also exists in SecondaryViewIds with the same value. A switch that takes case
     * labels from both classes would fail to compile here, because the two labels are equal
     * constants.
     */
    public static final int view2131363754 = 2131363754;
    public static final int view2131364965 = 2131364965;
    public static final int view2131366889 = 2131366889;
    public static final int view2131368291 = 2131368291;
    public static final int view2131363799 = 2131363799;
    public static final int view2131364978 = 2131364978;
    public static final int view2131366893 = 2131366893;
    public static final int view2131368309 = 2131368309;
    public static final int view2131363809 = 2131363809;
    public static final int view2131364994 = 2131364994;
    public static final int view2131366897 = 2131366897;
    public static final int view2131368311 = 2131368311;
    public static final int view2131363813 = 2131363813;
    public static final int view2131365070 = 2131365070;
    public static final int view2131366905 = 2131366905;
    public static final int view2131368315 = 2131368315;
    public static final int view2131363847 = 2131363847;
    public static final int view2131365124 = 2131365124;
    public static final int view2131366927 = 2131366927;
    public static final int view2131368356 = 2131368356;
    public static final int view2131363861 = 2131363861;
    public static final int view2131365168 = 2131365168;
    public static final int view2131367028 = 2131367028;
    public static final int view2131368393 = 2131368393;
    public static final int view2131363867 = 2131363867;
    public static final int view2131365205 = 2131365205;
    public static final int view2131367029 = 2131367029;
    public static final int view2131368551 = 2131368551;
    public static final int view2131363966 = 2131363966;
    public static final int view2131365290 = 2131365290;
    public static final int view2131367049 = 2131367049;
    public static final int view2131368552 = 2131368552;
    public static final int view2131363991 = 2131363991;
    public static final int view2131365355 = 2131365355;
    public static final int view2131367069 = 2131367069;
    public static final int view2131368555 = 2131368555;
    public static final int view2131364004 = 2131364004;
    public static final int view2131365384 = 2131365384;
    public static final int view2131367119 = 2131367119;
    public static final int view2131368616 = 2131368616;
    /**
     * The smallest literal in this class is 2131361957 and the largest is 2131369099. That range
     * says nothing about the named fields below, whose values come from R.id.
     */
    public static final int view2131361957 = 2131361957;
    public static final int view2131364025 = 2131364025;
    public static final int view2131365405 = 2131365405;
    public static final int view2131367171 = 2131367171;
    public static final int view2131368699 = 2131368699;
    public static final int view2131362012 = 2131362012;
    public static final int view2131364046 = 2131364046;
    public static final int view2131365410 = 2131365410;
    public static final int view2131367196 = 2131367196;
    public static final int view2131368701 = 2131368701;
    public static final int view2131362014 = 2131362014;
    public static final int view2131364048 = 2131364048;
    public static final int view2131365416 = 2131365416;
    public static final int view2131367204 = 2131367204;
    public static final int view2131368706 = 2131368706;
    public static final int view2131362036 = 2131362036;
    public static final int view2131364059 = 2131364059;
    public static final int view2131365420 = 2131365420;
    public static final int view2131367208 = 2131367208;
    public static final int view2131368716 = 2131368716;
    public static final int view2131362055 = 2131362055;
    public static final int view2131364063 = 2131364063;
    public static final int view2131365492 = 2131365492;
    public static final int view2131367233 = 2131367233;
    public static final int view2131368738 = 2131368738;
    public static final int view2131362057 = 2131362057;
    public static final int view2131364072 = 2131364072;
    public static final int view2131365495 = 2131365495;
    public static final int view2131367237 = 2131367237;
    public static final int view2131368746 = 2131368746;
    public static final int view2131362058 = 2131362058;
    public static final int view2131364073 = 2131364073;
    public static final int view2131365515 = 2131365515;
    public static final int view2131367281 = 2131367281;
    public static final int view2131368750 = 2131368750;
    public static final int view2131362059 = 2131362059;
    public static final int view2131364077 = 2131364077;
    public static final int view2131365531 = 2131365531;
    public static final int view2131367295 = 2131367295;
    public static final int view2131368753 = 2131368753;
    public static final int view2131362060 = 2131362060;
    public static final int view2131364181 = 2131364181;
    public static final int view2131365556 = 2131365556;
    public static final int view2131367330 = 2131367330;
    public static final int view2131368762 = 2131368762;
    public static final int view2131362070 = 2131362070;
    public static final int view2131364211 = 2131364211;
    public static final int view2131365573 = 2131365573;
    public static final int view2131367354 = 2131367354;
    public static final int view2131368777 = 2131368777;
    public static final int view2131362161 = 2131362161;
    public static final int view2131364216 = 2131364216;
    public static final int view2131365595 = 2131365595;
    public static final int view2131367355 = 2131367355;
    public static final int view2131368798 = 2131368798;
    public static final int view2131362163 = 2131362163;
    public static final int view2131364231 = 2131364231;
    public static final int view2131365610 = 2131365610;
    public static final int view2131367356 = 2131367356;
    public static final int view2131368823 = 2131368823;
    public static final int view2131362164 = 2131362164;
    public static final int view2131364255 = 2131364255;
    public static final int view2131365612 = 2131365612;
    public static final int view2131367406 = 2131367406;
    /**
     * SecondaryViewIds declares view2131369054 as well. If a caller imports both classes with
     * on-demand static imports, a use of the simple name is ambiguous and fails to compile, and
     * qualifying it with the class name resolves that.
     */
    public static final int view2131369054 = 2131369054;
    public static final int view2131362235 = 2131362235;
    public static final int view2131364258 = 2131364258;
    public static final int view2131365623 = 2131365623;
    public static final int view2131367534 = 2131367534;
    public static final int view2131369093 = 2131369093;
    public static final int view2131362265 = 2131362265;
    public static final int view2131364274 = 2131364274;
    public static final int view2131365698 = 2131365698;
    public static final int view2131367566 = 2131367566;
    public static final int view2131369099 = 2131369099;
    /**
     * Nothing ties a literal to an R.id entry. If R.id values shift when resources change, these
     * numbers stay as written and may no longer equal any named field below.
     */
    public static final int view2131362305 = 2131362305;
    public static final int view2131364292 = 2131364292;
    public static final int view2131365734 = 2131365734;
    public static final int view2131367569 = 2131367569;
    public static final int view2131362376 = 2131362376;
    public static final int view2131364331 = 2131364331;
    public static final int view2131365735 = 2131365735;
    public static final int view2131367572 = 2131367572;
    public static final int view2131362439 = 2131362439;
    public static final int view2131364332 = 2131364332;
    public static final int view2131365736 = 2131365736;
    public static final int view2131367589 = 2131367589;
    /**
     * view2131362452 is duplicated in SecondaryViewIds. A search for usages of one declaration
     * does not list callers of the other, even though both hold 2131362452.
     */
    public static final int view2131362452 = 2131362452;
    public static final int view2131364449 = 2131364449;
    public static final int view2131365737 = 2131365737;
    public static final int view2131367605 = 2131367605;
    public static final int view2131362604 = 2131362604;
    public static final int view2131364450 = 2131364450;
    public static final int view2131365738 = 2131365738;
    public static final int view2131367606 = 2131367606;
    public static final int view2131362650 = 2131362650;
    public static final int view2131364507 = 2131364507;
    public static final int view2131366027 = 2131366027;
    public static final int view2131367651 = 2131367651;
    public static final int view2131362756 = 2131362756;
    public static final int view2131364508 = 2131364508;
    public static final int view2131366172 = 2131366172;
    public static final int view2131367655 = 2131367655;
    public static final int view2131362775 = 2131362775;
    public static final int view2131364528 = 2131364528;
    public static final int view2131366301 = 2131366301;
    public static final int view2131367666 = 2131367666;
    public static final int view2131362834 = 2131362834;
    public static final int view2131364589 = 2131364589;
    public static final int view2131366302 = 2131366302;
    public static final int view2131367691 = 2131367691;
    public static final int view2131362839 = 2131362839;
    public static final int view2131364634 = 2131364634;
    public static final int view2131366328 = 2131366328;
    public static final int view2131367740 = 2131367740;
    public static final int view2131362840 = 2131362840;
    public static final int view2131364635 = 2131364635;
    public static final int view2131366413 = 2131366413;
    /**
     * A new literal field follows the same pattern: the name is view followed by the exact value,
     * so the name alone tells a reader the number.
     */
    public static final int view2131367764 = 2131367764;

    // Names that callers read; each points at the resource of the same name.
    public static final int action_text = R.id.action_text;
    /**
     * Each named field takes the value of the R.id entry it names when PrimaryViewIds is
     * initialized. If the R.id fields are themselves constant variables, the value is inlined here
     * and in callers instead, so which case applies depends on how R is generated.
     */
    public static final int ageTag = R.id.ageTag;
    public static final int age_text = R.id.age_text;
    public static final int avatarImage = R.id.avatarImage;
    /**
     * avatarImage, avatar_image, avatar_view and avatarView-like names elsewhere are separate R.id
     * entries, not aliases. Reading the wrong one yields a different id.
     */
    public static final int avatar_image = R.id.avatar_image;
    public static final int avatar_view = R.id.avatar_view;
    public static final int background_image = R.id.background_image;
    public static final int banner = R.id.banner;
    public static final int bottom_image = R.id.bottom_image;
    public static final int card_view = R.id.card_view;
    /**
     * Names are sorted by character code, where uppercase letters and the underscore sort before
     * lowercase letters. That is why ageTag precedes age_text and cityView precedes city_text, and
     * keeping this order makes a missing or doubled name easy to spot.
     */
    public static final int cityView = R.id.cityView;
    public static final int city_text = R.id.city_text;
    public static final int cl_nameplates = R.id.cl_nameplates;
    public static final int close_image = R.id.close_image;
    public static final int confirm_text = R.id.confirm_text;
    public static final int content_layout = R.id.content_layout;
    public static final int count_text = R.id.count_text;
    public static final int country_list = R.id.country_list;
    public static final int country_text = R.id.country_text;
    public static final int desc_text = R.id.desc_text;
    public static final int dialog_title = R.id.dialog_title;
    public static final int effect_svg = R.id.effect_svg;
    public static final int emoji_text = R.id.emoji_text;
    public static final int empty_image = R.id.empty_image;
    public static final int familyNameView = R.id.familyNameView;
    public static final int fightingLevelIcon = R.id.fightingLevelIcon;
    public static final int fl_cover = R.id.fl_cover;
    public static final int fl_nameplate = R.id.fl_nameplate;
    public static final int footerContainer = R.id.footerContainer;
    public static final int gradeIcon = R.id.gradeIcon;
    public static final int history_icon = R.id.history_icon;
    public static final int history_title = R.id.history_title;
    public static final int icon = R.id.icon;
    public static final int icon_image = R.id.icon_image;
    /**
     * icon_image1 to icon_image5 are five separate R.id entries. Nothing here makes their values
     * consecutive, so code must not compute one from another by adding 1.
     */
    public static final int icon_image1 = R.id.icon_image1;
    public static final int icon_image2 = R.id.icon_image2;
    public static final int icon_image3 = R.id.icon_image3;
    public static final int icon_image4 = R.id.icon_image4;
    public static final int icon_image5 = R.id.icon_image5;
    public static final int info_text = R.id.info_text;
    public static final int item_root = R.id.item_root;
    public static final int item_svga_image = R.id.item_svga_image;
    public static final int ivFire = R.id.ivFire;
    /**
     * ivRoomAvatar and iv_room_avatar differ only in naming style, yet each names its own R.id
     * entry with its own value.
     */
    public static final int ivRoomAvatar = R.id.ivRoomAvatar;
    public static final int iv_avatar = R.id.iv_avatar;
    public static final int iv_background = R.id.iv_background;
    public static final int iv_badge = R.id.iv_badge;
    public static final int iv_family_level = R.id.iv_family_level;
    public static final int iv_game_type = R.id.iv_game_type;
    public static final int iv_gender = R.id.iv_gender;
    public static final int iv_gpk_flag = R.id.iv_gpk_flag;
    public static final int iv_hot = R.id.iv_hot;
    public static final int iv_icon = R.id.iv_icon;
    public static final int iv_lock = R.id.iv_lock;
    public static final int iv_msg = R.id.iv_msg;
    /**
     * iv_nameplate, fl_nameplate, cl_nameplates, nameplateLayout, nameplateView, tv_nameplate and
     * tv_nameplates are seven distinct entries. The last two differ by a single trailing letter.
     */
    public static final int iv_nameplate = R.id.iv_nameplate;
    public static final int iv_room_avatar = R.id.iv_room_avatar;
    public static final int iv_type_icon = R.id.iv_type_icon;
    public static final int label_text = R.id.label_text;
    public static final int layout_avatars = R.id.layout_avatars;
    public static final int left_image = R.id.left_image;
    public static final int left_layout = R.id.left_layout;
    public static final int level_text = R.id.level_text;
    public static final int list_svga_image = R.id.list_svga_image;
    public static final int live_status_svga = R.id.live_status_svga;
    public static final int llLocationCity = R.id.llLocationCity;
    public static final int ll_card = R.id.ll_card;
    public static final int ll_gender = R.id.ll_gender;
    public static final int ll_live_count = R.id.ll_live_count;
    public static final int ll_max = R.id.ll_max;
    public static final int loop_avatar = R.id.loop_avatar;
    public static final int message_text = R.id.message_text;
    public static final int msgTagIcon = R.id.msgTagIcon;
    public static final int name_text = R.id.name_text;
    public static final int nameplateLayout = R.id.nameplateLayout;
    public static final int nameplateView = R.id.nameplateView;
    public static final int nicknameView = R.id.nicknameView;
    public static final int overlay_image = R.id.overlay_image;
    public static final int preheat_banner = R.id.preheat_banner;
    public static final int price_text = R.id.price_text;
    /**
     * effect_svg, primary_effect_svg and second_effect_svg are three independent entries, and the
     * prefixes imply no ordering of their values.
     */
    public static final int primary_effect_svg = R.id.primary_effect_svg;
    public static final int recycler_view = R.id.recycler_view;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int right_image = R.id.right_image;
    public static final int right_layout = R.id.right_layout;
    public static final int rootLayout = R.id.rootLayout;
    public static final int round_image = R.id.round_image;
    public static final int second_effect_svg = R.id.second_effect_svg;
    public static final int shape_image = R.id.shape_image;
    public static final int state_label = R.id.state_label;
    public static final int state_text = R.id.state_text;
    /**
     * statusSvga, status_text, state_label and state_text each copy a different R.id entry. Mixing
     * them up compiles fine but points at another id.
     */
    public static final int statusSvga = R.id.statusSvga;
    public static final int status_text = R.id.status_text;
    public static final int stvLevel = R.id.stvLevel;
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int tabContainer = R.id.tabContainer;
    public static final int tabDot = R.id.tabDot;
    public static final int tabIcon = R.id.tabIcon;
    public static final int tabIndicator = R.id.tabIndicator;
    public static final int tabName = R.id.tabName;
    public static final int tabTitle = R.id.tabTitle;
    public static final int tabUnderline = R.id.tabUnderline;
    /**
     * tab_icon and tabIcon are two entries that differ only by the underscore and letter case.
     */
    public static final int tab_icon = R.id.tab_icon;
    public static final int tagName = R.id.tagName;
    public static final int tag_container = R.id.tag_container;
    public static final int tag_flexbox = R.id.tag_flexbox;
    public static final int tag_layout = R.id.tag_layout;
    public static final int titleView = R.id.titleView;
    public static final int title_text = R.id.title_text;
    public static final int topEnterIcon = R.id.topEnterIcon;
    public static final int top_left_image = R.id.top_left_image;
    public static final int top_right_image = R.id.top_right_image;
    public static final int trailing_text = R.id.trailing_text;
    public static final int tvRoomType = R.id.tvRoomType;
    /**
     * tv_age, age_text and ageTag are three separate ids, so a caller must pick the one that
     * matches the layout it reads.
     */
    public static final int tv_age = R.id.tv_age;
    public static final int tv_count = R.id.tv_count;
    public static final int tv_country = R.id.tv_country;
    public static final int tv_game_name = R.id.tv_game_name;
    public static final int tv_game_title = R.id.tv_game_title;
    public static final int tv_live_count = R.id.tv_live_count;
    public static final int tv_my_room = R.id.tv_my_room;
    public static final int tv_nameplate = R.id.tv_nameplate;
    public static final int tv_nameplates = R.id.tv_nameplates;
    public static final int tv_nickname = R.id.tv_nickname;
    public static final int tv_province = R.id.tv_province;
    public static final int tv_same_province = R.id.tv_same_province;
    public static final int tv_sub_title = R.id.tv_sub_title;
    public static final int tv_tags = R.id.tv_tags;
    public static final int tv_title = R.id.tv_title;
    public static final int user_avatar = R.id.user_avatar;
    public static final int v_lock_overlay = R.id.v_lock_overlay;
    /**
     * Fields in this block exist only while R.id still declares an entry of the same name. A
     * resource renamed in R therefore breaks compilation of its line here.
     */
    public static final int view_pager = R.id.view_pager;
    public static final int wallAvatar = R.id.wallAvatar;
    /**
     * Renaming a field here breaks every caller that reads it by name, even when the value it
     * holds is unchanged.
     */
    public static final int wallContent = R.id.wallContent;
}
