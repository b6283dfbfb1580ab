package agent;

import com.cydanix.R;

/**
 * Ids the coin agent's order feedback dialog hands to the photo picker: REQUEST_MEDIA_PICK is the
 * container the picker fragment is attached to.
 */
public final class PickerRequestCodes {
    public static final int REQUEST_MEDIA_PICK = R.id.pickerContainer;

    private PickerRequestCodes() {
    }
}
