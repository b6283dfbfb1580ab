package strings;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringResIds {
    public static final int pay_success = R.string.pay_success;
    public static final int recharge_buy_times = R.string.recharge_buy_times;
    public static final int recharge_title = R.string.recharge_title;
    public static final int coin_recharge_result_tip = R.string.coin_recharge_result_tip;

    private StringResIds() {
    }
}
