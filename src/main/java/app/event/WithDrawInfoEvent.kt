package app.event

/** Posted after a withdrawal account was bound: its type ("bank"), account number and phone. */
class WithDrawInfoEvent(val bankType: String?, val bankAccount: String?, val bankPhone: String?) : EventBase()
