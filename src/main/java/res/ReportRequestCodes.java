package res;

import com.cydanix.R;

/**
 * Ids the report center hands to the photo picker: choosePhoto is the container the picker
 * fragment is attached to.
 */
public final class ReportRequestCodes {
    public static final int choosePhoto = R.id.reportPickerContainer;

    private ReportRequestCodes() {
    }
}
