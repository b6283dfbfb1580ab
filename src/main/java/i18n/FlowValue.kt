package i18n

import app.event.EventBase

/**
 * Says that the app's localized texts changed (a new language pack was applied); receivers read
 * their labels again. It carries nothing.
 */
class FlowValue : EventBase()
