package liveevent

/** Posted on the event bus once the user has unfollowed the live room. */
class RoomUnfollowedEvent
