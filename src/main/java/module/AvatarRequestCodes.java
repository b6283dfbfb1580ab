package module;

import com.cydanix.R;

/**
 * Ids the avatar upload page hands to the photo picker: PICK_IMAGE is the container the picker
 * fragment is attached to.
 */
public final class AvatarRequestCodes {
    public static final int PICK_IMAGE = R.id.avatarPickerContainer;

    private AvatarRequestCodes() {
    }
}
