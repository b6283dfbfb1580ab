package moment;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MomentLayouts {
    public static final int fragment_shot_publish = R.layout.fragment_shot_publish;

    private MomentLayouts() {
    }
}
