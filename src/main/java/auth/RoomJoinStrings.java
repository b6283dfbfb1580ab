package auth;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class RoomJoinStrings {
    public static final int joinFamilyFirst = R.string.joinFamilyFirst;
    public static final int joinFamilySecond = R.string.joinFamilySecond;
    public static final int micOccupied = R.string.micOccupied;
    public static final int sameRoom = R.string.sameRoom;

    private RoomJoinStrings() {
    }
}
