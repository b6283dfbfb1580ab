/*
 * Holds view ids, the ints that findViewById takes to reach a view inside an inflated layout; each
 * field takes its value from R when the class loads. An id finds a view only in a layout that
 * declares it, and findViewById gives null when the inflated layout has no such view.
 */
package app.altenia;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ViewIds {
    public static final int areaContentText = R.id.areaContentText;
    public static final int areaTitleText = R.id.areaTitleText;
    /**
     * background and cardBackground are separate ids, as are icon and cardIcon and logo and
     * cardLogo further down; a lookup with the wrong one of a pair finds no view, or a different
     * view, in the same layout.
     */
    public static final int background = R.id.background;
    public static final int bottomText = R.id.bottomText;
    public static final int cardBackground = R.id.cardBackground;
    public static final int cardDetail = R.id.cardDetail;
    public static final int cardExtra = R.id.cardExtra;
    public static final int cardIcon = R.id.cardIcon;
    public static final int cardLogo = R.id.cardLogo;
    public static final int cardTitle = R.id.cardTitle;
    public static final int choiceIcon = R.id.choiceIcon;
    public static final int choiceTitle = R.id.choiceTitle;
    public static final int contentEdit = R.id.contentEdit;
    public static final int corner = R.id.corner;
    public static final int createText = R.id.createText;
    public static final int deleteButton = R.id.deleteButton;
    public static final int detailText = R.id.detailText;
    public static final int firstImage = R.id.firstImage;
    public static final int frameContainer = R.id.frameContainer;
    public static final int headerLayout = R.id.headerLayout;
    public static final int icon = R.id.icon;
    public static final int itemText = R.id.itemText;
    /**
     * iv_must and mustIcon are separate ids as well, and so are the snake_case rv_content,
     * tv_content and tv_title beside their camel-case neighbours; each field keeps its resource's
     * exact name.
     */
    public static final int iv_must = R.id.iv_must;
    public static final int labelText = R.id.labelText;
    public static final int list = R.id.list;
    public static final int loadingView = R.id.loadingView;
    public static final int logo = R.id.logo;
    public static final int mustIcon = R.id.mustIcon;
    public static final int nickname = R.id.nickname;
    /**
     * pickerRequestCode is an id resource like the others, read from R.id, so its value comes from
     * the resource build and not from a number written here.
     */
    public static final int pickerRequestCode = R.id.pickerRequestCode;
    public static final int pictureImage = R.id.pictureImage;
    public static final int rv_content = R.id.rv_content;
    public static final int secondImage = R.id.secondImage;
    public static final int secondList = R.id.secondList;
    public static final int secondaryText = R.id.secondaryText;
    public static final int statusIcon = R.id.statusIcon;
    public static final int style = R.id.style;
    public static final int subTitleText = R.id.subTitleText;
    public static final int tags = R.id.tags;
    public static final int tertiaryText = R.id.tertiaryText;
    public static final int thirdImage = R.id.thirdImage;
    public static final int titleBar = R.id.titleBar;
    public static final int titleText = R.id.titleText;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_title = R.id.tv_title;

    private ViewIds() {
    }
}
