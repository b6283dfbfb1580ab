/*
 * Orders queued gift sends: mount-effect gifts come first, then official-announcement gifts. After
 * that, sends are ordered by price descending when either side is worth at least 52, otherwise by
 * earliest queue time. A negative result places the first argument earlier.
 */
package app.gift.order

import com.alrivio.core.common.data.gift.GiftSend

class GiftSendComparator: Comparator<GiftSend> {
    override fun compare(thisGift: GiftSend?, otherGift: GiftSend?): Int {
        if (thisGift!=null && thisGift.isMountEffect && otherGift?.isMountEffect != true) {
            return -1
        }
        if (otherGift!=null && otherGift.isMountEffect && thisGift?.isMountEffect != true) {
            return 1
        }
        if(thisGift?.officialAnnouncementGift==true && otherGift?.officialAnnouncementGift!=true) {
            return -1
        }
        if(otherGift?.officialAnnouncementGift==true && thisGift?.officialAnnouncementGift!=true) {
            return 1
        }
        val thisPrice= getPrice(thisGift)
        val otherPrice= getPrice(otherGift)
        // Expensive gifts are ordered by price, the rest by queue time
        return if (thisPrice >= 52.toFloat() || otherPrice >=52.toFloat()) {
            // The price gap is scaled to hundredths and truncated: 60 vs 52.5 gives -750, which
            // puts this first. Gaps under 0.01 truncate to 0 and compare as equal.
            val compareGiftResult = ((otherPrice - thisPrice) * 100).toInt()
            compareGiftResult
        } else {
            // A missing timestamp counts as 0, so such a send sorts ahead of timed ones.
            val compareTimeResult =
                ((thisGift?.addQueueTimeStamp ?: 0L) - (otherGift?.addQueueTimeStamp ?: 0L)).toInt()
            compareTimeResult
        }
    }

    fun getPrice(giftSend: GiftSend?):Float {
        // A created blind box is valued by the gift it produced
        val isBlindBoxCreated = giftSend?.gift?.extendParsed?.blind_box?.blind_box_created == true
        if (isBlindBoxCreated) {
            val isCostType1 = giftSend?.blind_box_gift?.cost_type == 1
            // A cost_type 1 price is divided by 100 and any other by 10, so 5200 with type 1 and
            // 520 otherwise both become 52.0. A null price yields 0.
            val price = if(isCostType1){
                (giftSend?.blind_box_gift?.price ?: 0) / 100F
            }else{
                (giftSend?.blind_box_gift?.price ?: 0) / 10F
            }
            return price
        }
        val isCostType1 = giftSend?.gift?.cost_type == 1
        val price = if(isCostType1){
            (giftSend?.gift?.price ?: 0) / 100F
        }else{
            (giftSend?.gift?.price ?: 0) / 10F
        }
        return price
    }
}
