package events

/** Posted on the event bus when a close-friend (second-degree) relation changed, so the lists showing it reload. */
class SecondDegreeDialogEvent
