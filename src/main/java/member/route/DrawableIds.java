package member.route;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableIds {
    public static final int arrow_icon_money = R.drawable.arrow_icon_money;
    public static final int coinIcon = R.drawable.coinIcon;
    public static final int familyInfoBackground = R.drawable.familyInfoBackground;
    public static final int familyNameplatePlaceholder = R.drawable.familyNameplatePlaceholder;
    public static final int family_nameplate_default = R.drawable.family_nameplate_default;
    public static final int vipPriceBackground = R.drawable.vipPriceBackground;
    public static final int vipRewardCenter = R.drawable.vipRewardCenter;

    private DrawableIds() {
    }
}
