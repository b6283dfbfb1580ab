package app.permission4

/** The permission operations of the app (the default one is PermissionManagerImpl). */
typealias PermissionStore = PermissionManager
