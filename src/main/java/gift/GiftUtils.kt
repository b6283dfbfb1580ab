/*
 * Helpers for gift objects: rendering HTML text, comparing a send's target with the current
 * member, and choosing a face-track bundle path by price tier. updateFaceTrackBundle chains
 * findPriceTier and buildBundleFile. It then asks GiftResourceUtil for an existing path and writes
 * that path back to the gift only when one is returned.
 */
package gift

import android.os.Build
import android.text.Html
import android.text.TextUtils
import app.auth5.AuthManager
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import app.common2.AppState
import app.gift8.GiftResourceUtil
import app.text.isNullish

object GiftUtils {

    fun GiftSend.hasFaceTrackBundle(): Boolean {
        return !isNullish(effect?.faceTrackBundleFile)
    }

    fun fromHtml(content: String?): CharSequence? {
        return if (TextUtils.isEmpty(content)) {
            ""
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(content)
            }
        }
    }

    // 根据礼物 id 和价格分段下标拼接 bundle 路径
    fun buildBundleFile(giftId: Int, price: Int?, priceArr: Array<IntArray>?, faceTrackBundleFile: String?): String {
        var index = -1
        price?.let { index = findPriceTier(priceArr, it) }
        var local = ""
        // A tier index of 0 counts the same as no match, so only tiers from index 1 onward produce
        // an indexed path. For example, giftId 7 with tier 2 gives svga_res/gift_id_7_2.bundle.
        if (price == null || index <= 0) {
            local = ""
        } else {
            local = "svga_res/gift_id_${giftId}_${index}.bundle";
        }
        // faceTrackBundleFile 为空时使用默认路径，否则使用带价格下标的路径
        val file = if (TextUtils.isEmpty(faceTrackBundleFile)) {
            "svga_res/gift_id_${giftId}.bundle";
        } else {
            local
        }
        return file;

    }

    // 判断礼物接收者是否为当前用户
    fun GiftSend.isSentBySelf(): Boolean {
        return target?.id == AuthManager.getMemberManager().getCurrentMember()?.id
    }

    fun findPriceTier(priceArr: Array<IntArray>?, target: Int): Int {
        priceArr?.forEachIndexed { index, range ->
            // 确保该分段至少包含起始和结束的两个位置
            if (range.size >= 2 && target >= range[0] && target < range[1]) {
                return index;
            }
        }
        return -1
    }


    fun updateFaceTrackBundle(gift: Gift?, price: Int?) {
        val priceArr = gift?.face?.price_arr;
        val faceTrackBundleFile = gift?.face?.faceTrackBundleFile
        //满足的条件下，拼接带有下标的路径
        val path = GiftUtils.buildBundleFile(gift?.id ?: 0,price, priceArr, faceTrackBundleFile)
        val newPath = GiftResourceUtil.resolveExistingPath(AppState.getContext(), path)
        
        if (isNullish(newPath) || newPath == null) return
        gift?.face?.faceTrackBundleFile = newPath
    }

}
