package app.chat

/**
 * Marks a screen that shows one chat's messages (a conversation, the game-matching room): while
 * such a screen is on top, the game-registration guide float view stays hidden.
 */
interface ChatMessageListener
