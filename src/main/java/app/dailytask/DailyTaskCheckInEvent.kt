package app.dailytask

/**
 * Posted on the event bus once a daily check-in succeeds, so screens with a task red point
 * refresh it.
 */
class DailyTaskCheckInEvent
