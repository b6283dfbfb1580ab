package com.cydanix.feature.member.tags;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutRes2 {
    public static final int contentItem = R.layout.contentItem;
    public static final int tagsItemContentMale = R.layout.tagsItemContentMale;
    public static final int titleItem = R.layout.titleItem;

    private LayoutRes2() {
    }
}
