package com.velneto.game.ling_xian

import gift.download.GiftResDownloadModule
import giftdownload.GiftResDownloadHelper

internal val GiftCoinQuery: (String, ((Boolean) -> Unit)?) -> Unit = { id, l ->
    with(GiftResDownloadHelper) {
        GiftResDownloadModule.getGiftResDownloaderInterface().downSingleGiftResById(id, callback = l)
    }
}
