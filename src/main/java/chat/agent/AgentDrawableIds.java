package chat.agent;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AgentDrawableIds {
    public static final int ca_avatar_placeholder = R.drawable.ca_avatar_placeholder;
    public static final int ca_shape_bg_level1 = R.drawable.ca_shape_bg_level1;
    public static final int ca_shape_bg_level2 = R.drawable.ca_shape_bg_level2;
    public static final int ca_shape_bg_level3 = R.drawable.ca_shape_bg_level3;
    public static final int ca_shape_bg_level4 = R.drawable.ca_shape_bg_level4;
    public static final int disabledBackground = R.drawable.disabledBackground;
    public static final int enabledBackground = R.drawable.enabledBackground;
    public static final int submitDisabledBg = R.drawable.submitDisabledBg;
    public static final int submitEnabledBg = R.drawable.submitEnabledBg;

    private AgentDrawableIds() {
    }
}
