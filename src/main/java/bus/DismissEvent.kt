package bus

/**
 * Asks the open moment comment sheet to close; posted through the app's live-data event bus
 * (CrashReporter.getLiveData(DismissEvent::class.java)).
 */
class DismissEvent
