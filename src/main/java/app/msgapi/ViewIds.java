/*
 * Gathers int view identifiers as public static final fields on one holder class that has no
 * methods, no mutable state and no call order to respect. Two kinds sit side by side. The first
 * kind has its value written as a literal and is named by a letter, an optional Lower marker and
 * an optional digit. The second kind takes the value of the same-named member of the generated
 * R.id class. Both kinds are fixed once ViewIds is initialized. The literal kind is compiled into
 * each reader, while the R.id kind carries whatever value R.id holds for that name.
 */
package app.msgapi;

import com.cydanix.R;

/**
 * Final only blocks subclassing. Because no constructor is declared, Java supplies a public
 * no-argument one, so an instance could be made, but every member is static and is read through
 * the class name.
 */
public final class ViewIds {

    /**
     * Each literal field here is a constant expression, so javac copies its value into every class
     * that reads it, and it may serve as a switch case label. An edited value therefore reaches
     * only callers that are recompiled, and it never follows a renumbering of the generated R
     * class. Nothing in Java checks that two literal fields differ, so a duplicated number would
     * compile silently.
     */
    public static final int viewIdA = 2131362655;

    /**
     * Within each letter the value rises with the suffix: viewIdA is 2131362655, viewIdA0
     * 2131363970, and so on up to viewIdA7 at 2131369171. This holds for every letter group in the
     * class, lowercase included, though no shown code relies on it.
     */
    public static final int viewIdA0 = 2131363970;

    public static final int viewIdA1 = 2131364783;

    public static final int viewIdA2 = 2131365527;

    /**
     * The uppercase 3 column starts right after the lowercase one: viewIdLowerZ3 is 2131365958,
     * viewIdA3 is 2131365959, and each letter through viewIdJ3 adds exactly one, up to 2131365968.
     */
    public static final int viewIdA3 = 2131365959;

    public static final int viewIdA4 = 2131367116;

    public static final int viewIdA5 = 2131367793;

    public static final int viewIdA6 = 2131368480;

    public static final int viewIdA7 = 2131369171;

    /**
     * Only viewIdA and viewIdB run through a 7 suffix among the uppercase letters; viewIdC through
     * viewIdZ stop at 6, while every lowercase letter runs from the bare name through 7.
     */
    public static final int viewIdB = 2131362738;

    public static final int viewIdB0 = 2131363973;

    public static final int viewIdB1 = 2131364802;

    public static final int viewIdB2 = 2131365543;

    public static final int viewIdB3 = 2131365960;

    public static final int viewIdB4 = 2131367117;

    public static final int viewIdB5 = 2131367794;

    public static final int viewIdB6 = 2131368482;

    /**
     * At 2131369172, one above viewIdA7, this is the largest literal value in the class.
     */
    public static final int viewIdB7 = 2131369172;

    /**
     * For a fixed suffix the values also rise with the letter: viewIdA0 is 2131363970, viewIdB0
     * 2131363973, viewIdC0 2131363978, ending at viewIdZ0 with 2131364387. Sorting these fields by
     * letter therefore sorts them by value.
     */
    public static final int viewIdC = 2131362749;

    public static final int viewIdC0 = 2131363978;

    public static final int viewIdC1 = 2131364804;

    public static final int viewIdC2 = 2131365544;

    public static final int viewIdC3 = 2131365961;

    public static final int viewIdC4 = 2131367118;

    public static final int viewIdC5 = 2131367795;

    public static final int viewIdC6 = 2131368495;

    public static final int viewIdD = 2131362816;

    public static final int viewIdD0 = 2131363992;

    public static final int viewIdD1 = 2131364809;

    public static final int viewIdD2 = 2131365546;

    public static final int viewIdD3 = 2131365962;

    public static final int viewIdD4 = 2131367151;

    public static final int viewIdD5 = 2131367813;

    public static final int viewIdD6 = 2131368496;

    public static final int viewIdE = 2131362828;

    public static final int viewIdE0 = 2131364025;

    public static final int viewIdE1 = 2131364833;

    public static final int viewIdE2 = 2131365547;

    public static final int viewIdE3 = 2131365963;

    public static final int viewIdE4 = 2131367160;

    public static final int viewIdE5 = 2131367893;

    public static final int viewIdE6 = 2131368505;

    public static final int viewIdF = 2131362836;

    public static final int viewIdF0 = 2131364053;

    public static final int viewIdF1 = 2131364835;

    public static final int viewIdF2 = 2131365600;

    public static final int viewIdF3 = 2131365964;

    public static final int viewIdF4 = 2131367171;

    public static final int viewIdF5 = 2131367900;

    public static final int viewIdF6 = 2131368506;

    public static final int viewIdG = 2131362954;

    public static final int viewIdG0 = 2131364056;

    public static final int viewIdG1 = 2131364843;

    public static final int viewIdG2 = 2131365601;

    public static final int viewIdG3 = 2131365965;

    public static final int viewIdG4 = 2131367172;

    public static final int viewIdG5 = 2131367901;

    public static final int viewIdG6 = 2131368508;

    public static final int viewIdH = 2131363002;

    public static final int viewIdH0 = 2131364076;

    public static final int viewIdH1 = 2131364873;

    public static final int viewIdH2 = 2131365602;

    public static final int viewIdH3 = 2131365966;

    public static final int viewIdH4 = 2131367191;

    public static final int viewIdH5 = 2131367902;

    public static final int viewIdH6 = 2131368517;

    public static final int viewIdI = 2131363009;

    public static final int viewIdI0 = 2131364077;

    public static final int viewIdI1 = 2131364948;

    public static final int viewIdI2 = 2131365623;

    public static final int viewIdI3 = 2131365967;

    public static final int viewIdI4 = 2131367192;

    public static final int viewIdI5 = 2131367935;

    public static final int viewIdI6 = 2131368525;

    public static final int viewIdJ = 2131363032;

    public static final int viewIdJ0 = 2131364085;

    public static final int viewIdJ1 = 2131364956;

    public static final int viewIdJ2 = 2131365754;

    public static final int viewIdJ3 = 2131365968;

    public static final int viewIdJ4 = 2131367206;

    public static final int viewIdJ5 = 2131367938;

    public static final int viewIdJ6 = 2131368528;

    public static final int viewIdK = 2131363080;

    public static final int viewIdK0 = 2131364109;

    public static final int viewIdK1 = 2131364965;

    public static final int viewIdK2 = 2131365757;

    /**
     * The single steps of the 3 column break here. viewIdJ3 is 2131365968, but viewIdK3 jumps to
     * 2131366052 and viewIdL3 to 2131366149. Steps of one resume from viewIdM3 at 2131366223
     * through viewIdV3 at 2131366232, then jump again at viewIdW3.
     */
    public static final int viewIdK3 = 2131366052;

    public static final int viewIdK4 = 2131367217;

    public static final int viewIdK5 = 2131367939;

    public static final int viewIdK6 = 2131368529;

    public static final int viewIdL = 2131363149;

    public static final int viewIdL0 = 2131364164;

    public static final int viewIdL1 = 2131364982;

    public static final int viewIdL2 = 2131365762;

    public static final int viewIdL3 = 2131366149;

    public static final int viewIdL4 = 2131367246;

    public static final int viewIdL5 = 2131367944;

    public static final int viewIdL6 = 2131368535;

    public static final int viewIdM = 2131363155;

    public static final int viewIdM0 = 2131364180;

    public static final int viewIdM1 = 2131364987;

    public static final int viewIdM2 = 2131365919;

    public static final int viewIdM3 = 2131366223;

    public static final int viewIdM4 = 2131367248;

    public static final int viewIdM5 = 2131367958;

    public static final int viewIdM6 = 2131368536;

    public static final int viewIdN = 2131363212;

    public static final int viewIdN0 = 2131364186;

    public static final int viewIdN1 = 2131364992;

    public static final int viewIdN2 = 2131365920;

    public static final int viewIdN3 = 2131366224;

    public static final int viewIdN4 = 2131367249;

    public static final int viewIdN5 = 2131367991;

    public static final int viewIdN6 = 2131368537;

    public static final int viewIdO = 2131363222;

    public static final int viewIdO0 = 2131364192;

    public static final int viewIdO1 = 2131364995;

    public static final int viewIdO2 = 2131365921;

    public static final int viewIdO3 = 2131366225;

    public static final int viewIdO4 = 2131367279;

    public static final int viewIdO5 = 2131368000;

    public static final int viewIdO6 = 2131368538;

    /**
     * viewIdP, at 2131363223, is one above viewIdO at 2131363222. Among the bare uppercase names
     * only viewIdV and viewIdW, at 2131363581 and 2131363582, are equally close.
     */
    public static final int viewIdP = 2131363223;

    public static final int viewIdP0 = 2131364194;

    public static final int viewIdP1 = 2131364997;

    public static final int viewIdP2 = 2131365922;

    public static final int viewIdP3 = 2131366226;

    public static final int viewIdP4 = 2131367295;

    public static final int viewIdP5 = 2131368020;

    public static final int viewIdP6 = 2131368539;

    public static final int viewIdQ = 2131363244;

    public static final int viewIdQ0 = 2131364239;

    public static final int viewIdQ1 = 2131365010;

    public static final int viewIdQ2 = 2131365923;

    public static final int viewIdQ3 = 2131366227;

    public static final int viewIdQ4 = 2131367354;

    public static final int viewIdQ5 = 2131368024;

    /**
     * The 6 column is unevenly spaced. viewIdA6 through viewIdP6 stay between 2131368480 and
     * 2131368539, then viewIdQ6 jumps to 2131368604, so a value cannot be worked out from its
     * letter and suffix.
     */
    public static final int viewIdQ6 = 2131368604;

    public static final int viewIdR = 2131363288;

    public static final int viewIdR0 = 2131364248;

    public static final int viewIdR1 = 2131365026;

    public static final int viewIdR2 = 2131365924;

    public static final int viewIdR3 = 2131366228;

    public static final int viewIdR4 = 2131367355;

    public static final int viewIdR5 = 2131368025;

    public static final int viewIdR6 = 2131368673;

    public static final int viewIdS = 2131363432;

    public static final int viewIdS0 = 2131364265;

    public static final int viewIdS1 = 2131365029;

    public static final int viewIdS2 = 2131365925;

    public static final int viewIdS3 = 2131366229;

    public static final int viewIdS4 = 2131367356;

    public static final int viewIdS5 = 2131368039;

    public static final int viewIdS6 = 2131368682;

    public static final int viewIdT = 2131363486;

    public static final int viewIdT0 = 2131364280;

    public static final int viewIdT1 = 2131365031;

    public static final int viewIdT2 = 2131365926;

    public static final int viewIdT3 = 2131366230;

    public static final int viewIdT4 = 2131367359;

    public static final int viewIdT5 = 2131368043;

    public static final int viewIdT6 = 2131368683;

    public static final int viewIdU = 2131363546;

    public static final int viewIdU0 = 2131364316;

    public static final int viewIdU1 = 2131365057;

    public static final int viewIdU2 = 2131365927;

    public static final int viewIdU3 = 2131366231;

    public static final int viewIdU4 = 2131367392;

    public static final int viewIdU5 = 2131368044;

    public static final int viewIdU6 = 2131368711;

    public static final int viewIdV = 2131363581;

    public static final int viewIdV0 = 2131364335;

    public static final int viewIdV1 = 2131365058;

    public static final int viewIdV2 = 2131365928;

    public static final int viewIdV3 = 2131366232;

    public static final int viewIdV4 = 2131367406;

    public static final int viewIdV5 = 2131368048;

    public static final int viewIdV6 = 2131368712;

    public static final int viewIdW = 2131363582;

    public static final int viewIdW0 = 2131364364;

    public static final int viewIdW1 = 2131365063;

    public static final int viewIdW2 = 2131365929;

    public static final int viewIdW3 = 2131366283;

    public static final int viewIdW4 = 2131367409;

    public static final int viewIdW5 = 2131368077;

    public static final int viewIdW6 = 2131368713;

    public static final int viewIdX = 2131363593;

    public static final int viewIdX0 = 2131364368;

    public static final int viewIdX1 = 2131365066;

    public static final int viewIdX2 = 2131365930;

    public static final int viewIdX3 = 2131366284;

    public static final int viewIdX4 = 2131367410;

    public static final int viewIdX5 = 2131368079;

    public static final int viewIdX6 = 2131368722;

    public static final int viewIdY = 2131363618;

    public static final int viewIdY0 = 2131364370;

    public static final int viewIdY1 = 2131365068;

    public static final int viewIdY2 = 2131365931;

    public static final int viewIdY3 = 2131366285;

    public static final int viewIdY4 = 2131367411;

    public static final int viewIdY5 = 2131368089;

    public static final int viewIdY6 = 2131368723;

    public static final int viewIdZ = 2131363620;

    /**
     * viewIdZ0, at 2131364387, tops the uppercase 0 column and still lies below viewIdLowerA1 at
     * 2131364426, so every 0 value of both cases comes before any 1 value.
     */
    public static final int viewIdZ0 = 2131364387;

    public static final int viewIdZ1 = 2131365076;

    public static final int viewIdZ2 = 2131365932;

    public static final int viewIdZ3 = 2131366286;

    public static final int viewIdZ4 = 2131367412;

    public static final int viewIdZ5 = 2131368090;

    /**
     * viewIdZ6, at 2131368724, is the largest 6 value of either case and sits two below
     * viewIdLowerA7 at 2131368726.
     */
    public static final int viewIdZ6 = 2131368724;

    /**
     * All literal fields in the class fall into one strict order. Suffixes run from the bare name,
     * then 0 up to 7. Within each suffix the lowercase letters come first, then the uppercase
     * ones, each alphabetically. For example viewIdLowerZ0 is 2131363968, viewIdA0 2131363970,
     * viewIdZ0 2131364387 and viewIdLowerA1 2131364426. Because the order is strict, no two
     * literal fields share a value, and this first lowercase field, 2131361993, is the smallest.
     */
    public static final int viewIdLowerA = 2131361993;

    /**
     * viewIdLowerA0, at 2131363621, is one above viewIdZ at 2131363620, so all the bare uppercase
     * names sit between the bare lowercase names and the 0 suffix.
     */
    public static final int viewIdLowerA0 = 2131363621;

    public static final int viewIdLowerA1 = 2131364426;

    public static final int viewIdLowerA2 = 2131365092;

    /**
     * The lowercase 3 column is one unbroken run: viewIdLowerA3 is 2131365933 and each following
     * letter adds one, ending at viewIdLowerZ3 with 2131365958.
     */
    public static final int viewIdLowerA3 = 2131365933;

    public static final int viewIdLowerA4 = 2131366301;

    public static final int viewIdLowerA5 = 2131367414;

    public static final int viewIdLowerA6 = 2131368095;

    public static final int viewIdLowerA7 = 2131368726;

    public static final int viewIdLowerB = 2131361994;

    public static final int viewIdLowerB0 = 2131363624;

    public static final int viewIdLowerB1 = 2131364432;

    public static final int viewIdLowerB2 = 2131365123;

    public static final int viewIdLowerB3 = 2131365934;

    public static final int viewIdLowerB4 = 2131366344;

    public static final int viewIdLowerB5 = 2131367424;

    public static final int viewIdLowerB6 = 2131368136;

    public static final int viewIdLowerB7 = 2131368727;

    public static final int viewIdLowerC = 2131361995;

    public static final int viewIdLowerC0 = 2131363625;

    public static final int viewIdLowerC1 = 2131364442;

    public static final int viewIdLowerC2 = 2131365136;

    public static final int viewIdLowerC3 = 2131365935;

    public static final int viewIdLowerC4 = 2131366346;

    public static final int viewIdLowerC5 = 2131367455;

    public static final int viewIdLowerC6 = 2131368158;

    public static final int viewIdLowerC7 = 2131368728;

    public static final int viewIdLowerD = 2131361996;

    public static final int viewIdLowerD0 = 2131363630;

    public static final int viewIdLowerD1 = 2131364467;

    public static final int viewIdLowerD2 = 2131365164;

    public static final int viewIdLowerD3 = 2131365936;

    public static final int viewIdLowerD4 = 2131366417;

    public static final int viewIdLowerD5 = 2131367463;

    public static final int viewIdLowerD6 = 2131368174;

    public static final int viewIdLowerD7 = 2131368729;

    public static final int viewIdLowerE = 2131361997;

    public static final int viewIdLowerE0 = 2131363740;

    public static final int viewIdLowerE1 = 2131364495;

    public static final int viewIdLowerE2 = 2131365166;

    public static final int viewIdLowerE3 = 2131365937;

    public static final int viewIdLowerE4 = 2131366437;

    public static final int viewIdLowerE5 = 2131367464;

    public static final int viewIdLowerE6 = 2131368179;

    public static final int viewIdLowerE7 = 2131368731;

    public static final int viewIdLowerF = 2131361998;

    public static final int viewIdLowerF0 = 2131363750;

    public static final int viewIdLowerF1 = 2131364522;

    public static final int viewIdLowerF2 = 2131365168;

    public static final int viewIdLowerF3 = 2131365938;

    public static final int viewIdLowerF4 = 2131366438;

    public static final int viewIdLowerF5 = 2131367476;

    public static final int viewIdLowerF6 = 2131368180;

    public static final int viewIdLowerF7 = 2131368732;

    /**
     * The first six bare lowercase names, viewIdLowerA to viewIdLowerF, step by one from
     * 2131361993 to 2131361998; viewIdLowerG breaks that run at 2131362008.
     */
    public static final int viewIdLowerG = 2131362008;

    public static final int viewIdLowerG0 = 2131363754;

    public static final int viewIdLowerG1 = 2131364530;

    public static final int viewIdLowerG2 = 2131365180;

    public static final int viewIdLowerG3 = 2131365939;

    public static final int viewIdLowerG4 = 2131366439;

    public static final int viewIdLowerG5 = 2131367538;

    public static final int viewIdLowerG6 = 2131368214;

    public static final int viewIdLowerG7 = 2131368734;

    public static final int viewIdLowerH = 2131362014;

    public static final int viewIdLowerH0 = 2131363767;

    public static final int viewIdLowerH1 = 2131364532;

    public static final int viewIdLowerH2 = 2131365189;

    public static final int viewIdLowerH3 = 2131365940;

    public static final int viewIdLowerH4 = 2131366440;

    public static final int viewIdLowerH5 = 2131367545;

    public static final int viewIdLowerH6 = 2131368215;

    public static final int viewIdLowerH7 = 2131368762;

    public static final int viewIdLowerI = 2131362036;

    public static final int viewIdLowerI0 = 2131363768;

    public static final int viewIdLowerI1 = 2131364562;

    public static final int viewIdLowerI2 = 2131365193;

    public static final int viewIdLowerI3 = 2131365941;

    public static final int viewIdLowerI4 = 2131366577;

    public static final int viewIdLowerI5 = 2131367580;

    public static final int viewIdLowerI6 = 2131368227;

    public static final int viewIdLowerI7 = 2131368763;

    public static final int viewIdLowerJ = 2131362040;

    public static final int viewIdLowerJ0 = 2131363769;

    public static final int viewIdLowerJ1 = 2131364648;

    public static final int viewIdLowerJ2 = 2131365202;

    public static final int viewIdLowerJ3 = 2131365942;

    public static final int viewIdLowerJ4 = 2131366578;

    public static final int viewIdLowerJ5 = 2131367581;

    public static final int viewIdLowerJ6 = 2131368228;

    public static final int viewIdLowerJ7 = 2131368769;

    public static final int viewIdLowerK = 2131362056;

    public static final int viewIdLowerK0 = 2131363774;

    public static final int viewIdLowerK1 = 2131364649;

    public static final int viewIdLowerK2 = 2131365203;

    public static final int viewIdLowerK3 = 2131365943;

    public static final int viewIdLowerK4 = 2131366579;

    public static final int viewIdLowerK5 = 2131367583;

    public static final int viewIdLowerK6 = 2131368252;

    public static final int viewIdLowerK7 = 2131368770;

    public static final int viewIdLowerL = 2131362061;

    public static final int viewIdLowerL0 = 2131363779;

    public static final int viewIdLowerL1 = 2131364652;

    public static final int viewIdLowerL2 = 2131365220;

    public static final int viewIdLowerL3 = 2131365944;

    public static final int viewIdLowerL4 = 2131366583;

    public static final int viewIdLowerL5 = 2131367588;

    public static final int viewIdLowerL6 = 2131368286;

    public static final int viewIdLowerL7 = 2131368778;

    public static final int viewIdLowerM = 2131362139;

    public static final int viewIdLowerM0 = 2131363796;

    public static final int viewIdLowerM1 = 2131364655;

    public static final int viewIdLowerM2 = 2131365256;

    public static final int viewIdLowerM3 = 2131365945;

    public static final int viewIdLowerM4 = 2131366635;

    public static final int viewIdLowerM5 = 2131367598;

    public static final int viewIdLowerM6 = 2131368291;

    public static final int viewIdLowerM7 = 2131368783;

    public static final int viewIdLowerN = 2131362158;

    public static final int viewIdLowerN0 = 2131363799;

    public static final int viewIdLowerN1 = 2131364657;

    public static final int viewIdLowerN2 = 2131365263;

    public static final int viewIdLowerN3 = 2131365946;

    public static final int viewIdLowerN4 = 2131366840;

    public static final int viewIdLowerN5 = 2131367636;

    public static final int viewIdLowerN6 = 2131368294;

    public static final int viewIdLowerN7 = 2131368785;

    public static final int viewIdLowerO = 2131362161;

    public static final int viewIdLowerO0 = 2131363811;

    public static final int viewIdLowerO1 = 2131364661;

    public static final int viewIdLowerO2 = 2131365266;

    public static final int viewIdLowerO3 = 2131365947;

    public static final int viewIdLowerO4 = 2131366897;

    public static final int viewIdLowerO5 = 2131367637;

    public static final int viewIdLowerO6 = 2131368301;

    public static final int viewIdLowerO7 = 2131368789;

    public static final int viewIdLowerP = 2131362163;

    public static final int viewIdLowerP0 = 2131363821;

    public static final int viewIdLowerP1 = 2131364667;

    public static final int viewIdLowerP2 = 2131365290;

    public static final int viewIdLowerP3 = 2131365948;

    public static final int viewIdLowerP4 = 2131366912;

    public static final int viewIdLowerP5 = 2131367640;

    public static final int viewIdLowerP6 = 2131368302;

    public static final int viewIdLowerP7 = 2131368792;

    public static final int viewIdLowerQ = 2131362176;

    public static final int viewIdLowerQ0 = 2131363859;

    public static final int viewIdLowerQ1 = 2131364671;

    public static final int viewIdLowerQ2 = 2131365355;

    public static final int viewIdLowerQ3 = 2131365949;

    public static final int viewIdLowerQ4 = 2131366927;

    public static final int viewIdLowerQ5 = 2131367647;

    public static final int viewIdLowerQ6 = 2131368329;

    public static final int viewIdLowerQ7 = 2131368793;

    public static final int viewIdLowerR = 2131362185;

    public static final int viewIdLowerR0 = 2131363892;

    public static final int viewIdLowerR1 = 2131364675;

    public static final int viewIdLowerR2 = 2131365373;

    public static final int viewIdLowerR3 = 2131365950;

    public static final int viewIdLowerR4 = 2131366966;

    public static final int viewIdLowerR5 = 2131367651;

    public static final int viewIdLowerR6 = 2131368330;

    public static final int viewIdLowerR7 = 2131368795;

    public static final int viewIdLowerS = 2131362199;

    public static final int viewIdLowerS0 = 2131363908;

    public static final int viewIdLowerS1 = 2131364676;

    public static final int viewIdLowerS2 = 2131365374;

    public static final int viewIdLowerS3 = 2131365951;

    public static final int viewIdLowerS4 = 2131366967;

    public static final int viewIdLowerS5 = 2131367669;

    public static final int viewIdLowerS6 = 2131368331;

    public static final int viewIdLowerS7 = 2131368812;

    public static final int viewIdLowerT = 2131362258;

    public static final int viewIdLowerT0 = 2131363922;

    public static final int viewIdLowerT1 = 2131364680;

    public static final int viewIdLowerT2 = 2131365394;

    public static final int viewIdLowerT3 = 2131365952;

    public static final int viewIdLowerT4 = 2131367017;

    public static final int viewIdLowerT5 = 2131367731;

    public static final int viewIdLowerT6 = 2131368387;

    /**
     * The lowercase 7 column jumps here. viewIdLowerA7 through viewIdLowerS7 lie between
     * 2131368726 and 2131368812, while viewIdLowerT7 is 2131368992.
     */
    public static final int viewIdLowerT7 = 2131368992;

    public static final int viewIdLowerU = 2131362308;

    public static final int viewIdLowerU0 = 2131363923;

    public static final int viewIdLowerU1 = 2131364681;

    public static final int viewIdLowerU2 = 2131365416;

    public static final int viewIdLowerU3 = 2131365953;

    public static final int viewIdLowerU4 = 2131367031;

    public static final int viewIdLowerU5 = 2131367740;

    public static final int viewIdLowerU6 = 2131368388;

    public static final int viewIdLowerU7 = 2131368998;

    public static final int viewIdLowerV = 2131362346;

    public static final int viewIdLowerV0 = 2131363928;

    public static final int viewIdLowerV1 = 2131364684;

    public static final int viewIdLowerV2 = 2131365418;

    public static final int viewIdLowerV3 = 2131365954;

    public static final int viewIdLowerV4 = 2131367035;

    public static final int viewIdLowerV5 = 2131367759;

    public static final int viewIdLowerV6 = 2131368453;

    public static final int viewIdLowerV7 = 2131369023;

    public static final int viewIdLowerW = 2131362376;

    public static final int viewIdLowerW0 = 2131363965;

    public static final int viewIdLowerW1 = 2131364721;

    public static final int viewIdLowerW2 = 2131365419;

    public static final int viewIdLowerW3 = 2131365955;

    public static final int viewIdLowerW4 = 2131367082;

    public static final int viewIdLowerW5 = 2131367765;

    public static final int viewIdLowerW6 = 2131368470;

    public static final int viewIdLowerW7 = 2131369053;

    public static final int viewIdLowerX = 2131362384;

    public static final int viewIdLowerX0 = 2131363966;

    public static final int viewIdLowerX1 = 2131364723;

    public static final int viewIdLowerX2 = 2131365428;

    public static final int viewIdLowerX3 = 2131365956;

    public static final int viewIdLowerX4 = 2131367107;

    public static final int viewIdLowerX5 = 2131367766;

    public static final int viewIdLowerX6 = 2131368471;

    public static final int viewIdLowerX7 = 2131369071;

    public static final int viewIdLowerY = 2131362430;

    public static final int viewIdLowerY0 = 2131363967;

    public static final int viewIdLowerY1 = 2131364728;

    public static final int viewIdLowerY2 = 2131365435;

    public static final int viewIdLowerY3 = 2131365957;

    public static final int viewIdLowerY4 = 2131367110;

    public static final int viewIdLowerY5 = 2131367767;

    public static final int viewIdLowerY6 = 2131368474;

    public static final int viewIdLowerY7 = 2131369074;

    public static final int viewIdLowerZ = 2131362589;

    public static final int viewIdLowerZ0 = 2131363968;

    public static final int viewIdLowerZ1 = 2131364760;

    public static final int viewIdLowerZ2 = 2131365509;

    public static final int viewIdLowerZ3 = 2131365958;

    public static final int viewIdLowerZ4 = 2131367112;

    public static final int viewIdLowerZ5 = 2131367784;

    public static final int viewIdLowerZ6 = 2131368479;

    /**
     * viewIdLowerZ7, 2131369126, is the largest lowercase value and still falls below viewIdA7 at
     * 2131369171, matching the rule that lowercase precedes uppercase within each suffix.
     */
    public static final int viewIdLowerZ7 = 2131369126;

    // Names that callers read; each points at the resource of the same name.
    public static final int act = R.id.act;
    /**
     * These alias names are listed in character-code order, so an uppercase letter comes before an
     * underscore, and an underscore before a lowercase letter. That is why ivTag precedes
     * iv_reward_icon and tvUserPartnerName precedes tv_reward_text.
     */
    public static final int actionBack = R.id.actionBack;
    /**
     * Unlike the literal fields, the aliases take their values from R.id, so a regenerated R gives
     * them new numbers without any edit here. Whether they are themselves compile-time constants,
     * inlined into callers and usable as case labels, depends on how R.id declares the member each
     * one reads.
     */
    public static final int actionLayout = R.id.actionLayout;
    public static final int actionText = R.id.actionText;
    public static final int avatarView = R.id.avatarView;
    public static final int awardIcon = R.id.awardIcon;
    public static final int backgroundImage = R.id.backgroundImage;
    public static final int bannerView = R.id.bannerView;
    public static final int bossIconFourth = R.id.bossIconFourth;
    public static final int bossIconSecond = R.id.bossIconSecond;
    public static final int bottomContainer = R.id.bottomContainer;
    public static final int bottomLayout = R.id.bottomLayout;
    public static final int btnAdd = R.id.btnAdd;
    public static final int btnEmoji = R.id.btnEmoji;
    public static final int btnGift = R.id.btnGift;
    public static final int btnGiftText = R.id.btnGiftText;
    public static final int btnHideInput = R.id.btnHideInput;
    public static final int btnMore = R.id.btnMore;
    public static final int btnRequest = R.id.btnRequest;
    public static final int btnSend = R.id.btnSend;
    public static final int btnTakePhoto = R.id.btnTakePhoto;
    public static final int cardBackground = R.id.cardBackground;
    public static final int chatGameInviteListView = R.id.chatGameInviteListView;
    public static final int chatGameInviteNotifyView = R.id.chatGameInviteNotifyView;
    public static final int close = R.id.close;
    public static final int constraintLayout = R.id.constraintLayout;
    public static final int contentContainer = R.id.contentContainer;
    public static final int contentImage = R.id.contentImage;
    public static final int contentText = R.id.contentText;
    public static final int conversationHeaderCardView = R.id.conversationHeaderCardView;
    public static final int conversationTaskView = R.id.conversationTaskView;
    public static final int countText = R.id.countText;
    public static final int cpMatchIconFourth = R.id.cpMatchIconFourth;
    public static final int cpMatchIconSecond = R.id.cpMatchIconSecond;
    public static final int descText = R.id.descText;
    public static final int divider = R.id.divider;
    public static final int firstImage = R.id.firstImage;
    public static final int floatingContainer = R.id.floatingContainer;
    public static final int giftPanelContainerId = R.id.giftPanelContainerId;
    public static final int headerContainer = R.id.headerContainer;
    public static final int hintText = R.id.hintText;
    public static final int iconFirst = R.id.iconFirst;
    public static final int iconImage = R.id.iconImage;
    public static final int iconThird = R.id.iconThird;
    public static final int inputLayout = R.id.inputLayout;
    public static final int integralText = R.id.integralText;
    public static final int ivAudio = R.id.ivAudio;
    public static final int ivAvatar1 = R.id.ivAvatar1;
    public static final int ivAvatarRing1 = R.id.ivAvatarRing1;
    public static final int ivHeaderBg = R.id.ivHeaderBg;
    public static final int ivHeaderTag = R.id.ivHeaderTag;
    public static final int ivTag = R.id.ivTag;
    /**
     * The underscore spelling matches the R.id member this field reads. Renaming only the field
     * leaves the resource untouched. Removing or renaming the resource makes this initializer fail
     * to compile, whereas a literal field above keeps its number regardless.
     */
    public static final int iv_reward_icon = R.id.iv_reward_icon;
    public static final int joinFamilyClose = R.id.joinFamilyClose;
    public static final int joinFamilyIcon = R.id.joinFamilyIcon;
    public static final int joinFamilyMess = R.id.joinFamilyMess;
    public static final int joinFamilyTitle = R.id.joinFamilyTitle;
    public static final int layoutExtendClose = R.id.layoutExtendClose;
    public static final int listStateLayout = R.id.listStateLayout;
    public static final int llBlue = R.id.llBlue;
    public static final int loadingView = R.id.loadingView;
    public static final int mediaContainer = R.id.mediaContainer;
    public static final int mentorTraineeTasksView = R.id.mentorTraineeTasksView;
    public static final int menuTitle = R.id.menuTitle;
    public static final int messageInputView = R.id.messageInputView;
    public static final int messagePush = R.id.messagePush;
    public static final int moreImage = R.id.moreImage;
    public static final int myHScroll = R.id.myHScroll;
    public static final int myIvHeadUser = R.id.myIvHeadUser;
    public static final int myIvLv = R.id.myIvLv;
    public static final int myLButtons = R.id.myLButtons;
    public static final int nameText = R.id.nameText;
    public static final int noticeText = R.id.noticeText;
    public static final int otherIvAvatarRing = R.id.otherIvAvatarRing;
    public static final int otherIvLv = R.id.otherIvLv;
    public static final int overlayContainer = R.id.overlayContainer;
    public static final int panelLayout = R.id.panelLayout;
    public static final int pickerContainer = R.id.pickerContainer;
    public static final int praiseRefreshLayout = R.id.praiseRefreshLayout;
    public static final int previewContainer = R.id.previewContainer;
    public static final int recyclerView = R.id.recyclerView;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int relationTitleBarView = R.id.relationTitleBarView;
    public static final int rivMyBind = R.id.rivMyBind;
    public static final int rivMyIntimacy = R.id.rivMyIntimacy;
    public static final int rivMyLove = R.id.rivMyLove;
    public static final int rivPartnerLove = R.id.rivPartnerLove;
    public static final int rv_popup = R.id.rv_popup;
    public static final int searchEdit = R.id.searchEdit;
    public static final int searchImage = R.id.searchImage;
    public static final int searchLayout = R.id.searchLayout;
    public static final int secondImage = R.id.secondImage;
    public static final int stateLinearLayout = R.id.stateLinearLayout;
    public static final int statusText = R.id.statusText;
    public static final int sttvName1 = R.id.sttvName1;
    public static final int sttvStatus = R.id.sttvStatus;
    public static final int subtitleText = R.id.subtitleText;
    public static final int svg = R.id.svg;
    public static final int svgaImageView = R.id.svgaImageView;
    public static final int swipeRefreshLayout = R.id.swipeRefreshLayout;
    public static final int timeText = R.id.timeText;
    public static final int tipText = R.id.tipText;
    public static final int tipsLayout = R.id.tipsLayout;
    public static final int title = R.id.title;
    public static final int titleBar = R.id.titleBar;
    public static final int titleCloseCall = R.id.titleCloseCall;
    public static final int titleCover = R.id.titleCover;
    public static final int titleHide = R.id.titleHide;
    public static final int titleIcon = R.id.titleIcon;
    public static final int titleMore = R.id.titleMore;
    public static final int titleNameLayout = R.id.titleNameLayout;
    public static final int titleNameText = R.id.titleNameText;
    public static final int titleNav = R.id.titleNav;
    public static final int titleRightLayout = R.id.titleRightLayout;
    public static final int titleSubNameText = R.id.titleSubNameText;
    public static final int titleTagText = R.id.titleTagText;
    public static final int titleText = R.id.titleText;
    public static final int titleTipText = R.id.titleTipText;
    public static final int toChat = R.id.toChat;
    public static final int topCpMatchContent = R.id.topCpMatchContent;
    public static final int topCpMatchDesc = R.id.topCpMatchDesc;
    public static final int topFollowBossBg = R.id.topFollowBossBg;
    public static final int topFollowBossName = R.id.topFollowBossName;
    public static final int topFollowCardCover = R.id.topFollowCardCover;
    public static final int topFollowCardName = R.id.topFollowCardName;
    public static final int topFollowEncounterBg = R.id.topFollowEncounterBg;
    public static final int topFollowEncounterNum = R.id.topFollowEncounterNum;
    public static final int topFollowFollowName = R.id.topFollowFollowName;
    public static final int topFollowFollowText = R.id.topFollowFollowText;
    public static final int topFollowTextCard = R.id.topFollowTextCard;
    public static final int topFollowTopCover = R.id.topFollowTopCover;
    /**
     * These initializers run in textual order when ViewIds is first initialized, and each R.id
     * member is read at that point. Reading one of the literal fields does not trigger that
     * initialization, because access to a constant variable does not initialize its class.
     */
    public static final int topLayout = R.id.topLayout;
    public static final int topShowBossLing = R.id.topShowBossLing;
    public static final int topShowCpMatch = R.id.topShowCpMatch;
    public static final int topShowCpMatchBg = R.id.topShowCpMatchBg;
    public static final int topShowFollowMe = R.id.topShowFollowMe;
    public static final int topShowJoinFamily = R.id.topShowJoinFamily;
    public static final int topShowLl = R.id.topShowLl;
    public static final int topShowNotifyEncounter = R.id.topShowNotifyEncounter;
    public static final int topShowRecomCp = R.id.topShowRecomCp;
    public static final int topShowText = R.id.topShowText;
    public static final int topShowText2 = R.id.topShowText2;
    public static final int topShowText3 = R.id.topShowText3;
    public static final int topShowText4 = R.id.topShowText4;
    public static final int tvAction = R.id.tvAction;
    public static final int tvAmount = R.id.tvAmount;
    public static final int tvCountdown = R.id.tvCountdown;
    public static final int tvDesc = R.id.tvDesc;
    public static final int tvEndTime = R.id.tvEndTime;
    public static final int tvEnergy = R.id.tvEnergy;
    public static final int tvEtName = R.id.tvEtName;
    public static final int tvMemo = R.id.tvMemo;
    public static final int tvMyLoveText = R.id.tvMyLoveText;
    public static final int tvOtherLoveText = R.id.tvOtherLoveText;
    public static final int tvOtherName = R.id.tvOtherName;
    public static final int tvPartnerRank = R.id.tvPartnerRank;
    public static final int tvRemainTimes = R.id.tvRemainTimes;
    public static final int tvStatus = R.id.tvStatus;
    public static final int tvTaskName = R.id.tvTaskName;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tvTopTime = R.id.tvTopTime;
    public static final int tvUserBind = R.id.tvUserBind;
    public static final int tvUserIntimacy = R.id.tvUserIntimacy;
    public static final int tvUserLove = R.id.tvUserLove;
    public static final int tvUserOtherLove = R.id.tvUserOtherLove;
    public static final int tvUserPartnerName = R.id.tvUserPartnerName;
    public static final int tv_reward_text = R.id.tv_reward_text;
    public static final int vsFirst = R.id.vsFirst;
    public static final int vsSecond = R.id.vsSecond;
    /**
     * giftPanelContainerId and welvaLioContainerId are the only aliases whose names end in Id, and
     * the suffix is part of the R.id member name each one reads.
     */
    public static final int welvaLioContainerId = R.id.welvaLioContainerId;
}
