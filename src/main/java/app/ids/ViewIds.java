/*
 * Holds view ids that callers pass to findViewById, each equal to the R.id entry of the same name.
 * An R.id value is shared by every layout that declares that id, so one field can match views in
 * several layouts. The lookup only finds the view inside the hierarchy it is called on. A class
 * with this same simple name also sits in app.ids.group1, so imports must name the package.
 */
package app.ids;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ViewIds {
    public static final int amountView = R.id.amountView;
    public static final int arrowView = R.id.arrowView;
    /**
     * container, contentLayout, fragmentContainer and frameLayout are four distinct ids. A view
     * found through one is never returned for another, even when the layouts look alike.
     */
    public static final int container = R.id.container;
    public static final int contentLayout = R.id.contentLayout;
    public static final int countView = R.id.countView;
    public static final int dateTimeView = R.id.dateTimeView;
    public static final int dateView = R.id.dateView;
    public static final int dividerView = R.id.dividerView;
    public static final int feedbackIconView = R.id.feedbackIconView;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int frameLayout = R.id.frameLayout;
    public static final int iconView = R.id.iconView;
    public static final int loadingView = R.id.loadingView;
    public static final int messageView = R.id.messageView;
    public static final int recordAmountView = R.id.recordAmountView;
    public static final int recordIconView = R.id.recordIconView;
    public static final int recordTitleView = R.id.recordTitleView;
    public static final int recyclerView = R.id.recyclerView;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int remarkView = R.id.remarkView;
    public static final int statusView = R.id.statusView;
    public static final int subtitleView = R.id.subtitleView;
    public static final int tabLayout = R.id.tabLayout;
    public static final int text1 = R.id.text1;
    public static final int text2 = R.id.text2;
    public static final int text3 = R.id.text3;
    public static final int text4 = R.id.text4;
    public static final int titleView = R.id.titleView;
    public static final int typeView = R.id.typeView;
    public static final int valueView = R.id.valueView;
    public static final int viewPager = R.id.viewPager;

    private ViewIds() {
    }
}
