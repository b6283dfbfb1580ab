package app.monopoly;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MonopolyLayoutIds {
    public static final int itemRule = R.layout.itemRule;
    public static final int view_monopoly_enter = R.layout.view_monopoly_enter;

    private MonopolyLayoutIds() {
    }
}
