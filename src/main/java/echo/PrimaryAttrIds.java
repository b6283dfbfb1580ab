package echo;

import com.cydanix.R;

/**
 * Each name repeats its value, and the compiler never checks that they match.
 */
public final class PrimaryAttrIds {
    public static final int attr2130772028 = 2130772028;
    public static final int attr2130772029 = 2130772029;

    // Names that callers read; each points at the resource of the same name.
    public static final int enterAnim = R.anim.enterAnim;
    public static final int exitAnim = R.anim.exitAnim;
}
