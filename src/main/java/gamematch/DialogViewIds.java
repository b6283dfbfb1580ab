/*
 * Holds view ids copied from the R.id fields of the same names, set once when the class is loaded.
 * Other code can read them from this one holder. The private constructor keeps the class from
 * being instantiated from outside.
 */
package gamematch;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DialogViewIds {
    /**
     * Each field names its R.id entry directly, so removing or renaming that entry in R stops this
     * class from compiling.
     */
    public static final int chatCloseButton = R.id.chatCloseButton;
    public static final int chatEmojiButton = R.id.chatEmojiButton;
    public static final int chatHintText = R.id.chatHintText;
    public static final int chatInputEditText = R.id.chatInputEditText;
    public static final int chatSendButton = R.id.chatSendButton;
    public static final int chatSubmitText = R.id.chatSubmitText;
    public static final int chatTitleText = R.id.chatTitleText;
    /**
     * The fields are sorted alphabetically by name, so a new id belongs at its place in that
     * order.
     */
    public static final int closeButton = R.id.closeButton;
    public static final int dialogTitleText = R.id.dialogTitleText;
    public static final int exitConfirmText = R.id.exitConfirmText;
    public static final int exitContentText = R.id.exitContentText;
    public static final int friendListRecyclerView = R.id.friendListRecyclerView;
    public static final int friendListStateLayout = R.id.friendListStateLayout;
    /**
     * The invite ids form the largest group, three of them avatar ids that differ only by their
     * ordinal prefix.
     */
    public static final int inviteBackground = R.id.inviteBackground;
    public static final int inviteFirstAvatar = R.id.inviteFirstAvatar;
    public static final int inviteIcon = R.id.inviteIcon;
    public static final int inviteNameText = R.id.inviteNameText;
    public static final int inviteSecondAvatar = R.id.inviteSecondAvatar;
    public static final int inviteSubtitleText = R.id.inviteSubtitleText;
    public static final int inviteThirdAvatar = R.id.inviteThirdAvatar;
    public static final int inviteTimeText = R.id.inviteTimeText;
    public static final int inviteTipText = R.id.inviteTipText;
    public static final int inviteTitleText = R.id.inviteTitleText;
    public static final int seatCircleCenter = R.id.seatCircleCenter;

    /**
     * The constructor is empty and private, so this class only supplies constants.
     */
    private DialogViewIds() {
    }
}
