/*
 * View ids from R.id, copied into static final int fields so callers can name them through this
 * class. The 29 ids cover buttons, texts, images, input boxes, list and refresh containers,
 * guidelines and a title bar; the class holds no state and no logic.
 */
package ids;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class FriendLivePresenter {
    /**
     * Fields stay in alphabetical order of their names, which makes a duplicate easy to spot.
     */
    public static final int actionButton = R.id.actionButton;
    public static final int avatarImage = R.id.avatarImage;
    public static final int blackListContainer = R.id.blackListContainer;
    public static final int bottomGuideline = R.id.bottomGuideline;
    public static final int browserButton = R.id.browserButton;
    public static final int browserEditText = R.id.browserEditText;
    public static final int browserImage = R.id.browserImage;
    public static final int browserSubtitleText = R.id.browserSubtitleText;
    public static final int browserTitleText = R.id.browserTitleText;
    public static final int clearImage = R.id.clearImage;
    public static final int codeInput = R.id.codeInput;
    public static final int descriptionText = R.id.descriptionText;
    public static final int firstText = R.id.firstText;
    public static final int fourthText = R.id.fourthText;
    public static final int hintText = R.id.hintText;
    /**
     * Reads the same R.id.iconImage as ViewIds.iconImage, so both fields hold one value and match
     * the same view id in a layout.
     */
    public static final int iconImage = R.id.iconImage;
    public static final int inputContainer = R.id.inputContainer;
    public static final int inviteIconImage = R.id.inviteIconImage;
    public static final int inviteTitleText = R.id.inviteTitleText;
    public static final int inviterTitleText = R.id.inviterTitleText;
    public static final int loadingView = R.id.loadingView;
    public static final int messageText = R.id.messageText;
    public static final int recyclerView = R.id.recyclerView;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int secondText = R.id.secondText;
    public static final int shareContainer = R.id.shareContainer;
    public static final int thirdText = R.id.thirdText;
    public static final int titleBar = R.id.titleBar;
    public static final int topGuideline = R.id.topGuideline;

    /**
     * Private so no instance can be made; the class is only a holder of constants.
     */
    private FriendLivePresenter() {
    }
}
