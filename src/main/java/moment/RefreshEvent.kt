package moment

/**
 * Posted when a badge list loads; as a [MomentBase] it also reaches the badge page's
 * MomentBase subscriber, which reloads the member's rank.
 */
class RefreshEvent : MomentBase()
