package resid.secondary;

/**
 * These are compile-time constants inlined into every reader, so a changed value reaches other
 * classes only when they are rebuilt. Twelve values here are also declared in echo.PrimaryViewIds.
 * Those pairs are the same int, so they compare equal, and both cannot appear as case labels in
 * one switch.
 */
public final class SecondaryViewIds {
    /**
     * Values run from 2131361965 to 2131369177, all below Integer.MAX_VALUE, and are not sorted.
     * Each name must keep ending in its own value, since nothing enforces the match.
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
     * 2131363754 is shared with PrimaryViewIds; the two are interchangeable as ints.
     */
    public static final int view2131363754 = 2131363754;
    public static final int view2131365532 = 2131365532;
    public static final int view2131369012 = 2131369012;
    /**
     * 2131363966 is shared with PrimaryViewIds; the two are interchangeable as ints.
     */
    public static final int view2131363966 = 2131363966;
    public static final int view2131365739 = 2131365739;
    /**
     * 2131369054 is shared with PrimaryViewIds; the two are interchangeable as ints.
     */
    public static final int view2131369054 = 2131369054;
    /**
     * 2131364004 is shared with PrimaryViewIds; the two are interchangeable as ints.
     */
    public static final int view2131364004 = 2131364004;
    public static final int view2131365743 = 2131365743;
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
     * 2131364211 is shared with PrimaryViewIds; the two are interchangeable as ints.
     */
    public static final int view2131364211 = 2131364211;
    public static final int view2131367072 = 2131367072;
    public static final int view2131362075 = 2131362075;
    /**
     * 2131364216 is shared with PrimaryViewIds; the two are interchangeable as ints.
     */
    public static final int view2131364216 = 2131364216;
    public static final int view2131367082 = 2131367082;
    public static final int view2131362096 = 2131362096;
    public static final int view2131364330 = 2131364330;
    public static final int view2131367098 = 2131367098;
    public static final int view2131362334 = 2131362334;
    /**
     * 2131364332 is shared with PrimaryViewIds; the two are interchangeable as ints.
     */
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
     * 2131362452 is shared with PrimaryViewIds; the two are interchangeable as ints.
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
    /**
     * 2131367859 is shared with PrimaryViewIds; the two are interchangeable as ints.
     */
    public static final int view2131367859 = 2131367859;
    public static final int view2131362959 = 2131362959;
    public static final int view2131364505 = 2131364505;
    public static final int view2131367860 = 2131367860;
    /**
     * 2131362987 is shared with PrimaryViewIds; the two are interchangeable as ints.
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
    /**
     * 2131363020 is shared with PrimaryViewIds; the two are interchangeable as ints.
     */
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
     * 2131368252 is shared with PrimaryViewIds; the two are interchangeable as ints.
     */
    public static final int view2131368252 = 2131368252;
}
