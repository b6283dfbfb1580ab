package echo;

import com.cydanix.R;

/**
 * These constants are inlined into callers, so changing one means recompiling every reader.
 */
public final class PrimaryColorIds {
    public static final int color2131100334 = 2131100334;
    public static final int color2131100430 = 2131100430;

    // Names that callers read; each points at the resource of the same name.
    public static final int dialogBackground = R.color.dialogBackground;
    public static final int popupBackground = R.drawable.popupBackground;
}
