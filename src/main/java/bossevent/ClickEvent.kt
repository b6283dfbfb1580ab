package bossevent

import app.event.EventBase

/**
 * A click on the family boss: the entry banner (type 7) or the boss game's open / hide / close
 * (1, 2, 4-6); FamilyBossPresenter acts on the type.
 */
data class ClickEvent(val type: Int) : EventBase()
