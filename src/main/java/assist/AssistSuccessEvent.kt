package assist

/**
 * Posted after the user assisted the room's packet rain, so the screens showing the assist state
 * can refresh.
 */
class AssistSuccessEvent
