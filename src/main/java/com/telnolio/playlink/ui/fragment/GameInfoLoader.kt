package com.telnolio.playlink.ui.fragment

import com.google.gson.Gson
import com.telnolio.playlink.models.GamePackage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Finds the [GamePackage] of a game id in the game list: the list the host app passed
 * (PlayLinkConfig.gameListJson) or else the one fetched from gameListUrl. The list is a JSON
 * object whose "games" array holds the packages with GamePackage's field names. The list URL
 * the host passes is already the one for its region (overseas or not).
 */
object GameInfoLoader {
    private const val KEY_GAMES = "games"
    private const val TIMEOUT_MS = 15_000

    /** The package of [gameId]; NoSuchElementException when the list has no such game. */
    suspend fun loadGamePackage(
        gameId: String,
        gameListJson: JSONObject?,
        gameListUrl: String?,
        overseas: Boolean
    ): Result<GamePackage> = loadGamePackages(listOf(gameId), gameListJson, gameListUrl, overseas)
        .mapCatching { it.firstOrNull() ?: throw NoSuchElementException("No game $gameId in the game list") }

    /** The packages of those [gameIds] that the list holds, in the order of the ids. */
    suspend fun loadGamePackages(
        gameIds: List<String>,
        gameListJson: JSONObject?,
        gameListUrl: String?,
        overseas: Boolean
    ): Result<List<GamePackage>> = withContext(Dispatchers.IO) {
        runCatching {
            val list = gameListJson ?: fetchGameList(gameListUrl)
            val games = list.optJSONArray(KEY_GAMES) ?: throw IllegalStateException("Game list has no \"$KEY_GAMES\"")
            val gson = Gson()
            val packages = (0 until games.length()).mapNotNull { i ->
                games.optJSONObject(i)?.let { gson.fromJson(it.toString(), GamePackage::class.java) }
            }
            gameIds.mapNotNull { id -> packages.firstOrNull { it.gameId == id } }
        }
    }

    private fun fetchGameList(gameListUrl: String?): JSONObject {
        if (gameListUrl.isNullOrBlank()) throw IllegalArgumentException("No game list given and no game list URL")
        val connection = URL(gameListUrl).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            val code = connection.responseCode
            if (code != HttpURLConnection.HTTP_OK) throw IllegalStateException("Game list request failed: HTTP $code")
            return JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
        } finally {
            connection.disconnect()
        }
    }
}
