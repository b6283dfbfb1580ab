/*
 * Wraps the downloader's asynchronous fetch of a gift resource by id as a function value with a
 * completion callback.
 */
package com.velneto.game.ling_xian

import gift.download.GiftResDownloadModule

internal val GiftCoinListener: (String, (Boolean) -> Unit) -> Unit = { id, l ->
    GiftResDownloadModule.obtainDownloader().downGiftResByIdAsync(id, l)
}
