package redpacket;

import com.cydanix.R;

/**
 * String ids of the family red packet grab dialog read by name. Each field points at the resource
 * of the same name in R.
 */
public final class FragmentContainer {
    public static final int EMPTY_RESULT_TIP = R.string.EMPTY_RESULT_TIP;
    public static final int GRAB_FAILED_TIP = R.string.GRAB_FAILED_TIP;
    public static final int EMPTY_CONFIRM = R.string.EMPTY_CONFIRM;
    public static final int RESULT_CONFIRM = R.string.RESULT_CONFIRM;

    private FragmentContainer() {
    }
}
