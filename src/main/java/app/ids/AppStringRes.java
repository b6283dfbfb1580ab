/*
 * Gathers the string ids for the app's empty, error, retry, payment-result and coin-balance texts
 * into one constant holder in app.ids, so callers read AppStringRes fields rather than R. Every
 * field is a static final int copied from R.string, and the class cannot be instantiated.
 */
package app.ids;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AppStringRes {
    /**
     * Upper-case names are ordinary fields like the rest, and case carries no meaning.
     * COMMON_NETWORK_ERROR, NETWORK_ERROR and the lower-case network entries further down are
     * distinct ids even where their names overlap.
     */
    public static final int COMMON_NETWORK_ERROR = R.string.COMMON_NETWORK_ERROR;
    public static final int COMMON_SERVER_ERROR = R.string.COMMON_SERVER_ERROR;
    public static final int CURRENCY = R.string.CURRENCY;
    public static final int DEFAULT_EMPTY_LIST = R.string.DEFAULT_EMPTY_LIST;
    public static final int NETWORK_ERROR = R.string.NETWORK_ERROR;
    public static final int NO_DATA = R.string.NO_DATA;
    public static final int ORDER_NO = R.string.ORDER_NO;
    public static final int PENDING = R.string.PENDING;
    public static final int REFUNDED = R.string.REFUNDED;
    public static final int REFUNDING = R.string.REFUNDING;
    public static final int SUCCESS = R.string.SUCCESS;
    public static final int TRY_REFRESH = R.string.TRY_REFRESH;
    /**
     * The whole list is sorted by character code, upper case first. That is why related ids, such
     * as the empty-state and error-state ones, are spread across the list rather than grouped.
     */
    public static final int client_modal_network_not_connected_message = R.string.client_modal_network_not_connected_message;
    public static final int client_msg_pay_successful = R.string.client_msg_pay_successful;
    public static final int coin_balance = R.string.coin_balance;
    public static final int coin_balance_label = R.string.coin_balance_label;
    public static final int emptyButton = R.string.emptyButton;
    public static final int emptyHint = R.string.emptyHint;
    public static final int emptyProductsMessage = R.string.emptyProductsMessage;
    public static final int emptyText = R.string.emptyText;
    public static final int emptyTitle = R.string.emptyTitle;
    public static final int empty_data_text = R.string.empty_data_text;
    public static final int errorHint = R.string.errorHint;
    public static final int errorNetwork = R.string.errorNetwork;
    public static final int errorNetworkFailed = R.string.errorNetworkFailed;
    public static final int errorNoNetwork = R.string.errorNoNetwork;
    public static final int errorServer = R.string.errorServer;
    public static final int error_empty_text = R.string.error_empty_text;
    /**
     * The two _format entries, extra_coin_format and power_value_format, are ids only. What must
     * be passed when they are formatted depends on the resource text, not on this class.
     */
    public static final int extra_coin_format = R.string.extra_coin_format;
    public static final int google_price_missing = R.string.google_price_missing;
    public static final int hintNetworkError = R.string.hintNetworkError;
    public static final int hintNoRecord = R.string.hintNoRecord;
    public static final int hintRetry = R.string.hintRetry;
    public static final int hintServerError = R.string.hintServerError;
    public static final int loadFailedText = R.string.loadFailedText;
    public static final int loadFailedTitle = R.string.loadFailedTitle;
    public static final int networkErrorText = R.string.networkErrorText;
    public static final int network_retry_button = R.string.network_retry_button;
    public static final int network_retry_hint = R.string.network_retry_hint;
    public static final int noDataText = R.string.noDataText;
    public static final int noDataTitle = R.string.noDataTitle;
    public static final int no_product_tip = R.string.no_product_tip;
    /**
     * Several payment-result ids sit together here, from pay_result_loading through
     * pay_success_tip, while purchase_success and client_msg_pay_successful sit elsewhere. Each is
     * its own resource, so choosing one over another changes which text shows.
     */
    public static final int pay_result_loading = R.string.pay_result_loading;
    public static final int pay_success = R.string.pay_success;
    public static final int pay_success_h5 = R.string.pay_success_h5;
    public static final int pay_success_tip = R.string.pay_success_tip;
    public static final int power_value_format = R.string.power_value_format;
    public static final int primaryRetryableError = R.string.primaryRetryableError;
    public static final int purchase_success = R.string.purchase_success;
    public static final int request_failure_message = R.string.request_failure_message;
    public static final int retryButtonText = R.string.retryButtonText;
    public static final int retryText = R.string.retryText;
    public static final int retryableErrorTitle = R.string.retryableErrorTitle;
    public static final int secondaryRetryableError = R.string.secondaryRetryableError;
    public static final int serverErrorText = R.string.serverErrorText;
    public static final int server_retry_hint = R.string.server_retry_hint;
    /**
     * The three tab ids close the list. Adding an id means adding a matching R.string resource of
     * the same name, or the new line does not compile.
     */
    public static final int tabReceive = R.string.tabReceive;
    public static final int tabRecharge = R.string.tabRecharge;
    public static final int tabSend = R.string.tabSend;

    /**
     * Private, so the class only ever serves its static fields.
     */
    private AppStringRes() {
    }
}
