package core;

import com.cydanix.R;

/**
 * Resource ids read by name: the publish button art of the sticker-note page, active
 * (primaryColor2) and inactive (primaryUnableColor).
 */
public final class FragmentContainer {
    public static final int primaryColor2 = R.drawable.moment9_publish_enabled;
    public static final int primaryUnableColor = R.drawable.moment9_publish_disabled;

    private FragmentContainer() {
    }
}
