package event

/**
 * Posted on the event bus when the family red packets change: after a red packet is sent from the
 * list dialog, and after the recharge reward dialog is shown.
 */
class RedPacketUpdateEvent
