package events

/** Posted on the event bus when the friend popup events came back empty: no second-degree dialog is queued. */
class SecondDegreeDialogEmptyEvent
