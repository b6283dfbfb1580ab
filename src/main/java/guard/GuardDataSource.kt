package guard

/**
 * A source of guard data (the remote guard service's answer). AppInitializer keeps it under the
 * name GuardCallback.
 */
interface GuardDataSource

typealias GuardCallback = GuardDataSource
