package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class CurrencyIconRes {
    public static final int icon_egp = R.drawable.icon_egp;
    public static final int icon_idr = R.drawable.icon_idr;
    public static final int icon_php = R.drawable.icon_php;
    public static final int icon_sar = R.drawable.icon_sar;
    public static final int icon_try = R.drawable.icon_try;
    public static final int icon_usd = R.drawable.icon_usd;
    public static final int icon_vnd = R.drawable.icon_vnd;

    private CurrencyIconRes() {
    }
}
