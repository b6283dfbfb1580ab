/*
 * Holds string resource ids as plain int constants, each copied from the R.string field of the
 * same name, for code that refers to strings by these names instead of by R. Nothing here loads
 * text: a caller resolves an id through Resources or a Context.
 */
package chat.agent;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AgentStringIds {
    public static final int agentList = R.string.agentList;
    public static final int agentMemberIdFormat = R.string.agentMemberIdFormat;
    public static final int ca_agent_gold_coin = R.string.ca_agent_gold_coin;
    public static final int ca_agent_level = R.string.ca_agent_level;
    public static final int ca_agent_order_people = R.string.ca_agent_order_people;
    public static final int ca_agent_score = R.string.ca_agent_score;
    public static final int copySuccessText = R.string.copySuccessText;
    public static final int emptyOrderList = R.string.emptyOrderList;
    public static final int feedbackSubmitted = R.string.feedbackSubmitted;
    public static final int memberIdFormat = R.string.memberIdFormat;
    public static final int negativeAmountText = R.string.negativeAmountText;
    public static final int orderList = R.string.orderList;
    public static final int orderNoFormat = R.string.orderNoFormat;
    /**
     * orderStatus1Text to orderStatus5Text are five separate ids told apart only by the number in
     * their names; nothing here maps them to status values.
     */
    public static final int orderStatus1Text = R.string.orderStatus1Text;
    public static final int orderStatus2Text = R.string.orderStatus2Text;
    public static final int orderStatus3Text = R.string.orderStatus3Text;
    public static final int orderStatus4Text = R.string.orderStatus4Text;
    public static final int orderStatus5Text = R.string.orderStatus5Text;
    public static final int otherAgentLabel = R.string.otherAgentLabel;
    public static final int pickImageFailed = R.string.pickImageFailed;
    public static final int sameAgentLabel = R.string.sameAgentLabel;

    /**
     * The only constructor is private, so the class holds constants and is never instantiated.
     */
    private AgentStringIds() {
    }
}
