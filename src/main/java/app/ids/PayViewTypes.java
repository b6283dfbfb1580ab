/*
 * Gathers the layout resource ids for the deal-record and rose-purchase views into one constant
 * holder. Each field takes the int of the R.layout entry of the same name, so callers can inflate
 * through this class instead of R. The private constructor stops instantiation, and there is no
 * state or call order to keep.
 */
package app.ids;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class PayViewTypes {
    /**
     * The upper-case record names are still plain layout ids, not codes of their own, and each
     * holds a different value.
     */
    public static final int CONSUME_RECORD = R.layout.CONSUME_RECORD;
    public static final int DATE_ITEM = R.layout.DATE_ITEM;
    public static final int DEAL_RECORD = R.layout.DEAL_RECORD;
    public static final int RECEIVE_GIFT_RECORD = R.layout.RECEIVE_GIFT_RECORD;
    public static final int buy_rose_dialog_item = R.layout.buy_rose_dialog_item;
    public static final int buy_rose_item = R.layout.buy_rose_item;
    public static final int ca_list_agent_enter = R.layout.ca_list_agent_enter;
    public static final int dealRecordFragment = R.layout.dealRecordFragment;
    public static final int dealRecordReceiveGiftFragment = R.layout.dealRecordReceiveGiftFragment;
    public static final int dealRecordRechargeFragment = R.layout.dealRecordRechargeFragment;
    public static final int dealRecordSendGiftFragment = R.layout.dealRecordSendGiftFragment;
    public static final int payFailFeedbackDialog = R.layout.payFailFeedbackDialog;

    private PayViewTypes() {
    }
}
