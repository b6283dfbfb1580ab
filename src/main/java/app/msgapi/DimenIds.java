package app.msgapi;

import com.cydanix.R;

public final class DimenIds {

    /**
     * These two are consecutive values, 2131165654 and 2131165655, but each is a separate literal.
     */
    public static final int firstDimenId = 2131165654;

    public static final int secondDimenId = 2131165655;

    // Names that callers read; each points at the resource of the same name.
    public static final int imageHeight = R.dimen.imageHeight;
    public static final int imageWidth = R.dimen.imageWidth;
}
