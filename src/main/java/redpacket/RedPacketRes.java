package redpacket;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class RedPacketRes {
    public static final int BG_PLACEHOLDER = R.drawable.BG_PLACEHOLDER;
    public static final int BG_RESULT = R.drawable.BG_RESULT;

    private RedPacketRes() {
    }
}
