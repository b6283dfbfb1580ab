package echo;

/**
 * Each name repeats its value, and the compiler never checks that they match.
 */
public final class PrimaryAttrIds {
    public static final int attr2130772028 = 2130772028;
    public static final int attr2130772029 = 2130772029;
}
