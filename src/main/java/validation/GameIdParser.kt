package validation

/**
 * Reads the game id a PlayLink game is started with: twelve digits, the form GameEngine's
 * config check accepts. Anything else gives null.
 */
object GameIdParser {
    private const val GAME_ID_LENGTH = 12

    fun parse(gameId: String?): String? {
        val id = gameId?.trim() ?: return null
        return id.takeIf { it.length == GAME_ID_LENGTH && it.all { c -> c.isDigit() } }
    }
}
