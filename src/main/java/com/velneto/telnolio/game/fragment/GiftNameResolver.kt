/*
 * Turns a gift id into a path string by asking the downloader for its resource path and resolving
 * that against the app context, with a null result passed through.
 */
package com.velneto.telnolio.game.fragment

import app.common2.AppState
import app.gift8.GiftResourceUtil
import gift.download.GiftResDownloadModule

object GiftNameResolver : (String) -> String? {
    override fun invoke(giftId: String): String? {
        val downloader = GiftResDownloadModule.obtainDownloader()
        val giftResPath = downloader.getGiftResPath(giftId)
        return GiftResourceUtil.resolveExistingPath(AppState.context, giftResPath)
    }
}
