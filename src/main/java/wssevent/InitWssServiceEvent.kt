package wssevent

import app.event.EventBase

/** EventBus signal posted or received by the home screen (MainFragment); it carries no data. */
class InitWssServiceEvent : EventBase()
