package com.cydanix.feature.member.tags;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringRes2 {
    public static final int followTargetEmptyTip = R.string.followTargetEmptyTip;
    public static final int followTextEnd = R.string.followTextEnd;
    public static final int followTextStart = R.string.followTextStart;
    public static final int tagLimitTip = R.string.tagLimitTip;

    private StringRes2() {
    }
}
