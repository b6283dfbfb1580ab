package liveevent

/** Emitted to close the live room's open menu dialog. */
class DismissDialogEvent
