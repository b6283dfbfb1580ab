package gamedownload

import com.cydanix.dranolor.dranolor_api.ttgame.bean.TTGameProgressState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Progress of the mini game's bundle download, as the game page shows it: the latest state
 * (state, progress 0..1, error) is kept and each change is handed to collectors.
 */
object DownloadManager {
    const val STATE_DOWNLOADING = 1

    private val progress = MutableStateFlow<TTGameProgressState?>(null)

    fun isDownloading(): Boolean = progress.value?.state == STATE_DOWNLOADING

    fun progressFlow(): Flow<TTGameProgressState> = progress.filterNotNull()
}
