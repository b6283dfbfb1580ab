package emoji

import com.alrivio.core.uikit.emoji.bean.EmojiGif
import java.io.File

/**
 * Every method defaults to a no-op, so implementers override only what they need.
 */
interface GifCallback {
    fun onSuccess(list: ArrayList<EmojiGif>?) {
        //do nothing
    }
    fun getCollectionGif(list: ArrayList<String>?) {
        //do nothing
    }
    fun onCollectionSuccess(url: String) {
        //do nothing
    }
    fun onSearchGifSuccess(list: ArrayList<EmojiGif>?, desc: String?) {
        //do nothing
    }
    private fun defaultOnFileDownloaded(file: File) {
        //do nothing
    }
}
