package echo;

/**
 * Every field is a static final int set from a literal, so each is a compile-time constant. The
 * compiler copies the number into every class that reads it. Editing a value here changes nothing
 * in those classes until they are recompiled too. Each name ends in its own value, and nothing
 * checks that the two stay equal, so a changed value must also be changed in the identifier or the
 * name will mislead.
 */
public final class PrimaryViewIds {
    /**
     * Fields are not in numeric order, and Java gives that order no meaning here, so a new
     * constant can go anywhere in the class. Values run from 2131361957 to 2131369099, all below
     * Integer.MAX_VALUE (2147483647), so each fits an int without overflow.
     */
    public static final int view2131362899 = 2131362899;
    public static final int view2131364636 = 2131364636;
    public static final int view2131366440 = 2131366440;
    public static final int view2131367780 = 2131367780;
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
     * 2131367859 is shared with SecondaryViewIds; see the note above view2131363754.
     */
    public static final int view2131367859 = 2131367859;
    /**
     * 2131362987 is shared with SecondaryViewIds; see the note above view2131363754.
     */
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
    /**
     * 2131363020 is shared with SecondaryViewIds; see the note above view2131363754.
     */
    public static final int view2131363020 = 2131363020;
    public static final int view2131364718 = 2131364718;
    public static final int view2131366606 = 2131366606;
    public static final int view2131367987 = 2131367987;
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
    /**
     * 2131368252 is shared with SecondaryViewIds; see the note above view2131363754.
     */
    public static final int view2131368252 = 2131368252;
    public static final int view2131363706 = 2131363706;
    public static final int view2131364919 = 2131364919;
    public static final int view2131366882 = 2131366882;
    public static final int view2131368282 = 2131368282;
    /**
     * 2131363754 is also declared in SecondaryViewIds. Both fields hold the same int, so an
     * equality test cannot tell which class a number came from. Using both as case labels in one
     * switch fails to compile as a duplicate label. The same holds for every value marked as
     * shared below.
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
    /**
     * 2131363966 is shared with SecondaryViewIds; see the note above view2131363754.
     */
    public static final int view2131363966 = 2131363966;
    public static final int view2131365290 = 2131365290;
    public static final int view2131367049 = 2131367049;
    public static final int view2131368552 = 2131368552;
    public static final int view2131363991 = 2131363991;
    public static final int view2131365355 = 2131365355;
    public static final int view2131367069 = 2131367069;
    public static final int view2131368555 = 2131368555;
    /**
     * 2131364004 is shared with SecondaryViewIds; see the note above view2131363754.
     */
    public static final int view2131364004 = 2131364004;
    public static final int view2131365384 = 2131365384;
    public static final int view2131367119 = 2131367119;
    public static final int view2131368616 = 2131368616;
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
    /**
     * 2131364211 is shared with SecondaryViewIds; see the note above view2131363754.
     */
    public static final int view2131364211 = 2131364211;
    public static final int view2131365573 = 2131365573;
    public static final int view2131367354 = 2131367354;
    public static final int view2131368777 = 2131368777;
    public static final int view2131362161 = 2131362161;
    /**
     * 2131364216 is shared with SecondaryViewIds; see the note above view2131363754.
     */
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
     * 2131369054 is shared with SecondaryViewIds; see the note above view2131363754.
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
    public static final int view2131362305 = 2131362305;
    public static final int view2131364292 = 2131364292;
    public static final int view2131365734 = 2131365734;
    public static final int view2131367569 = 2131367569;
    public static final int view2131362376 = 2131362376;
    public static final int view2131364331 = 2131364331;
    public static final int view2131365735 = 2131365735;
    public static final int view2131367572 = 2131367572;
    public static final int view2131362439 = 2131362439;
    /**
     * 2131364332 is shared with SecondaryViewIds; see the note above view2131363754.
     */
    public static final int view2131364332 = 2131364332;
    public static final int view2131365736 = 2131365736;
    public static final int view2131367589 = 2131367589;
    /**
     * 2131362452 is shared with SecondaryViewIds; see the note above view2131363754.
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
    public static final int view2131367764 = 2131367764;
}
