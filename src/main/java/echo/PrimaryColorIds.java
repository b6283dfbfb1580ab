package echo;

/**
 * These constants are inlined into callers, so changing one means recompiling every reader.
 */
public final class PrimaryColorIds {
    public static final int color2131100334 = 2131100334;
    public static final int color2131100430 = 2131100430;
}
