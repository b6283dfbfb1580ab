package livingevent

import app.event.EventBase

/**
 * Asks the home page's floating "friends live now" view to change: 0 reloads the live partner
 * list, 1, 3 and 4 (single and two-person live) show the view once loaded, 2 hides it.
 */
class FriendLivingRoomEvent(val type: Int) : EventBase()
