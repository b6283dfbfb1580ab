package gamematch;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DialogLayoutIds {
    public static final int exitGameTip = R.layout.exitGameTip;
    public static final int gotoChat = R.layout.gotoChat;
    public static final int invite = R.layout.invite;
    public static final int inviteFriendList = R.layout.inviteFriendList;

    private DialogLayoutIds() {
    }
}
