package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableId {
    public static final int icon_stone = R.drawable.icon_stone;

    private DrawableId() {
    }
}
