/*
 * Turns an integer into a row of ImageViews, one per decimal digit, each showing a white or yellow
 * digit drawable, with an optional prefix image placed first. At each call the shared imageIds
 * list is refilled so that index n holds the drawable for digit n and index 10 holds the prefix.
 * Each view is sized in dp, with a height one and a half times its width. The list stays filled
 * after the call returns.
 */
package gift2

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import app.gift6.DotDrawableIds
import app.log2.LogFacade
import app.util5.dpToPx

object GiftNumberToImageUtils {

    enum class ImageType {
        WHITE,
        YELLOW
    }

    @JvmField
    var imageIds: ArrayList<Int> = ArrayList()

    /**
     *  0   1  2  3  4  5  6  7  8  9  *
     */
    fun createNumberImages(number: Int, context: Context?, imageType: ImageType, size: Int,needPrefix: Boolean = true): ArrayList<ImageView> {

        // Clearing first keeps the list at exactly 11 entries, so a digit's value can be used
        // directly as its index.
        imageIds.clear()
        if (imageType == ImageType.WHITE) {
            imageIds.add(DotDrawableIds.whiteNumber0)
            imageIds.add(DotDrawableIds.whiteNumber1)
            imageIds.add(DotDrawableIds.whiteNumber2)
            imageIds.add(DotDrawableIds.whiteNumber3)
            imageIds.add(DotDrawableIds.whiteNumber4)
            imageIds.add(DotDrawableIds.whiteNumber5)
            imageIds.add(DotDrawableIds.whiteNumber6)
            imageIds.add(DotDrawableIds.whiteNumber7)
            imageIds.add(DotDrawableIds.whiteNumber8)
            imageIds.add(DotDrawableIds.whiteNumber9)
            imageIds.add(DotDrawableIds.whiteNumberPrefix)

        } else {
            imageIds.add(DotDrawableIds.yellowNumber0)
            imageIds.add(DotDrawableIds.yellowNumber1)
            imageIds.add(DotDrawableIds.yellowNumber2)
            imageIds.add(DotDrawableIds.yellowNumber3)
            imageIds.add(DotDrawableIds.yellowNumber4)
            imageIds.add(DotDrawableIds.yellowNumber5)
            imageIds.add(DotDrawableIds.yellowNumber6)
            imageIds.add(DotDrawableIds.yellowNumber7)
            imageIds.add(DotDrawableIds.yellowNumber8)
            imageIds.add(DotDrawableIds.yellowNumber9)
            imageIds.add(DotDrawableIds.yellowNumberPrefix)
        }

        val imageList = ArrayList<ImageView>()
        // The decimal text gives one char per digit, for example 305 becomes '3', '0', '5'.
        val charArray = number.toString().toCharArray()

        var transSize = size
        // A size of 0 falls back to 15 dp, giving views 15 dp wide and 22.5 dp tall.
        if (transSize == 0) {
            transSize = 15
        }

        LogFacade.info(
            "GiftNumberToImageUtils", " imageList  " + imageIds.size + "    " + number
                    + "    " + charArray.size + " "
        )

        charArray.forEach {
            val imageView = ImageView(context)
            imageView.layoutParams =
                ViewGroup.LayoutParams(dpToPx(transSize), dpToPx(transSize * 1.5f))
            // The char goes through String to Int, so '7' becomes 7 and selects the seventh-digit
            // drawable.
            val imageId = imageIds[it.toString().toInt()]

            imageView.setImageResource(imageId)
            imageList.add(imageView)
        }

        // 开头添加前缀符号"*"
        if (needPrefix) {
            val imageView = ImageView(context)
            imageView.layoutParams =
                ViewGroup.LayoutParams(dpToPx(transSize), dpToPx(transSize * 1.5f))
            val imageId = imageIds[10]

            imageView.setImageResource(imageId)
            // Inserting at index 0 puts the prefix ahead of the digits, so 12 yields prefix, 1, 2.
            imageList.add(0,imageView)
        }
        return imageList
    }
}
