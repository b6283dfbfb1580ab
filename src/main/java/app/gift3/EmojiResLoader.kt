/*
 * Keeps custom emoji resources in step with a server archive whose file name acts as its md5.
 * downloadEmojiRes compares that name with the value stored under the resource key plus tab id. If
 * they match, it rebuilds the custom emoji list from stored JSON. If they differ, it queues
 * downloadRes on the given executor, and downloadRes marks the key as loading before it enqueues
 * the Retrofit call. The state map is shared through synchronized accessors and is created on
 * first write.
 */
package app.gift3

import retrofit2.Callback
import app.client.NetworkManager
import app.storage.mmkv.StorageManager
import app.uikit.UiKitLogs
import app.util5.JsonUtils
import android.text.TextUtils
import com.alrivio.core.uikit.emoji.UiKitEmojiResManager
import com.alrivio.core.uikit.emoji.bean.EmojiCustom
import com.alrivio.core.uikit.emoji.bean.EmojiDownloadRes
import emoji2.EmojiApi
import okhttp3.ResponseBody
import org.json.JSONArray
import java.util.concurrent.ExecutorService

object EmojiResLoader {

  private val TAG = EmojiResLoader::class.java.simpleName
  /**
   * Maps resource key plus id to a STATE_ value; a key that is missing reads as 0.
   */
  private var stateMap: HashMap<String, Int>? = null

  const val STATE_LOADING = 1
  const val STATE_LOADED = 2
  const val STATE_FAILED = 3

  fun downloadRes(
      resKey: String,
      url: String?,
      callback: Callback<ResponseBody>
  ) {
    setResState(resKey, STATE_LOADING)
    val emjService: EmojiApi =
      NetworkManager.createService(
        EmojiApi::class.java
      )
    val emojiCall = emjService.fetchUrl(url)
    emojiCall.enqueue(callback)
  }

  // The archive's file name without ".zip" serves as the resource's md5.
  fun fileNameFromUrl(url: String?): String? {
    return url?.substringAfterLast("/")?.substringBefore(".zip")
  }


  @Synchronized
  private fun getResState(name: String): Int {
    // A null map or an absent key both give 0, so an unknown resource never reads as loading.
    return if (stateMap != null && stateMap!!.containsKey(name)) {
      stateMap!![name]!!
    } else 0
  }

  private fun needsUpdate(resKey: String?, id: String?, url: String?): Boolean {
    // With no URL there is nothing to fetch, so the resource counts as current.
    if (TextUtils.isEmpty(url)) {
      return false
    }
    val currentResMd5 = fileNameFromUrl(url)
    val oldGiftMd5 =
      StorageManager.getDefaultStorage()
        .getString(resKey + id)

    UiKitLogs.logger
      .info(TAG, " id -> $id ,currentResMd5 -> $currentResMd5 ,oldGiftMd5 = $oldGiftMd5    url = $url ")

    // A missing stored value differs from any non-null name, so a first run always triggers a
    // download.
    return oldGiftMd5 != currentResMd5
  }

  @Synchronized
  fun setResState(name: String, state: Int) {
    if (stateMap == null) {
      stateMap = HashMap()
    }
    stateMap?.put(name, state)
  }

  fun downloadEmojiRes(
      executor: ExecutorService,
      keyRes: String?,
      emojiRes: EmojiDownloadRes.EmojiTab?,
      callback: Callback<ResponseBody>
  ) {
    val id = emojiRes?.id
    val url = emojiRes?.url
    if (!needsUpdate(keyRes, id, url)) {
      UiKitLogs.logger
        .info(TAG, "downLoadResFiles :: giftId = $id  url = $url  exist  return ")
      // Current resource: rebuild the in-memory emoji list from the JSON cached in fallback
      // storage instead of downloading.
      val emojiCusStr =
        StorageManager.getFallbackStorage().getString("pref_emoji_list", "")
      UiKitLogs.logger
        .info(TAG, "no need down data = $emojiCusStr")
      if (!TextUtils.isEmpty(emojiCusStr)) {
        val emojiCusList = ArrayList<EmojiCustom>()
        val jsonArray = JSONArray(emojiCusStr)
        for (i in 0 until jsonArray.length()) {
          val emoji =
            JsonUtils
              .fromJson<EmojiCustom>(
                jsonArray[i].toString(),
                EmojiCustom::class.java
              )
          if (emoji != null) {
            emojiCusList.add(emoji)
            // An emoji with a null key stays in the list but is left out of emojiMap.
            UiKitEmojiResManager.emojiMap
              .put(emoji.key ?: continue, emoji)
          }
        }
        UiKitEmojiResManager
          .setCustomList(emojiCusList)
      }
      return
    }
    val key = keyRes + id
    // Skips a second request while one for the same key is still marked loading.
    if (getResState(key) == STATE_LOADING) {
      return
    }
    executor.execute { downloadRes(key, url, callback) }
  }
}
