package event

/**
 * Posted on the event bus when the member's ralrirel (intimacy) friends change; the ralrirel
 * friend page reloads its list on it.
 */
class UpdateRalrirelEvent
