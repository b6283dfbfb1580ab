package giftres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutIds {
    public static final int gift_panel_room = R.layout.gift_panel_room;
    public static final int guardPanel = R.layout.guardPanel;
    public static final int memberPanel = R.layout.memberPanel;

    private LayoutIds() {
    }
}
