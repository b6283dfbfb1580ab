package event

/**
 * Posted when songs of my music lists were added to the room's list, so a shown room music list
 * reloads.
 */
class RoomMusicRefreshEvent
