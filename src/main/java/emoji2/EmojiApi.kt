package emoji2

import com.alrivio.base.network.legacy.bean.ResponseWrapper
import com.alrivio.core.uikit.emoji.bean.EmojiCustom
import com.alrivio.core.uikit.emoji.bean.EmojiDownloadRes
import com.alrivio.core.uikit.emoji.bean.EmojiGifModel
import com.alrivio.core.uikit.emoji.bean.EmojiMomentGifModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Emoji endpoints: the emoticon packs (list, one pack's detail, the pack archives) and the
 * GIF lists (hot, search, and the moment GIF groups).
 */
interface EmojiApi {

    /** The emoticon packs with their archive urls. */
    @GET("emoji/v6/emoticons")
    fun getEmojiList(): Call<EmojiDownloadRes>

    /** The emoticons of one pack. */
    @GET("emoji/v6/emoticons/detail")
    fun getEmojiDetail(@Query("emoticon_id") emoticonId: String?): Call<ArrayList<EmojiCustom>>

    /** Downloads a pack archive from its full url. */
    @Streaming
    @GET
    fun fetchUrl(@Url url: String?): Call<ResponseBody>

    @GET("emoji/v6/gifs/hot")
    fun getHotEmoji(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("language_id") languageId: String?
    ): Call<EmojiGifModel>

    @GET("emoji/v6/gifs/search")
    fun searchEmoji(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("desc") desc: String?,
        @Query("language_id") languageId: String?
    ): Call<EmojiGifModel>

    /** The moment GIFs of a group: [desc] is the parent group id ("0" for the groups), [type] the page. */
    @GET("moment/v6/moments/emotions")
    fun getMomentEmojis(
        @Query("parent_id") desc: String,
        @Query("page") type: String
    ): Call<ResponseWrapper<ArrayList<EmojiMomentGifModel>>>
}
