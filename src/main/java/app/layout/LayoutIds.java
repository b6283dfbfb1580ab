package app.layout;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutIds {
    public static final int gift_pannel_experience_item = R.layout.gift_pannel_experience_item;

    private LayoutIds() {
    }
}
