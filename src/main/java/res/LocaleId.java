package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LocaleId {
    public static final int skill_purchase_success = R.string.skill_purchase_success;
    public static final int skill_tip1 = R.string.skill_tip1;
    public static final int skill_tip2 = R.string.skill_tip2;

    private LocaleId() {
    }
}
