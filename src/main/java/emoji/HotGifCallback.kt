/*
 * Turns the hot gif reply into an onSuccess call. The HTTP code, body and error body are logged
 * first; transport failures are only logged, and the callback is never reached then.
 */
package emoji

import app.uikit.UiKitLogs
import com.alrivio.core.uikit.emoji.bean.EmojiGifModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HotGifCallback(private val callback: GifCallback?) : Callback<EmojiGifModel> {
    override fun onResponse(call: Call<EmojiGifModel>, response: Response<EmojiGifModel>) {
        UiKitLogs.logger.info(
            EmojiGifManager.TAG, "getHotEmojiGif:: code=${response.code()}\n " +
                "body=${response.body()}\n" +
                "errorbody=${response.errorBody()}"
        )
        // onSuccess runs only for a successful HTTP status with a body whose data is non-empty.
        if (response.isSuccessful) {
            response.body()?.let {
                if (it.data.isNullOrEmpty()) {
                    return
                }

                callback?.onSuccess(it.data)
            }
        }
    }

    override fun onFailure(call: Call<EmojiGifModel>, e: Throwable) {
        UiKitLogs.logger.error(EmojiGifManager.TAG, "getHotEmojiGif:: ${e}.message")
    }
}
