/*
 * Collects R.id view ids in one holder. Each field keeps an id under the same name, and the class
 * has no state or behaviour beyond these int fields.
 */
package reportres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LogManager2 {
    /**
     * Fields are sorted alphabetically by name, so a new id belongs in its sorted place.
     */
    public static final int addLayout = R.id.addLayout;
    public static final int backImage = R.id.backImage;
    public static final int cancelText = R.id.cancelText;
    public static final int cardView = R.id.cardView;
    public static final int contentLayout = R.id.contentLayout;
    public static final int emptyLayout = R.id.emptyLayout;
    public static final int footerLinkText = R.id.footerLinkText;
    public static final int footerText = R.id.footerText;
    public static final int headerLayout = R.id.headerLayout;
    public static final int hintText = R.id.hintText;
    public static final int imageAdd = R.id.imageAdd;
    public static final int imagePreview = R.id.imagePreview;
    public static final int imageRemove = R.id.imageRemove;
    public static final int inputEdit = R.id.inputEdit;
    public static final int loadingView = R.id.loadingView;
    public static final int noticeText = R.id.noticeText;
    /**
     * The four option ids sort by name, not by number: Four, One, Three, Two.
     */
    public static final int optionFourText = R.id.optionFourText;
    public static final int optionOneText = R.id.optionOneText;
    public static final int optionThreeText = R.id.optionThreeText;
    public static final int optionTwoText = R.id.optionTwoText;
    public static final int recyclerView = R.id.recyclerView;
    public static final int scrollListView = R.id.scrollListView;
    /**
     * Each right-hand name must match its R.id entry exactly. Renaming a field is free, but
     * changing the R reference breaks the build unless the view id is renamed too.
     */
    public static final int scrollRecycleView = R.id.scrollRecycleView;
    public static final int slidEditText = R.id.slidEditText;
    public static final int submitText = R.id.submitText;
    public static final int switchButton = R.id.switchButton;
    public static final int titleText = R.id.titleText;

    /**
     * The private constructor stops the holder from being instantiated.
     */
    private LogManager2() {
    }
}
