package jf;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringIds {
    public static final int btnDone = R.string.btnDone;
    public static final int btnGo = R.string.btnGo;
    public static final int btnReceive = R.string.btnReceive;
    public static final int daySuffix = R.string.daySuffix;

    private StringIds() {
    }
}
