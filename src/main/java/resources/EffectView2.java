package resources;

import com.cydanix.R;

/**
 * Resource ids read by name (the picker dialog's window animation). Each field points at the
 * resource of the same name in R.
 */
public final class EffectView2 {
    public static final int bottomDialogAnim = R.style.bottomDialogAnim;

    private EffectView2() {
    }
}
