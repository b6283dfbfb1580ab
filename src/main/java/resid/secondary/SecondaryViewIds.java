/*
 * Holds int constants in the same two forms as PrimaryViewIds: literal fields, whose value is the
 * number in their name, and fields named after R.id entries that copy those entries. There is no
 * logic or mutable state, and callers only read the fields. Twelve literal fields repeat fields of
 * PrimaryViewIds by both name and value. The classes do not refer to each other, so a change to
 * one leaves the other's copy as it was. The named block leans on numbered and ordinal suffixes,
 * and those suffixes are part of each resource name rather than an index into anything.
 */
package resid.secondary;

import com.cydanix.R;

/**
 * The class is final with only static members and no declared constructor, so Java's implicit
 * public constructor would create an instance with no state.
 */
public final class SecondaryViewIds {
    /**
     * Literal fields are constant variables that javac copies into callers. A caller compiled
     * earlier keeps the old number after a value here is edited, until that caller is recompiled.
     */
    public static final int view2131363587 = 2131363587;
    public static final int view2131364882 = 2131364882;
    public static final int view2131368267 = 2131368267;
    public static final int view2131363639 = 2131363639;
    public static final int view2131364891 = 2131364891;
    public static final int view2131368268 = 2131368268;
    public static final int view2131363690 = 2131363690;
    public static final int view2131364913 = 2131364913;
    public static final int view2131368269 = 2131368269;
    public static final int view2131363693 = 2131363693;
    public static final int view2131365044 = 2131365044;
    public static final int view2131368323 = 2131368323;
    public static final int view2131363696 = 2131363696;
    public static final int view2131365073 = 2131365073;
    public static final int view2131368377 = 2131368377;
    /**
     * No field initializer here depends on another, so moving or reordering declarations never
     * changes a value.
     */
    public static final int view2131363697 = 2131363697;
    public static final int view2131365125 = 2131365125;
    public static final int view2131368530 = 2131368530;
    public static final int view2131363698 = 2131363698;
    public static final int view2131365126 = 2131365126;
    public static final int view2131368743 = 2131368743;
    public static final int view2131363701 = 2131363701;
    public static final int view2131365199 = 2131365199;
    public static final int view2131368745 = 2131368745;
    public static final int view2131363702 = 2131363702;
    public static final int view2131365208 = 2131365208;
    public static final int view2131368773 = 2131368773;
    public static final int view2131363703 = 2131363703;
    public static final int view2131365226 = 2131365226;
    public static final int view2131368857 = 2131368857;
    public static final int view2131363709 = 2131363709;
    public static final int view2131365229 = 2131365229;
    public static final int view2131368872 = 2131368872;
    public static final int view2131363711 = 2131363711;
    public static final int view2131365430 = 2131365430;
    public static final int view2131368875 = 2131368875;
    public static final int view2131363724 = 2131363724;
    public static final int view2131365477 = 2131365477;
    public static final int view2131368986 = 2131368986;
    public static final int view2131363731 = 2131363731;
    public static final int view2131365478 = 2131365478;
    public static final int view2131369004 = 2131369004;
    /**
     * view2131363754 is also declared in PrimaryViewIds. With on-demand static imports of both
     * classes, the simple name becomes ambiguous and a use of it fails to compile, and qualifying
     * it with a class name avoids that.
     */
    public static final int view2131363754 = 2131363754;
    public static final int view2131365532 = 2131365532;
    public static final int view2131369012 = 2131369012;
    public static final int view2131363966 = 2131363966;
    public static final int view2131365739 = 2131365739;
    public static final int view2131369054 = 2131369054;
    public static final int view2131364004 = 2131364004;
    public static final int view2131365743 = 2131365743;
    /**
     * 2131369177 is the largest literal in this class and 2131361965 the smallest. The named
     * fields below can hold values outside that range, since they come from R.id.
     */
    public static final int view2131369177 = 2131369177;
    public static final int view2131364013 = 2131364013;
    public static final int view2131365749 = 2131365749;
    public static final int view2131364053 = 2131364053;
    public static final int view2131365750 = 2131365750;
    public static final int view2131364086 = 2131364086;
    public static final int view2131365753 = 2131365753;
    public static final int view2131364125 = 2131364125;
    public static final int view2131365821 = 2131365821;
    public static final int view2131364142 = 2131364142;
    public static final int view2131365844 = 2131365844;
    public static final int view2131364165 = 2131364165;
    public static final int view2131365847 = 2131365847;
    public static final int view2131364171 = 2131364171;
    public static final int view2131366209 = 2131366209;
    public static final int view2131364198 = 2131364198;
    public static final int view2131366799 = 2131366799;
    public static final int view2131364199 = 2131364199;
    public static final int view2131366884 = 2131366884;
    public static final int view2131361965 = 2131361965;
    public static final int view2131364201 = 2131364201;
    public static final int view2131366940 = 2131366940;
    public static final int view2131362037 = 2131362037;
    /**
     * view2131364211, view2131364216 and view2131364332 match fields of PrimaryViewIds. A switch
     * mixing case labels from both classes for any of them would be a duplicate-label compile
     * error.
     */
    public static final int view2131364211 = 2131364211;
    public static final int view2131367072 = 2131367072;
    public static final int view2131362075 = 2131362075;
    public static final int view2131364216 = 2131364216;
    public static final int view2131367082 = 2131367082;
    public static final int view2131362096 = 2131362096;
    public static final int view2131364330 = 2131364330;
    public static final int view2131367098 = 2131367098;
    public static final int view2131362334 = 2131362334;
    public static final int view2131364332 = 2131364332;
    public static final int view2131367140 = 2131367140;
    public static final int view2131362348 = 2131362348;
    public static final int view2131364363 = 2131364363;
    public static final int view2131367407 = 2131367407;
    public static final int view2131362387 = 2131362387;
    public static final int view2131364366 = 2131364366;
    public static final int view2131367582 = 2131367582;
    public static final int view2131362393 = 2131362393;
    public static final int view2131364407 = 2131364407;
    public static final int view2131367583 = 2131367583;
    public static final int view2131362404 = 2131362404;
    public static final int view2131364410 = 2131364410;
    public static final int view2131367649 = 2131367649;
    public static final int view2131362445 = 2131362445;
    public static final int view2131364411 = 2131364411;
    public static final int view2131367702 = 2131367702;
    /**
     * Nothing in the code keeps this view2131362452 and the one in PrimaryViewIds equal. They
     * agree only because both are written as the same literal.
     */
    public static final int view2131362452 = 2131362452;
    public static final int view2131364412 = 2131364412;
    public static final int view2131367755 = 2131367755;
    public static final int view2131362606 = 2131362606;
    public static final int view2131364448 = 2131364448;
    public static final int view2131367757 = 2131367757;
    public static final int view2131362607 = 2131362607;
    public static final int view2131364455 = 2131364455;
    public static final int view2131367770 = 2131367770;
    public static final int view2131362611 = 2131362611;
    public static final int view2131364456 = 2131364456;
    public static final int view2131367774 = 2131367774;
    public static final int view2131362718 = 2131362718;
    public static final int view2131364458 = 2131364458;
    public static final int view2131367819 = 2131367819;
    public static final int view2131362898 = 2131362898;
    public static final int view2131364494 = 2131364494;
    public static final int view2131367859 = 2131367859;
    public static final int view2131362959 = 2131362959;
    public static final int view2131364505 = 2131364505;
    public static final int view2131367860 = 2131367860;
    /**
     * Equal values in two classes are still two declarations. A usage search on this one does not
     * find callers of PrimaryViewIds.view2131362987.
     */
    public static final int view2131362987 = 2131362987;
    public static final int view2131364517 = 2131364517;
    public static final int view2131367863 = 2131367863;
    public static final int view2131363002 = 2131363002;
    public static final int view2131364518 = 2131364518;
    public static final int view2131367864 = 2131367864;
    public static final int view2131363011 = 2131363011;
    public static final int view2131364676 = 2131364676;
    public static final int view2131367866 = 2131367866;
    public static final int view2131363020 = 2131363020;
    public static final int view2131364727 = 2131364727;
    public static final int view2131367867 = 2131367867;
    public static final int view2131363077 = 2131363077;
    public static final int view2131364767 = 2131364767;
    public static final int view2131367868 = 2131367868;
    public static final int view2131363116 = 2131363116;
    public static final int view2131364801 = 2131364801;
    public static final int view2131368060 = 2131368060;
    public static final int view2131363117 = 2131363117;
    public static final int view2131364803 = 2131364803;
    public static final int view2131368099 = 2131368099;
    public static final int view2131363149 = 2131363149;
    public static final int view2131364871 = 2131364871;
    public static final int view2131368108 = 2131368108;
    public static final int view2131363385 = 2131363385;
    public static final int view2131364873 = 2131364873;
    /**
     * Literals do not follow R.id. If resource values shift when resources change, these numbers
     * stay as written and may stop matching any named field below.
     */
    public static final int view2131368252 = 2131368252;

    // Names that callers read; each points at the resource of the same name.
    public static final int ageTextView = R.id.ageTextView;
    public static final int albumLayout = R.id.albumLayout;
    public static final int appBarLayoutId = R.id.appBarLayoutId;
    public static final int avatarView = R.id.avatarView;
    public static final int avatarViewId = R.id.avatarViewId;
    public static final int badgeImageView = R.id.badgeImageView;
    /**
     * The list is sorted by characters, not by number, so badgeImageView10 to badgeImageView15 sit
     * before badgeImageView2. The unsuffixed badgeImageView is a separate entry, not a zeroth or
     * first badge.
     */
    public static final int badgeImageView1 = R.id.badgeImageView1;
    public static final int badgeImageView10 = R.id.badgeImageView10;
    public static final int badgeImageView11 = R.id.badgeImageView11;
    public static final int badgeImageView12 = R.id.badgeImageView12;
    public static final int badgeImageView13 = R.id.badgeImageView13;
    public static final int badgeImageView14 = R.id.badgeImageView14;
    public static final int badgeImageView15 = R.id.badgeImageView15;
    public static final int badgeImageView2 = R.id.badgeImageView2;
    public static final int badgeImageView3 = R.id.badgeImageView3;
    public static final int badgeImageView4 = R.id.badgeImageView4;
    public static final int badgeImageView5 = R.id.badgeImageView5;
    public static final int badgeImageView6 = R.id.badgeImageView6;
    public static final int badgeImageView7 = R.id.badgeImageView7;
    public static final int badgeImageView8 = R.id.badgeImageView8;
    public static final int badgeImageView9 = R.id.badgeImageView9;
    public static final int bannerImageView = R.id.bannerImageView;
    public static final int bindFrameLayout = R.id.bindFrameLayout;
    public static final int bottomFrameLayoutId = R.id.bottomFrameLayoutId;
    public static final int bottomLinearLayout = R.id.bottomLinearLayout;
    public static final int cameraImageView = R.id.cameraImageView;
    public static final int charmLevelView = R.id.charmLevelView;
    public static final int coinTextView = R.id.coinTextView;
    public static final int collapsingToolbarId = R.id.collapsingToolbarId;
    public static final int couponLayout = R.id.couponLayout;
    public static final int couponTextView = R.id.couponTextView;
    public static final int diamondTextView = R.id.diamondTextView;
    public static final int dividerView = R.id.dividerView;
    /**
     * The TextViewId names run from firstTextViewId to twentiethTextViewId. Sorted by spelling,
     * they appear as eighteenth, eighth, eleventh and so on, and their ordinals imply no numeric
     * link between the values.
     */
    public static final int eighteenthTextViewId = R.id.eighteenthTextViewId;
    public static final int eighthImageViewId = R.id.eighthImageViewId;
    public static final int eighthTextViewId = R.id.eighthTextViewId;
    public static final int eleventhImageViewId = R.id.eleventhImageViewId;
    public static final int eleventhTextViewId = R.id.eleventhTextViewId;
    public static final int familyContainer = R.id.familyContainer;
    public static final int fansCountTextView = R.id.fansCountTextView;
    public static final int fifteenthTextViewId = R.id.fifteenthTextViewId;
    public static final int fifthImageViewId = R.id.fifthImageViewId;
    public static final int fifthInfoLinearLayoutId = R.id.fifthInfoLinearLayoutId;
    /**
     * The InfoLinearLayoutId names run from first to seventh. infoLinearLayout, without an
     * ordinal, is yet another entry.
     */
    public static final int fifthTextViewId = R.id.fifthTextViewId;
    public static final int firstConstraintLayoutId = R.id.firstConstraintLayoutId;
    /**
     * firstDividerView and firstDividerViewId are distinct entries, and so are secondDividerView
     * and secondDividerViewId. The Id suffix belongs to the resource name and does not mark a
     * different kind of value.
     */
    public static final int firstDividerView = R.id.firstDividerView;
    public static final int firstDividerViewId = R.id.firstDividerViewId;
    public static final int firstImageViewId = R.id.firstImageViewId;
    public static final int firstInfoLinearLayoutId = R.id.firstInfoLinearLayoutId;
    public static final int firstTextViewId = R.id.firstTextViewId;
    public static final int flowLayoutId = R.id.flowLayoutId;
    public static final int followCountTextView = R.id.followCountTextView;
    public static final int followLayout = R.id.followLayout;
    public static final int fourteenthTextViewId = R.id.fourteenthTextViewId;
    public static final int fourthImageViewId = R.id.fourthImageViewId;
    public static final int fourthInfoLinearLayoutId = R.id.fourthInfoLinearLayoutId;
    public static final int fourthTextViewId = R.id.fourthTextViewId;
    public static final int friendsCountViewId = R.id.friendsCountViewId;
    public static final int genderTextView = R.id.genderTextView;
    public static final int giftFrameLayout = R.id.giftFrameLayout;
    public static final int giftLayout = R.id.giftLayout;
    public static final int headerLayout = R.id.headerLayout;
    public static final int headerLinearLayoutId = R.id.headerLinearLayoutId;
    public static final int headerTextViewId = R.id.headerTextViewId;
    /**
     * iconImageView starts at 1 and has no unsuffixed form, unlike badgeImageView. Nothing makes
     * iconImageView2 equal iconImageView1 plus one.
     */
    public static final int iconImageView1 = R.id.iconImageView1;
    public static final int iconImageView10 = R.id.iconImageView10;
    public static final int iconImageView11 = R.id.iconImageView11;
    public static final int iconImageView12 = R.id.iconImageView12;
    public static final int iconImageView13 = R.id.iconImageView13;
    public static final int iconImageView2 = R.id.iconImageView2;
    public static final int iconImageView3 = R.id.iconImageView3;
    public static final int iconImageView4 = R.id.iconImageView4;
    public static final int iconImageView5 = R.id.iconImageView5;
    public static final int iconImageView6 = R.id.iconImageView6;
    public static final int iconImageView7 = R.id.iconImageView7;
    public static final int iconImageView8 = R.id.iconImageView8;
    public static final int iconImageView9 = R.id.iconImageView9;
    public static final int idTextView = R.id.idTextView;
    public static final int infoLinearLayout = R.id.infoLinearLayout;
    public static final int levelFrameLayout = R.id.levelFrameLayout;
    public static final int levelTextView = R.id.levelTextView;
    public static final int likeCountTextView = R.id.likeCountTextView;
    public static final int loginThirdPartyBinding = R.id.loginThirdPartyBinding;
    public static final int membershipLayout = R.id.membershipLayout;
    public static final int menuLayout = R.id.menuLayout;
    public static final int momentContainerLayout = R.id.momentContainerLayout;
    public static final int momentImageView = R.id.momentImageView;
    public static final int momentItemView = R.id.momentItemView;
    public static final int momentLayout = R.id.momentLayout;
    public static final int moreImageView = R.id.moreImageView;
    public static final int nicknameTextView = R.id.nicknameTextView;
    public static final int nineteenthTextViewId = R.id.nineteenthTextViewId;
    public static final int ninthImageViewId = R.id.ninthImageViewId;
    public static final int ninthTextViewId = R.id.ninthTextViewId;
    public static final int noticeFrameLayout = R.id.noticeFrameLayout;
    public static final int noticeTextView = R.id.noticeTextView;
    public static final int orderLayout = R.id.orderLayout;
    public static final int orderTextView = R.id.orderTextView;
    public static final int profileLayout = R.id.profileLayout;
    public static final int progressBar = R.id.progressBar;
    public static final int progressContainerLayout = R.id.progressContainerLayout;
    public static final int progressTextView = R.id.progressTextView;
    public static final int relativeLayoutId = R.id.relativeLayoutId;
    public static final int rewardLayout = R.id.rewardLayout;
    public static final int rewardTextView = R.id.rewardTextView;
    public static final int secondConstraintLayoutId = R.id.secondConstraintLayoutId;
    public static final int secondDividerView = R.id.secondDividerView;
    public static final int secondDividerViewId = R.id.secondDividerViewId;
    public static final int secondFrameLayoutId = R.id.secondFrameLayoutId;
    public static final int secondImageViewId = R.id.secondImageViewId;
    public static final int secondInfoLinearLayoutId = R.id.secondInfoLinearLayoutId;
    public static final int secondTextViewId = R.id.secondTextViewId;
    public static final int settingsImageView = R.id.settingsImageView;
    public static final int seventeenthTextViewId = R.id.seventeenthTextViewId;
    public static final int seventhImageViewId = R.id.seventhImageViewId;
    public static final int seventhInfoLinearLayoutId = R.id.seventhInfoLinearLayoutId;
    public static final int seventhTextViewId = R.id.seventhTextViewId;
    /**
     * The shadowLayout names put the ordinal at the end, so alphabetical order places Fourth
     * before Second and Third.
     */
    public static final int shadowLayoutFirst = R.id.shadowLayoutFirst;
    public static final int shadowLayoutFourth = R.id.shadowLayoutFourth;
    public static final int shadowLayoutSecond = R.id.shadowLayoutSecond;
    public static final int shadowLayoutThird = R.id.shadowLayoutThird;
    public static final int signInLayout = R.id.signInLayout;
    public static final int signInTextView = R.id.signInTextView;
    public static final int sixteenthTextViewId = R.id.sixteenthTextViewId;
    public static final int sixthImageViewId = R.id.sixthImageViewId;
    public static final int sixthInfoLinearLayoutId = R.id.sixthInfoLinearLayoutId;
    public static final int sixthTextViewId = R.id.sixthTextViewId;
    public static final int statsLayout = R.id.statsLayout;
    public static final int svgaImageViewId = R.id.svgaImageViewId;
    public static final int tabLayoutId = R.id.tabLayoutId;
    public static final int taskLayout = R.id.taskLayout;
    public static final int taskTextView = R.id.taskTextView;
    public static final int tenthImageViewId = R.id.tenthImageViewId;
    public static final int tenthTextViewId = R.id.tenthTextViewId;
    public static final int thirdConstraintLayoutId = R.id.thirdConstraintLayoutId;
    public static final int thirdFrameLayoutId = R.id.thirdFrameLayoutId;
    public static final int thirdImageViewId = R.id.thirdImageViewId;
    public static final int thirdInfoLinearLayoutId = R.id.thirdInfoLinearLayoutId;
    public static final int thirdTextViewId = R.id.thirdTextViewId;
    public static final int thirteenthTextViewId = R.id.thirteenthTextViewId;
    /**
     * toolbar and toolbarId are separate entries, as are avatarView and avatarViewId. Callers must
     * name the exact one their layout uses.
     */
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarId = R.id.toolbarId;
    public static final int topFrameLayoutId = R.id.topFrameLayoutId;
    public static final int topLinearLayout = R.id.topLinearLayout;
    public static final int twelfthImageViewId = R.id.twelfthImageViewId;
    public static final int twelfthTextViewId = R.id.twelfthTextViewId;
    public static final int twentiethTextViewId = R.id.twentiethTextViewId;
    public static final int videoViewId = R.id.videoViewId;
    public static final int viewPagerId = R.id.viewPagerId;
    public static final int vipCardLayout = R.id.vipCardLayout;
    public static final int vipCardView = R.id.vipCardView;
    public static final int vipViewId = R.id.vipViewId;
    public static final int visitorCountTextView = R.id.visitorCountTextView;
    /**
     * Removing an entry from R.id makes its line here fail to compile. Renaming a field here
     * breaks every caller that reads it by name, even though its value would not change.
     */
    public static final int walletFrameLayout = R.id.walletFrameLayout;
}
