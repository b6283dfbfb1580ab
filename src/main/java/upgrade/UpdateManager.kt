package upgrade

/**
 * The earlier in-app updater. Updates now go through app.update.UpdateSDKServiceNew; the settings
 * page still holds a slot of this type, which nothing fills.
 */
class UpdateManager
