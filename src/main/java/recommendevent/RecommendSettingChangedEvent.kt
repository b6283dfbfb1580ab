package recommendevent

import app.event.EventBase

/**
 * Posted when the personalized-recommendation switch was changed on the privacy page.
 */
class RecommendSettingChangedEvent : EventBase()
