package liveevent

import app.event.EventBase

/** EventBus signal posted or received by the home screen (MainFragment); it carries no data. */
class FriendLiveEvent : EventBase()
