package common;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class EffectView2 {
    public static final int login_failed = R.string.login_failed;

    private EffectView2() {
    }
}
