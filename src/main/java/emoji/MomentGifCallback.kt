/*
 * Adapts the moment gif reply to a (success, list) lambda. The flag is true only when the body
 * carries a non-empty list, and network failures report false with null.
 */
package emoji

import com.alrivio.base.network.legacy.bean.ResponseWrapper
import com.alrivio.core.uikit.emoji.bean.EmojiMomentGifModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MomentGifCallback(private val cb: (Boolean, ArrayList<EmojiMomentGifModel>?) -> Unit)
    : Callback<ResponseWrapper<ArrayList<EmojiMomentGifModel>>> {

    override fun onResponse(
        call: Call<ResponseWrapper<ArrayList<EmojiMomentGifModel>>>,
        response: Response<ResponseWrapper<ArrayList<EmojiMomentGifModel>>>
    ) {
        if (response.isSuccessful) {
            val r = response.body()
            // A successful status with a null or empty list still reports false, passing whatever
            // data was present, which may be null.
            if (r?.data?.isNullOrEmpty() == false) {
                cb(true, r.data)
                return
            }

            cb(false, r?.data)
            return
        }

        cb(false, null)
    }

    override fun onFailure(call: Call<ResponseWrapper<ArrayList<EmojiMomentGifModel>>>, t: Throwable) {
        cb(false, null)
    }
}
