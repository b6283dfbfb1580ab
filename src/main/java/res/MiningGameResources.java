package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MiningGameResources {
    public static final int checkIcon = R.drawable.checkIcon;
    public static final int normalBackground = R.drawable.normalBackground;
    public static final int selectedBackground = R.drawable.selectedBackground;

    private MiningGameResources() {
    }
}
