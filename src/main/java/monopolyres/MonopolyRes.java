package monopolyres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MonopolyRes {
    public static final int ENTER_ICON_1 = R.drawable.ENTER_ICON_1;
    public static final int ENTER_ICON_2 = R.drawable.ENTER_ICON_2;
    public static final int PROGRESS_FULL = R.drawable.PROGRESS_FULL;
    public static final int PROGRESS_NORMAL = R.drawable.PROGRESS_NORMAL;

    private MonopolyRes() {
    }
}
