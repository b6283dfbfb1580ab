/*
 * Downloads gifs one after another into the image library's disk cache. Models enter a bounded
 * channel, and a single coroutine on the IO dispatcher reads them in order, blocking on each
 * download before taking the next. Exceptions that reach the coroutine are printed by its handler,
 * and cancelling the job stops all further downloads.
 */
package emoji

import app.common2.AppState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.emoji.bean.EmojiMomentGifModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class EmojiSerialDownloader {
    /**
     * Holds up to 1000 pending gifs. Declared before scope, whose collector starts at once and reads it.
     */
    private val downloadChannel = Channel<EmojiMomentGifModel>(capacity = 1000)

    // Takes queued gifs one at a time and downloads them in order
    private val scope: Job = GlobalScope.launchSafe(
        context = Dispatchers.IO + DownloadExceptionHandler(CoroutineExceptionHandler)
    ) {
        downloadChannel.consumeAsFlow().collect(object : FlowCollector<EmojiMomentGifModel> {
            override suspend fun emit(value: EmojiMomentGifModel) {
                // Models without a link are skipped. The deferred is completed after success and
                // after any Exception alike, so await returns and the queue moves on either way.
                value.link?.let {
                    val x = CompletableDeferred(Unit)
                    downloadGif(it, x)
                    x.await()
                }
            }
        })
    }

    private class DownloadExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    private fun downloadGif(urlStr: String, complete: CompletableDeferred<Unit>) {
        try {
            val file = Glide.with(AppState.context).downloadOnly()
                .load(urlStr)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .submit()
                .get()
            complete.complete(Unit)
        } catch (e: Exception) {
            complete.complete(Unit)
        }
    }

    fun enqueue(model: EmojiMomentGifModel) {
        // trySend does not suspend: when 1000 models are already pending, this one is not queued
        // and the result is ignored.
        downloadChannel.trySend(model)
    }

    fun cancelAll() {
        scope.cancel()
    }

    companion object

}
