package resid.secondary;

/**
 * This single compile-time constant stays in its readers as the old number until they are
 * recompiled.
 */
public final class SecondaryDrawableIds {
    public static final int drawable2131231616 = 2131231616;
}
