/*
 * Exposes string resource ids as static final int fields, each copied from the field of the same
 * name in R.string.
 */
package app.strings;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringIds {
    /**
     * Each value is an int id to pass to getString or setText, not the text itself.
     */
    public static final int accountBoundText = R.string.accountBoundText;
    public static final int accountUnboundText = R.string.accountUnboundText;
    public static final int agreementPrefix = R.string.agreementPrefix;
    public static final int defaultAccountOrg = R.string.defaultAccountOrg;
    /**
     * exchange_no_score keeps R's snake_case spelling, unlike its neighbours.
     */
    public static final int exchange_no_score = R.string.exchange_no_score;
    public static final int otherAccountOrg = R.string.otherAccountOrg;
    public static final int realMoneyLabel = R.string.realMoneyLabel;
    public static final int walletAgreement = R.string.walletAgreement;
    public static final int withdrawSuccess = R.string.withdrawSuccess;
    public static final int withdrawTipsDefault = R.string.withdrawTipsDefault;
    public static final int withdrawTitle = R.string.withdrawTitle;

    /**
     * The private constructor leaves the class with no instances.
     */
    private StringIds() {
    }
}
