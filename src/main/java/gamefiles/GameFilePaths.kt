package gamefiles

import app.common2.AppState
import com.alrivio.core.common.data.game.GameInfoBean
import java.io.File
import text.StringUtils2

class GameFilePaths {
  companion object {
    /**
     * Null for a missing bean or info, an id of zero or below, or a type other than 3 or 4. Type
     * 4, id 12, version 1.0 gives filesDir/games/ling_xian/12/v1.0/index.html.
     */
    fun buildGamePath(gameBean: GameInfoBean?): String? {
      if (gameBean == null) return null
      val gameInfo = gameBean.gameInfo ?: return null
      val gameId = gameInfo.gameId
      val version = getGameVersionOrDefault(gameBean)
      if (gameId <= 0) return null
      val filesDir = AppState.getContext().filesDir
      val gameRootPath = filesDir?.absolutePath
      return when (gameBean.gameType) {
        3 -> "${gameRootPath}${File.separator}mesh${File.separator}${gameId}${File.separator}v${version}${File.separator}web-mobile${File.separator}index.html"
        4 -> "${gameRootPath}${File.separator}games${File.separator}ling_xian${File.separator}${gameId}${File.separator}v${version}${File.separator}index.html"
        else -> null
      }
    }

    /**
     * Makes sure the folder of the game's files (the folder of buildGamePath) exists, so the
     * game's files can be kept and served from there. Nothing happens without a game path.
     */
    fun ensureFiles(gameBean: GameInfoBean?) {
      val path = buildGamePath(gameBean) ?: return
      File(path).parentFile?.mkdirs()
    }

    fun getGameVersionOrDefault(game: GameInfoBean?): String? {
      val gameInfo = game?.gameInfo ?: return null
      // An empty version still yields a path, under the vno_version folder.
      if (StringUtils2.isEmpty(gameInfo.gameVersion)) {
        return "no_version"
      }
      return gameInfo.gameVersion
    }
  }
}
