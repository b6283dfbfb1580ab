package newuser.gift;

import com.cydanix.R;

/**
 * String ids of the new-user gift read by name. Each field points at the resource of the same name in R.
 */
public final class LanguageKey {
    public static final int show_broadcast_has_expired = R.string.show_broadcast_has_expired;

    private LanguageKey() {
    }
}
