/*
 * Turns a gift id into the downloader's resource path and returns what GiftResourceUtil resolves
 * for it against the app context, which may be null.
 */
package com.velneto.game.ling_xian

import app.common2.AppState
import gift.download.GiftResDownloadModule
import app.gift8.GiftResourceUtil

internal val GiftIconUrlProvider: (String) -> String? = {
    val path = GiftResDownloadModule.obtainDownloader().getGiftResPath(it)
    GiftResourceUtil.resolveExistingPath(AppState.context, path)
}
