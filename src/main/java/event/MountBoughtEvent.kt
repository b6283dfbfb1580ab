package event

/**
 * Posted on the event bus once a mount bought from the buy-mount dialog has been paid for.
 */
class MountBoughtEvent(val success: Boolean)
