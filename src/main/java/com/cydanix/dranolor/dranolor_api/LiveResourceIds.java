package com.cydanix.dranolor.dranolor_api;

/**
 * Holds Android resource IDs as compile-time int constants. Each name is "res_" followed by the
 * eight hex digits of its own value, so a name and its number must always change together. A name
 * that no longer spells its value would mislead every caller that picks a constant by name.
 */
public final class LiveResourceIds {
    /**
     * Worked example: 0x7f0d0000 is 2131558400 and 0x00e4 is 228, so res_7f0d00e4 holds 2131558400
     * + 228 = 2131558628.
     */
    public static final int res_7f0d00e4 = 2131558628;
    /**
     * These are static final ints with constant initializers, so javac copies each value into
     * every class that reads it. Editing a number here changes nothing in callers until they are
     * recompiled as well.
     */
    public static final int res_7f0d01a6 = 2131558822;
    /**
     * Android resource IDs use the 0xPPTTEEEE layout: a package byte, a type byte, then a 16-bit
     * entry. Every constant in this class has package 0x7f and type 0x0d, so only the last four
     * hex digits vary.
     */
    public static final int res_7f0d025c = 2131559004;
    public static final int res_7f0d0329 = 2131559209;
    public static final int res_7f0d05ba = 2131559866;
    public static final int res_7f0d05f0 = 2131559920;
    public static final int res_7f0d0628 = 2131559976;
    public static final int res_7f0d065f = 2131560031;
    /**
     * The top byte 0x7f keeps every value below Integer.MAX_VALUE (2147483647), so all these IDs
     * are positive ints.
     */
    public static final int res_7f0d069a = 2131560090;
    /**
     * Declaration order carries no meaning. The list is not sorted by value (00e5 follows 069a),
     * so find a constant by name rather than position; a new one may go anywhere.
     */
    public static final int res_7f0d00e5 = 2131558629;
    public static final int res_7f0d01a7 = 2131558823;
    public static final int res_7f0d025d = 2131559005;
    public static final int res_7f0d032a = 2131559210;
    public static final int res_7f0d05bb = 2131559867;
    public static final int res_7f0d05f1 = 2131559921;
    public static final int res_7f0d0629 = 2131559977;
    public static final int res_7f0d0660 = 2131560032;
    public static final int res_7f0d069b = 2131560091;
    /**
     * Entries are sparse: in this column 00e5 is followed by 00e7, and 00e6 appears nowhere. A
     * neighbouring ID cannot be reached by adding one.
     */
    public static final int res_7f0d00e7 = 2131558631;
    public static final int res_7f0d01af = 2131558831;
    public static final int res_7f0d025e = 2131559006;
    public static final int res_7f0d032b = 2131559211;
    public static final int res_7f0d05bc = 2131559868;
    public static final int res_7f0d05f2 = 2131559922;
    public static final int res_7f0d062a = 2131559978;
    public static final int res_7f0d0662 = 2131560034;
    public static final int res_7f0d069f = 2131560095;
    public static final int res_7f0d00eb = 2131558635;
    public static final int res_7f0d01c3 = 2131558851;
    public static final int res_7f0d0260 = 2131559008;
    public static final int res_7f0d032c = 2131559212;
    public static final int res_7f0d05bd = 2131559869;
    public static final int res_7f0d05f3 = 2131559923;
    public static final int res_7f0d062b = 2131559979;
    public static final int res_7f0d0663 = 2131560035;
    public static final int res_7f0d06a7 = 2131560103;
    /**
     * Each name spells its value, so distinct correctly named constants hold distinct values.
     * Reusing an existing name fails to compile as a duplicate field, which also keeps a duplicate
     * ID out.
     */
    public static final int res_7f0d00ee = 2131558638;
    public static final int res_7f0d01c4 = 2131558852;
    public static final int res_7f0d0261 = 2131559009;
    public static final int res_7f0d032d = 2131559213;
    public static final int res_7f0d05be = 2131559870;
    public static final int res_7f0d05f4 = 2131559924;
    public static final int res_7f0d062c = 2131559980;
    public static final int res_7f0d0664 = 2131560036;
    public static final int res_7f0d06ab = 2131560107;
    public static final int res_7f0d00ef = 2131558639;
    public static final int res_7f0d01c6 = 2131558854;
    public static final int res_7f0d0262 = 2131559010;
    public static final int res_7f0d032e = 2131559214;
    public static final int res_7f0d05bf = 2131559871;
    public static final int res_7f0d05f5 = 2131559925;
    public static final int res_7f0d062d = 2131559981;
    public static final int res_7f0d0665 = 2131560037;
    public static final int res_7f0d06b9 = 2131560121;
    public static final int res_7f0d00f2 = 2131558642;
    public static final int res_7f0d01d3 = 2131558867;
    public static final int res_7f0d0263 = 2131559011;
    public static final int res_7f0d0336 = 2131559222;
    public static final int res_7f0d05c0 = 2131559872;
    public static final int res_7f0d05f6 = 2131559926;
    public static final int res_7f0d062e = 2131559982;
    public static final int res_7f0d0667 = 2131560039;
    public static final int res_7f0d06d3 = 2131560147;
    public static final int res_7f0d00f3 = 2131558643;
    public static final int res_7f0d01d4 = 2131558868;
    public static final int res_7f0d0264 = 2131559012;
    public static final int res_7f0d0337 = 2131559223;
    public static final int res_7f0d05c1 = 2131559873;
    public static final int res_7f0d05f7 = 2131559927;
    public static final int res_7f0d062f = 2131559983;
    public static final int res_7f0d0668 = 2131560040;
    public static final int res_7f0d0727 = 2131560231;
    public static final int res_7f0d010f = 2131558671;
    public static final int res_7f0d01d5 = 2131558869;
    public static final int res_7f0d0266 = 2131559014;
    public static final int res_7f0d0338 = 2131559224;
    public static final int res_7f0d05c2 = 2131559874;
    public static final int res_7f0d05f8 = 2131559928;
    public static final int res_7f0d0630 = 2131559984;
    public static final int res_7f0d0669 = 2131560041;
    public static final int res_7f0d072f = 2131560239;
    public static final int res_7f0d0112 = 2131558674;
    public static final int res_7f0d01d6 = 2131558870;
    public static final int res_7f0d0267 = 2131559015;
    public static final int res_7f0d034e = 2131559246;
    public static final int res_7f0d05c3 = 2131559875;
    public static final int res_7f0d05fa = 2131559930;
    public static final int res_7f0d0631 = 2131559985;
    public static final int res_7f0d066a = 2131560042;
    public static final int res_7f0d0731 = 2131560241;
    public static final int res_7f0d0113 = 2131558675;
    public static final int res_7f0d01d7 = 2131558871;
    public static final int res_7f0d027c = 2131559036;
    public static final int res_7f0d0352 = 2131559250;
    public static final int res_7f0d05c4 = 2131559876;
    public static final int res_7f0d05fb = 2131559931;
    public static final int res_7f0d0632 = 2131559986;
    public static final int res_7f0d066b = 2131560043;
    /**
     * To check any constant, subtract 2131558400 and write the rest in hex. For example,
     * 2131560272 − 2131558400 = 1872 = 0x0750, which matches the name.
     */
    public static final int res_7f0d0750 = 2131560272;
    public static final int res_7f0d0114 = 2131558676;
    public static final int res_7f0d01d8 = 2131558872;
    public static final int res_7f0d027d = 2131559037;
    public static final int res_7f0d035d = 2131559261;
    public static final int res_7f0d05c5 = 2131559877;
    public static final int res_7f0d05fc = 2131559932;
    public static final int res_7f0d0633 = 2131559987;
    public static final int res_7f0d066c = 2131560044;
    public static final int res_7f0d0751 = 2131560273;
    public static final int res_7f0d0115 = 2131558677;
    public static final int res_7f0d01d9 = 2131558873;
    public static final int res_7f0d0281 = 2131559041;
    public static final int res_7f0d035e = 2131559262;
    public static final int res_7f0d05c6 = 2131559878;
    public static final int res_7f0d05fd = 2131559933;
    public static final int res_7f0d0635 = 2131559989;
    public static final int res_7f0d066d = 2131560045;
    public static final int res_7f0d0753 = 2131560275;
    public static final int res_7f0d0116 = 2131558678;
    public static final int res_7f0d01da = 2131558874;
    public static final int res_7f0d02c0 = 2131559104;
    public static final int res_7f0d035f = 2131559263;
    public static final int res_7f0d05c7 = 2131559879;
    public static final int res_7f0d05fe = 2131559934;
    public static final int res_7f0d0636 = 2131559990;
    public static final int res_7f0d066e = 2131560046;
    public static final int res_7f0d0759 = 2131560281;
    public static final int res_7f0d0117 = 2131558679;
    public static final int res_7f0d01db = 2131558875;
    public static final int res_7f0d02c1 = 2131559105;
    public static final int res_7f0d0368 = 2131559272;
    public static final int res_7f0d05c8 = 2131559880;
    public static final int res_7f0d05ff = 2131559935;
    public static final int res_7f0d0637 = 2131559991;
    public static final int res_7f0d066f = 2131560047;
    public static final int res_7f0d075a = 2131560282;
    public static final int res_7f0d0118 = 2131558680;
    public static final int res_7f0d01dc = 2131558876;
    public static final int res_7f0d02c3 = 2131559107;
    public static final int res_7f0d0369 = 2131559273;
    public static final int res_7f0d05c9 = 2131559881;
    public static final int res_7f0d0600 = 2131559936;
    public static final int res_7f0d0638 = 2131559992;
    public static final int res_7f0d0670 = 2131560048;
    public static final int res_7f0d078a = 2131560330;
    public static final int res_7f0d0119 = 2131558681;
    public static final int res_7f0d01dd = 2131558877;
    public static final int res_7f0d02c4 = 2131559108;
    public static final int res_7f0d0371 = 2131559281;
    public static final int res_7f0d05ca = 2131559882;
    public static final int res_7f0d0601 = 2131559937;
    public static final int res_7f0d0639 = 2131559993;
    public static final int res_7f0d0672 = 2131560050;
    public static final int res_7f0d078b = 2131560331;
    public static final int res_7f0d011a = 2131558682;
    public static final int res_7f0d01de = 2131558878;
    public static final int res_7f0d02c5 = 2131559109;
    public static final int res_7f0d0372 = 2131559282;
    public static final int res_7f0d05cb = 2131559883;
    public static final int res_7f0d0602 = 2131559938;
    public static final int res_7f0d063a = 2131559994;
    public static final int res_7f0d0673 = 2131560051;
    public static final int res_7f0d078e = 2131560334;
    public static final int res_7f0d011b = 2131558683;
    public static final int res_7f0d01e0 = 2131558880;
    public static final int res_7f0d02c6 = 2131559110;
    public static final int res_7f0d0374 = 2131559284;
    public static final int res_7f0d05cc = 2131559884;
    public static final int res_7f0d0603 = 2131559939;
    public static final int res_7f0d063b = 2131559995;
    public static final int res_7f0d0674 = 2131560052;
    public static final int res_7f0d078f = 2131560335;
    public static final int res_7f0d011c = 2131558684;
    public static final int res_7f0d01e1 = 2131558881;
    public static final int res_7f0d02c7 = 2131559111;
    public static final int res_7f0d0375 = 2131559285;
    public static final int res_7f0d05cd = 2131559885;
    public static final int res_7f0d0604 = 2131559940;
    public static final int res_7f0d063c = 2131559996;
    public static final int res_7f0d0675 = 2131560053;
    public static final int res_7f0d0799 = 2131560345;
    public static final int res_7f0d011d = 2131558685;
    public static final int res_7f0d01e2 = 2131558882;
    public static final int res_7f0d02c8 = 2131559112;
    public static final int res_7f0d0376 = 2131559286;
    public static final int res_7f0d05ce = 2131559886;
    public static final int res_7f0d0605 = 2131559941;
    public static final int res_7f0d063d = 2131559997;
    public static final int res_7f0d0676 = 2131560054;
    public static final int res_7f0d079f = 2131560351;
    public static final int res_7f0d011e = 2131558686;
    public static final int res_7f0d01f8 = 2131558904;
    public static final int res_7f0d02cc = 2131559116;
    public static final int res_7f0d0377 = 2131559287;
    public static final int res_7f0d05d0 = 2131559888;
    public static final int res_7f0d0606 = 2131559942;
    public static final int res_7f0d063e = 2131559998;
    public static final int res_7f0d0677 = 2131560055;
    /**
     * This is the highest value in the class: 0x07a0 is 1952, giving 2131558400 + 1952 =
     * 2131560352.
     */
    public static final int res_7f0d07a0 = 2131560352;
    public static final int res_7f0d0120 = 2131558688;
    public static final int res_7f0d01f9 = 2131558905;
    public static final int res_7f0d02cd = 2131559117;
    public static final int res_7f0d0378 = 2131559288;
    public static final int res_7f0d05d2 = 2131559890;
    public static final int res_7f0d0607 = 2131559943;
    public static final int res_7f0d063f = 2131559999;
    public static final int res_7f0d0678 = 2131560056;
    public static final int res_7f0d0122 = 2131558690;
    public static final int res_7f0d01fa = 2131558906;
    public static final int res_7f0d02f1 = 2131559153;
    public static final int res_7f0d0379 = 2131559289;
    public static final int res_7f0d05d3 = 2131559891;
    public static final int res_7f0d0609 = 2131559945;
    public static final int res_7f0d0641 = 2131560001;
    public static final int res_7f0d0679 = 2131560057;
    public static final int res_7f0d0125 = 2131558693;
    public static final int res_7f0d01fb = 2131558907;
    public static final int res_7f0d02f2 = 2131559154;
    public static final int res_7f0d037a = 2131559290;
    public static final int res_7f0d05d4 = 2131559892;
    public static final int res_7f0d060a = 2131559946;
    public static final int res_7f0d0642 = 2131560002;
    public static final int res_7f0d067a = 2131560058;
    public static final int res_7f0d0128 = 2131558696;
    public static final int res_7f0d01fc = 2131558908;
    public static final int res_7f0d02f3 = 2131559155;
    public static final int res_7f0d037b = 2131559291;
    public static final int res_7f0d05d5 = 2131559893;
    public static final int res_7f0d060b = 2131559947;
    public static final int res_7f0d0643 = 2131560003;
    public static final int res_7f0d067b = 2131560059;
    /**
     * This is the lowest value in the class: 0x002a is 42, giving 2131558442. With the upper half
     * fixed at 0x7f0d, any value here must lie within 2131558400..2131623935
     * (0x7f0d0000..0x7f0dffff).
     */
    public static final int res_7f0d002a = 2131558442;
    public static final int res_7f0d012c = 2131558700;
    public static final int res_7f0d01fd = 2131558909;
    public static final int res_7f0d02f4 = 2131559156;
    public static final int res_7f0d037c = 2131559292;
    public static final int res_7f0d05d6 = 2131559894;
    public static final int res_7f0d060c = 2131559948;
    public static final int res_7f0d0644 = 2131560004;
    public static final int res_7f0d067c = 2131560060;
    public static final int res_7f0d0055 = 2131558485;
    public static final int res_7f0d012d = 2131558701;
    public static final int res_7f0d0216 = 2131558934;
    public static final int res_7f0d02f5 = 2131559157;
    public static final int res_7f0d037d = 2131559293;
    public static final int res_7f0d05d7 = 2131559895;
    public static final int res_7f0d060d = 2131559949;
    public static final int res_7f0d0645 = 2131560005;
    public static final int res_7f0d067d = 2131560061;
    public static final int res_7f0d007d = 2131558525;
    public static final int res_7f0d012f = 2131558703;
    public static final int res_7f0d0217 = 2131558935;
    public static final int res_7f0d02fa = 2131559162;
    public static final int res_7f0d037e = 2131559294;
    public static final int res_7f0d05d8 = 2131559896;
    public static final int res_7f0d060f = 2131559951;
    public static final int res_7f0d0646 = 2131560006;
    public static final int res_7f0d067f = 2131560063;
    public static final int res_7f0d0092 = 2131558546;
    public static final int res_7f0d0130 = 2131558704;
    public static final int res_7f0d0218 = 2131558936;
    public static final int res_7f0d02fc = 2131559164;
    public static final int res_7f0d038b = 2131559307;
    public static final int res_7f0d05d9 = 2131559897;
    public static final int res_7f0d0610 = 2131559952;
    public static final int res_7f0d0647 = 2131560007;
    public static final int res_7f0d0680 = 2131560064;
    public static final int res_7f0d0095 = 2131558549;
    public static final int res_7f0d0131 = 2131558705;
    public static final int res_7f0d0219 = 2131558937;
    public static final int res_7f0d02fd = 2131559165;
    public static final int res_7f0d038c = 2131559308;
    public static final int res_7f0d05da = 2131559898;
    public static final int res_7f0d0611 = 2131559953;
    public static final int res_7f0d0648 = 2131560008;
    public static final int res_7f0d0683 = 2131560067;
    public static final int res_7f0d009b = 2131558555;
    public static final int res_7f0d0132 = 2131558706;
    public static final int res_7f0d021c = 2131558940;
    public static final int res_7f0d02fe = 2131559166;
    public static final int res_7f0d038d = 2131559309;
    public static final int res_7f0d05db = 2131559899;
    public static final int res_7f0d0612 = 2131559954;
    public static final int res_7f0d0649 = 2131560009;
    public static final int res_7f0d0684 = 2131560068;
    public static final int res_7f0d009f = 2131558559;
    public static final int res_7f0d0139 = 2131558713;
    public static final int res_7f0d021d = 2131558941;
    public static final int res_7f0d02ff = 2131559167;
    public static final int res_7f0d038f = 2131559311;
    public static final int res_7f0d05dc = 2131559900;
    public static final int res_7f0d0613 = 2131559955;
    public static final int res_7f0d064a = 2131560010;
    public static final int res_7f0d0685 = 2131560069;
    public static final int res_7f0d00a4 = 2131558564;
    public static final int res_7f0d013e = 2131558718;
    public static final int res_7f0d021e = 2131558942;
    public static final int res_7f0d0300 = 2131559168;
    public static final int res_7f0d03cb = 2131559371;
    public static final int res_7f0d05dd = 2131559901;
    public static final int res_7f0d0614 = 2131559956;
    public static final int res_7f0d064b = 2131560011;
    public static final int res_7f0d0686 = 2131560070;
    public static final int res_7f0d00a5 = 2131558565;
    public static final int res_7f0d0148 = 2131558728;
    public static final int res_7f0d0221 = 2131558945;
    public static final int res_7f0d0301 = 2131559169;
    public static final int res_7f0d03d8 = 2131559384;
    public static final int res_7f0d05de = 2131559902;
    public static final int res_7f0d0615 = 2131559957;
    public static final int res_7f0d064c = 2131560012;
    public static final int res_7f0d0687 = 2131560071;
    public static final int res_7f0d00a6 = 2131558566;
    public static final int res_7f0d014e = 2131558734;
    public static final int res_7f0d0223 = 2131558947;
    public static final int res_7f0d0302 = 2131559170;
    public static final int res_7f0d03e8 = 2131559400;
    public static final int res_7f0d05df = 2131559903;
    public static final int res_7f0d0616 = 2131559958;
    public static final int res_7f0d064d = 2131560013;
    public static final int res_7f0d0688 = 2131560072;
    public static final int res_7f0d00a7 = 2131558567;
    public static final int res_7f0d0150 = 2131558736;
    public static final int res_7f0d0226 = 2131558950;
    public static final int res_7f0d0303 = 2131559171;
    public static final int res_7f0d0401 = 2131559425;
    public static final int res_7f0d05e0 = 2131559904;
    public static final int res_7f0d0617 = 2131559959;
    public static final int res_7f0d064e = 2131560014;
    public static final int res_7f0d0689 = 2131560073;
    public static final int res_7f0d00a8 = 2131558568;
    public static final int res_7f0d0194 = 2131558804;
    public static final int res_7f0d0239 = 2131558969;
    public static final int res_7f0d0304 = 2131559172;
    public static final int res_7f0d0402 = 2131559426;
    public static final int res_7f0d05e1 = 2131559905;
    public static final int res_7f0d0618 = 2131559960;
    public static final int res_7f0d064f = 2131560015;
    public static final int res_7f0d068a = 2131560074;
    public static final int res_7f0d00a9 = 2131558569;
    public static final int res_7f0d0195 = 2131558805;
    public static final int res_7f0d023b = 2131558971;
    public static final int res_7f0d0305 = 2131559173;
    public static final int res_7f0d0403 = 2131559427;
    public static final int res_7f0d05e2 = 2131559906;
    public static final int res_7f0d0619 = 2131559961;
    public static final int res_7f0d0650 = 2131560016;
    public static final int res_7f0d068b = 2131560075;
    public static final int res_7f0d00ab = 2131558571;
    public static final int res_7f0d0196 = 2131558806;
    public static final int res_7f0d023c = 2131558972;
    public static final int res_7f0d0306 = 2131559174;
    public static final int res_7f0d0404 = 2131559428;
    public static final int res_7f0d05e3 = 2131559907;
    public static final int res_7f0d061a = 2131559962;
    public static final int res_7f0d0651 = 2131560017;
    public static final int res_7f0d068c = 2131560076;
    public static final int res_7f0d00ad = 2131558573;
    public static final int res_7f0d0197 = 2131558807;
    public static final int res_7f0d023d = 2131558973;
    public static final int res_7f0d0307 = 2131559175;
    public static final int res_7f0d0405 = 2131559429;
    public static final int res_7f0d05e4 = 2131559908;
    public static final int res_7f0d061b = 2131559963;
    public static final int res_7f0d0652 = 2131560018;
    public static final int res_7f0d068d = 2131560077;
    public static final int res_7f0d00b1 = 2131558577;
    public static final int res_7f0d0198 = 2131558808;
    public static final int res_7f0d023e = 2131558974;
    public static final int res_7f0d030a = 2131559178;
    public static final int res_7f0d0406 = 2131559430;
    public static final int res_7f0d05e5 = 2131559909;
    public static final int res_7f0d061c = 2131559964;
    public static final int res_7f0d0653 = 2131560019;
    public static final int res_7f0d068e = 2131560078;
    public static final int res_7f0d00b2 = 2131558578;
    public static final int res_7f0d0199 = 2131558809;
    public static final int res_7f0d023f = 2131558975;
    public static final int res_7f0d030b = 2131559179;
    public static final int res_7f0d0407 = 2131559431;
    public static final int res_7f0d05e6 = 2131559910;
    public static final int res_7f0d061d = 2131559965;
    public static final int res_7f0d0654 = 2131560020;
    public static final int res_7f0d068f = 2131560079;
    public static final int res_7f0d00b3 = 2131558579;
    public static final int res_7f0d019a = 2131558810;
    public static final int res_7f0d0240 = 2131558976;
    public static final int res_7f0d030c = 2131559180;
    public static final int res_7f0d0409 = 2131559433;
    public static final int res_7f0d05e7 = 2131559911;
    public static final int res_7f0d061f = 2131559967;
    public static final int res_7f0d0655 = 2131560021;
    public static final int res_7f0d0690 = 2131560080;
    public static final int res_7f0d00c1 = 2131558593;
    public static final int res_7f0d019b = 2131558811;
    public static final int res_7f0d0241 = 2131558977;
    public static final int res_7f0d030d = 2131559181;
    public static final int res_7f0d047d = 2131559549;
    public static final int res_7f0d05e8 = 2131559912;
    public static final int res_7f0d0620 = 2131559968;
    public static final int res_7f0d0656 = 2131560022;
    public static final int res_7f0d0691 = 2131560081;
    public static final int res_7f0d00d4 = 2131558612;
    public static final int res_7f0d019c = 2131558812;
    public static final int res_7f0d0248 = 2131558984;
    public static final int res_7f0d030e = 2131559182;
    public static final int res_7f0d0539 = 2131559737;
    public static final int res_7f0d05e9 = 2131559913;
    public static final int res_7f0d0621 = 2131559969;
    public static final int res_7f0d0657 = 2131560023;
    public static final int res_7f0d0692 = 2131560082;
    public static final int res_7f0d00d5 = 2131558613;
    public static final int res_7f0d019d = 2131558813;
    public static final int res_7f0d0249 = 2131558985;
    public static final int res_7f0d0310 = 2131559184;
    public static final int res_7f0d053a = 2131559738;
    public static final int res_7f0d05ea = 2131559914;
    public static final int res_7f0d0622 = 2131559970;
    public static final int res_7f0d0658 = 2131560024;
    public static final int res_7f0d0693 = 2131560083;
    public static final int res_7f0d00db = 2131558619;
    public static final int res_7f0d019e = 2131558814;
    public static final int res_7f0d024a = 2131558986;
    public static final int res_7f0d0317 = 2131559191;
    public static final int res_7f0d05af = 2131559855;
    public static final int res_7f0d05eb = 2131559915;
    public static final int res_7f0d0623 = 2131559971;
    public static final int res_7f0d0659 = 2131560025;
    public static final int res_7f0d0694 = 2131560084;
    public static final int res_7f0d00de = 2131558622;
    public static final int res_7f0d019f = 2131558815;
    public static final int res_7f0d024b = 2131558987;
    public static final int res_7f0d031a = 2131559194;
    public static final int res_7f0d05b1 = 2131559857;
    public static final int res_7f0d05ec = 2131559916;
    public static final int res_7f0d0624 = 2131559972;
    public static final int res_7f0d065a = 2131560026;
    public static final int res_7f0d0695 = 2131560085;
    public static final int res_7f0d00df = 2131558623;
    public static final int res_7f0d01a0 = 2131558816;
    public static final int res_7f0d024c = 2131558988;
    public static final int res_7f0d031c = 2131559196;
    public static final int res_7f0d05b7 = 2131559863;
    public static final int res_7f0d05ed = 2131559917;
    public static final int res_7f0d0625 = 2131559973;
    public static final int res_7f0d065b = 2131560027;
    public static final int res_7f0d0696 = 2131560086;
    public static final int res_7f0d00e0 = 2131558624;
    public static final int res_7f0d01a1 = 2131558817;
    public static final int res_7f0d024d = 2131558989;
    public static final int res_7f0d031e = 2131559198;
    public static final int res_7f0d05b8 = 2131559864;
    public static final int res_7f0d05ee = 2131559918;
    public static final int res_7f0d0626 = 2131559974;
    public static final int res_7f0d065c = 2131560028;
    public static final int res_7f0d0697 = 2131560087;
    public static final int res_7f0d00e1 = 2131558625;
    public static final int res_7f0d01a2 = 2131558818;
    public static final int res_7f0d0255 = 2131558997;
    public static final int res_7f0d0328 = 2131559208;
    public static final int res_7f0d05b9 = 2131559865;
    public static final int res_7f0d05ef = 2131559919;
    public static final int res_7f0d0627 = 2131559975;
    public static final int res_7f0d065e = 2131560030;
    public static final int res_7f0d0699 = 2131560089;
}
