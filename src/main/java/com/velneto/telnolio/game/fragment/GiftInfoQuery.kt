/*
 * Passes a gift id and its nullable Boolean callback to the downloader's downSingleGiftResById.
 */
package com.velneto.telnolio.game.fragment

import gift.download.GiftResDownloadModule

object GiftInfoQuery {
    fun queryGift(giftId: String, callback: ((Boolean) -> Unit)?) {
        val downloader = GiftResDownloadModule.obtainDownloader()
        downloader.downSingleGiftResById(giftId, cb = callback)
    }
}
