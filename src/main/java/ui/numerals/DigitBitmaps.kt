/*
 * Maps digit, decimal-point and magnitude-suffix characters to decoded bitmaps. Each bitmap is
 * cached in a shared map keyed by character, so a resource is decoded only once per key. A null
 * key yields a blank 96×162 bitmap, which is cached. Unsupported characters return null and are
 * not cached, so each such call runs the lookup again.
 */
package ui.numerals

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.cydanix.AppHolder
import com.velneto.game.mining.MiningDrawables

// 单例实现
object DigitBitmaps {

    // 资源缓存池
    @JvmField
    val bitmapCache: MutableMap<Char?, Bitmap> = HashMap()

    /**
     * 获取数字位图（带缓存）
     * @param digit 数字或单位字符（0-9、'.'、k/m/b/t，大小写均可），为 null 时返回空白占位图
     * @return 对应字符的 Bitmap，不支持的字符返回 null
     */
    fun getDigitBitmap(digit: Char?): Bitmap? {
        // Resources are fetched before the cache check, so `AppHolder.getApp()` must work even
        // when the cache already holds the bitmap.
        val res = AppHolder.getApp().resources

        // `HashMap` allows a null key, so the cached placeholder for null is found here too.
        bitmapCache[digit]?.let { return it }
        // `decodeResource` returns null when a resource cannot be decoded, and then `!!` throws
        // `NullPointerException`, so nothing is cached.
        return when (digit) {
            '0' -> BitmapFactory.decodeResource(res, MiningDrawables.number_zero)!!.also { bitmapCache[digit] = it }
            '1' -> BitmapFactory.decodeResource(res, MiningDrawables.number_one)!!.also { bitmapCache[digit] = it }
            '2' -> BitmapFactory.decodeResource(res, MiningDrawables.number_two)!!.also { bitmapCache[digit] = it }
            '3' -> BitmapFactory.decodeResource(res, MiningDrawables.number_three)!!.also { bitmapCache[digit] = it }
            '4' -> BitmapFactory.decodeResource(res, MiningDrawables.number_four)!!.also { bitmapCache[digit] = it }
            '5' -> BitmapFactory.decodeResource(res, MiningDrawables.number_five)!!.also { bitmapCache[digit] = it }
            '6' -> BitmapFactory.decodeResource(res, MiningDrawables.number_six)!!.also { bitmapCache[digit] = it }
            '7' -> BitmapFactory.decodeResource(res, MiningDrawables.number_seven)!!.also { bitmapCache[digit] = it }
            '8' -> BitmapFactory.decodeResource(res, MiningDrawables.number_eight)!!.also { bitmapCache[digit] = it }
            '9' -> BitmapFactory.decodeResource(res, MiningDrawables.number_nine)!!.also {
                bitmapCache[digit] = it
            }

            '.' -> BitmapFactory.decodeResource(res, MiningDrawables.number_point)!!.also {
                bitmapCache[digit] = it
            }

            'k', 'K' -> BitmapFactory.decodeResource(res, MiningDrawables.number_k)!!.also {
                // Both cases are stored. After a first request for `'K'` decodes the resource, a
                // request for `'k'` is a cache hit that returns the same instance.
                bitmapCache['k'] = it
                bitmapCache['K'] = it
            }

            'm', 'M' -> BitmapFactory.decodeResource(res, MiningDrawables.number_m)!!.also {
                bitmapCache['m'] = it
                bitmapCache['M'] = it
            }

            'b', 'B' -> BitmapFactory.decodeResource(res, MiningDrawables.number_b)!!.also {
                bitmapCache['b'] = it
                bitmapCache['B'] = it
            }

            't', 'T' -> BitmapFactory.decodeResource(res, MiningDrawables.number_t)!!.also {
                bitmapCache['t'] = it
                bitmapCache['T'] = it
            }

            else -> {
                // 返回透明占位图
                if (digit == null) Bitmap.createBitmap(96, 162, Bitmap.Config.ARGB_8888).also {
                    // Caching under null returns the same placeholder instance on later null
                    // calls. Any other unknown character falls to the null branch and stays
                    // uncached.
                    bitmapCache[null] = it
                } else null
            }
        }
    }
}
