package chat.ui

/**
 * Handed to a message pull (ChatParams.netCallback) for its network round trips.
 */
interface NetCallback

typealias EffectView2 = NetCallback
