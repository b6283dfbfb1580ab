package model

import display.Displayable

/**
 * A plain rich-text payload of a room chat message: the chat list shows its text as it is.
 */
class FriendLiveRichText(val text: CharSequence?) : Displayable
