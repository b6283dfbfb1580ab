package user

import app.event.EventBase

/**
 * Posted after the signed-in user's own data changed on this device (e.g. the moment count once a
 * moment is published), for the pages that show it to refresh.
 */
class UserChangeData : EventBase()
