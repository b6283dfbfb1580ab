package app.event7

import app.event.EventBase

/**
 * Asks the moment lists to refresh their recommended-friend cards.
 */
class RecommendFriendRefreshEvent : EventBase()
