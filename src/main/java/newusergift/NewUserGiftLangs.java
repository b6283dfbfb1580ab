package newusergift;

import com.cydanix.R;

/**
 * String ids of the new-user gift button read by name. Each field points at the resource of the same name in R.
 */
public final class NewUserGiftLangs {
    public static final int noEndTimeLabel = R.string.noEndTimeLabel;

    private NewUserGiftLangs() {
    }
}
