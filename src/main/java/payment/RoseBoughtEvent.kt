package payment

/** Posted on the event bus after roses were spent or bought, so pages showing the balance reload it. */
class RoseBoughtEvent
