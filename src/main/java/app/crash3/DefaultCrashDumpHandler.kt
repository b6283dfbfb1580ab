package app.crash3

/**
 * The handler a crash config starts with: uploads each crash record as "crash-android" and
 * deletes (or keeps, renamed) the record once it is uploaded.
 */
open class DefaultCrashDumpHandler : CrashReporter()
