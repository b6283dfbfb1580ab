package api.callbacks

/**
 * Common base of the message repositories (ChatRepository, ConversationRepository).
 */
open class BaseRepository
