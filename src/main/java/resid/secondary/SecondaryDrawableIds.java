package resid.secondary;

import com.cydanix.R;

/**
 * This single compile-time constant stays in its readers as the old number until they are
 * recompiled.
 */
public final class SecondaryDrawableIds {
    public static final int drawable2131231616 = 2131231616;

    // Names that callers read; each points at the resource of the same name.
    public static final int defaultPageBg = R.drawable.defaultPageBg;
}
