package relation;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableIds {
    public static final int mineIcon = R.drawable.mineIcon;
    public static final int redPacketIcon = R.drawable.redPacketIcon;
    public static final int vipIconDefault = R.drawable.vipIconDefault;

    private DrawableIds() {
    }
}
