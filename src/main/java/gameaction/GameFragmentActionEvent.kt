package gameaction

import app.event.EventBase

/**
 * An action that a running game asks its host screen to take ("open_user_info",
 * "richman_recharge_click", "open_farm_click"), with the game's event data as sent.
 */
class GameFragmentActionEvent(val action: String, val data: String) : EventBase()
