package msgapi;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutIds {
    public static final int popup_menu_layout = R.layout.popup_menu_layout;

    private LayoutIds() {
    }
}
