package com.velneto.game.ling_xian

import app.common2.AppState
import gift.download.GiftResDownloadModule
import app.gift8.GiftResourceUtil

internal val GiftIconUrlProvider: (String) -> String? = {
    val path = GiftResDownloadModule.getGiftResDownloaderInterface().getGiftIconPath(it)
    GiftResourceUtil.resolveExistingPath(AppState.getContext(), path)
}
