/*
 * Twenty-eight view ids are collected in one class, and code reads them as GuideTask fields, so a
 * view id renamed in R must be renamed here too or this class no longer compiles.
 */
package moment;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class GuideTask {
    public static final int avatarView = R.id.avatarView;
    public static final int backImage = R.id.backImage;
    public static final int divider = R.id.divider;
    public static final int emptyText = R.id.emptyText;
    public static final int floatLayout = R.id.floatLayout;
    public static final int helpImage = R.id.helpImage;
    public static final int iconLeft = R.id.iconLeft;
    public static final int iconRight = R.id.iconRight;
    public static final int image = R.id.image;
    public static final int nameText = R.id.nameText;
    public static final int pager = R.id.pager;
    public static final int recyclerView = R.id.recyclerView;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int shareImage = R.id.shareImage;
    /**
     * These are six tab label ids, tabOneText to tabSixText, sorted alphabetically rather than in
     * tab order, and a seventh tab would have no id in this class.
     */
    public static final int tabFiveText = R.id.tabFiveText;
    public static final int tabFourText = R.id.tabFourText;
    public static final int tabLayout = R.id.tabLayout;
    public static final int tabOneText = R.id.tabOneText;
    public static final int tabSixText = R.id.tabSixText;
    public static final int tabThreeText = R.id.tabThreeText;
    public static final int tabTwoText = R.id.tabTwoText;
    public static final int textDesc = R.id.textDesc;
    public static final int textFirst = R.id.textFirst;
    public static final int textSubtitle = R.id.textSubtitle;
    public static final int textTitle = R.id.textTitle;
    public static final int titleBar = R.id.titleBar;
    public static final int titleText = R.id.titleText;
    public static final int viewPager = R.id.viewPager;

    /**
     * Private, so the class is never instantiated and only carries its static ids.
     */
    private GuideTask() {
    }
}
