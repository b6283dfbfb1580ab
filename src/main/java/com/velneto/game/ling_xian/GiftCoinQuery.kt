/*
 * Wraps the downloader's single gift resource fetch by id as a function value, with an optional
 * completion callback passed through as cb.
 */
package com.velneto.game.ling_xian

import gift.download.GiftResDownloadModule

internal val GiftCoinQuery: (String, ((Boolean) -> Unit)?) -> Unit = { id, l ->
    GiftResDownloadModule.obtainDownloader().downSingleGiftResById(id, cb = l)
}
