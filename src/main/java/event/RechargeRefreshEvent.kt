package event

/**
 * Sent on FlowEventBus after a recharge offer was bought or left for the H5 cashier, so the pages
 * that show the member's recharge offers and balances reload them.
 */
data class RechargeRefreshEvent(val refresh: Boolean)
