/*
 * Holds view ids copied from R.id fields of the same names and fixed when the class loads. The
 * private constructor prevents instances.
 */
package giftres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class IdRes2 {
    /**
     * The fields are alphabetical, so a new id belongs at its place in that order.
     */
    public static final int clickView = R.id.clickView;
    public static final int descText = R.id.descText;
    public static final int iconView = R.id.iconView;
    public static final int intimacyLayout = R.id.intimacyLayout;
    public static final int intimacyText = R.id.intimacyText;
    public static final int itemLayout = R.id.itemLayout;
    public static final int nameText = R.id.nameText;
    public static final int priceText = R.id.priceText;
    public static final int stateTag = R.id.stateTag;
    public static final int svgaView = R.id.svgaView;
    public static final int tagText = R.id.tagText;
    public static final int vipText = R.id.vipText;
    public static final int wearTimeText = R.id.wearTimeText;
    public static final int zalvonorText = R.id.zalvonorText;

    /**
     * The constructor is private so the class supplies constants only.
     */
    private IdRes2() {
    }
}
