package com.cydanix.feature.member.tags;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class IdRes2 {
    public static final int stateText = R.id.stateText;
    public static final int titleText = R.id.titleText;

    private IdRes2() {
    }
}
