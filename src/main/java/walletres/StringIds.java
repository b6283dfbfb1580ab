package walletres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringIds {
    public static final int member_wallet_daibi_exchange_currency_title = R.string.member_wallet_daibi_exchange_currency_title;
    public static final int member_wallet_daibi_exchange_history = R.string.member_wallet_daibi_exchange_history;
    public static final int member_wallet_daibi_exchange_to_diamond = R.string.member_wallet_daibi_exchange_to_diamond;

    private StringIds() {
    }
}
