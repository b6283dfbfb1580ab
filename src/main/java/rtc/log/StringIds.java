/*
 * Gives each errorCode string resource a static int field holding its R.string id, so error texts
 * can be picked by a field name such as errorCode1001 in place of a literal id. The class has no
 * methods and keeps no state beyond these constant fields.
 */
package rtc.log;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringIds {
    /**
     * Field order is the text order of the names, not numeric order: errorCode0, errorCode1,
     * errorCode10, errorCode1001 and so on, with errorCode2 coming only after errorCode19.
     */
    public static final int errorCode0 = R.string.errorCode0;
    public static final int errorCode1 = R.string.errorCode1;
    public static final int errorCode10 = R.string.errorCode10;
    public static final int errorCode1001 = R.string.errorCode1001;
    public static final int errorCode1002 = R.string.errorCode1002;
    public static final int errorCode1003 = R.string.errorCode1003;
    public static final int errorCode1004 = R.string.errorCode1004;
    public static final int errorCode1005 = R.string.errorCode1005;
    public static final int errorCode1006 = R.string.errorCode1006;
    public static final int errorCode1007 = R.string.errorCode1007;
    public static final int errorCode1008 = R.string.errorCode1008;
    public static final int errorCode1009 = R.string.errorCode1009;
    /**
     * errorCode101 sits between errorCode1009 and errorCode1010 because of that text order; a new
     * field belongs where the same rule puts it.
     */
    public static final int errorCode101 = R.string.errorCode101;
    public static final int errorCode1010 = R.string.errorCode1010;
    public static final int errorCode1011 = R.string.errorCode1011;
    public static final int errorCode1012 = R.string.errorCode1012;
    public static final int errorCode1013 = R.string.errorCode1013;
    public static final int errorCode1015 = R.string.errorCode1015;
    public static final int errorCode1017 = R.string.errorCode1017;
    public static final int errorCode1018 = R.string.errorCode1018;
    public static final int errorCode102 = R.string.errorCode102;
    public static final int errorCode1022 = R.string.errorCode1022;
    public static final int errorCode1023 = R.string.errorCode1023;
    public static final int errorCode1027 = R.string.errorCode1027;
    public static final int errorCode109 = R.string.errorCode109;
    public static final int errorCode11 = R.string.errorCode11;
    public static final int errorCode110 = R.string.errorCode110;
    public static final int errorCode111 = R.string.errorCode111;
    public static final int errorCode112 = R.string.errorCode112;
    public static final int errorCode113 = R.string.errorCode113;
    public static final int errorCode114 = R.string.errorCode114;
    public static final int errorCode115 = R.string.errorCode115;
    public static final int errorCode116 = R.string.errorCode116;
    public static final int errorCode117 = R.string.errorCode117;
    public static final int errorCode12 = R.string.errorCode12;
    public static final int errorCode13 = R.string.errorCode13;
    public static final int errorCode14 = R.string.errorCode14;
    public static final int errorCode15 = R.string.errorCode15;
    public static final int errorCode1501 = R.string.errorCode1501;
    /**
     * Not every number has a field: the list goes from errorCode15 and errorCode1501 to
     * errorCode17, and from errorCode7 to errorCode9, so a name built from a number may have no
     * matching field here.
     */
    public static final int errorCode17 = R.string.errorCode17;
    public static final int errorCode18 = R.string.errorCode18;
    public static final int errorCode19 = R.string.errorCode19;
    public static final int errorCode2 = R.string.errorCode2;
    public static final int errorCode20 = R.string.errorCode20;
    public static final int errorCode21 = R.string.errorCode21;
    public static final int errorCode3 = R.string.errorCode3;
    public static final int errorCode4 = R.string.errorCode4;
    public static final int errorCode5 = R.string.errorCode5;
    public static final int errorCode6 = R.string.errorCode6;
    public static final int errorCode7 = R.string.errorCode7;
    public static final int errorCode9 = R.string.errorCode9;

    /**
     * The private constructor stops the class from being instantiated, so only its static fields
     * are used; the strings package has another class with the same simple name StringIds.
     */
    private StringIds() {
    }
}
