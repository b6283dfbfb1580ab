/*
 * Passes a gift id and a non-null Boolean callback to downGiftResByIdAsync on a downloader
 * obtained from GiftResDownloadModule.
 */
package com.velneto.telnolio.game.fragment

import gift.download.GiftResDownloadModule

object GiftListenerRegistrar {

    fun registerGiftListener(giftId: String, callback: (Boolean) -> Unit) {
        val downloader = GiftResDownloadModule.obtainDownloader()
        downloader.downGiftResByIdAsync(giftId, callback)
    }
}
