/*
 * Delivers search results to onSearchGifSuccess together with the desc that was searched, so the
 * receiver can tell which query a list answers. Replies are logged; transport failures are only
 * logged.
 */
package emoji

import app.uikit.UiKitLogs
import com.alrivio.core.uikit.emoji.bean.EmojiGifModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchGifCallback(private val callback: GifCallback?,
    private val desc: String?
) : Callback<EmojiGifModel> {
    override fun onResponse(call: Call<EmojiGifModel>, response: Response<EmojiGifModel>) {
        UiKitLogs.logger.info(
            EmojiGifManager.TAG, "getHotEmojiGif:: code=${response.code()}\n " +
                "body=${response.body()}\n" +
                "errorbody=${response.errorBody()}"
        )
        if (response.isSuccessful) {
            response.body()?.let {
                if (it.data.isNullOrEmpty()) {
                    return
                }

                // Reached only for a successful status and a non-empty data list; any other reply
                // produces no callback.
                callback?.onSearchGifSuccess(it.data, desc)
            }
        }
    }

    override fun onFailure(call: Call<EmojiGifModel>?, t: Throwable?) {
        UiKitLogs.logger.error(EmojiGifManager.TAG, "getHotEmojiGif:: ${t}.message")
    }
}
