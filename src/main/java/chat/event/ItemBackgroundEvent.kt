/*
 * Event carrying a nullable itemId and a nullable bgUrl string.
 */
package chat.event

import app.event.EventBase

class ItemBackgroundEvent constructor(var itemId: Int?, var bgUrl: String?) : EventBase()
