package deletemodule;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DeleteStrings {
    public static final int bindPhoneTitle = R.string.bindPhoneTitle;

    private DeleteStrings() {
    }
}
