package event

import app.event.EventBase

/**
 * The member's currency exchange rate was fetched again; pages that show amounts in the local
 * currency (the Playmates page and dialog) redraw them. Has no fields.
 */
class CurrencyExchangeRateRefreshedEvent : EventBase()
