package resources;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringRes {
    public static final int defaultAttribute = R.string.defaultAttribute;
    public static final int guide_button = R.string.guide_button;
    public static final int guide_coin_format = R.string.guide_coin_format;
    public static final int guide_period_format = R.string.guide_period_format;
    public static final int guide_title = R.string.guide_title;
    public static final int reward_button = R.string.reward_button;
    public static final int reward_desc_format = R.string.reward_desc_format;
    public static final int reward_title_format = R.string.reward_title_format;
    public static final int typeThreeAttribute = R.string.typeThreeAttribute;

    private StringRes() {
    }
}
