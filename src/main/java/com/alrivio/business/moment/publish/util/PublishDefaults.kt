/*
 * Supplies fallback publishing resources as hard-coded values: a list of six background colour
 * strings, and a stickers configuration holding twenty sticker image addresses and three start/end
 * colour pairs. Both builders create new collections on every call. A caller can therefore change
 * a returned list without affecting what later calls return.
 */
package com.alrivio.business.moment.publish.util

import com.alrivio.feature.config.bean.ColorListBg
import com.alrivio.feature.config.bean.StickersConfig

class PublishDefaults {

    companion object {
        /**
         * Every entry uses the #RRGGBB hex form, and the order of the adds is the order of the
         * returned list.
         */
        fun getDefaultColors(): ArrayList<String> {
            val colors  = arrayListOf<String>()
            colors.add("#FFD9D9")
            colors.add("#D9F6FF")
            colors.add("#FFF2D9")
            colors.add("#E9FFD9")
            colors.add("#F1E5FF")
            colors.add("#FFE3D9")
            return  colors
        }

        fun getDefaultStickersConfig(): StickersConfig {
            val config = StickersConfig()
            // Both lists are assigned before they are filled. The ?.apply and ?.add calls that
            // follow are null-safe and would do nothing at all on a null list, leaving the config
            // empty.
            config.stickers_list = arrayListOf()
            config.color_list = arrayListOf()
            // The twenty addresses sit at indexes 0 to 19 in the order they are added. The blank
            // line splits them into two groups of ten and has no effect on the result.
            config.stickers_list?.apply {
                add("https://img.stickers.example/upload/files/202205/2022050711534459950218.png")
                add("https://img.stickers.example/upload/files/202205/2022050711540267915253.png")
                add("https://img.stickers.example/upload/files/202205/2022050622155042122546.png")
                add("https://img.stickers.example/upload/files/202205/2022050622160386790891.png")
                add("https://img.stickers.example/upload/files/202205/2022050711511215569479.png")
                add("https://img.stickers.example/upload/files/202205/2022050711512021049921.png")
                add("https://img.stickers.example/upload/files/202205/2022050711495384063011.png")
                add("https://img.stickers.example/upload/files/202205/2022050711510591752182.png")
                add("https://img.stickers.example/upload/files/202205/2022050711541127999912.png")
                add("https://img.stickers.example/upload/files/202205/2022050711535289706724.png")

                add("https://img.stickers.example/upload/files/202206/2022061317191910817718.png")
                add("https://img.stickers.example/upload/files/202205/2022050622163855372841.png")
                add("https://img.stickers.example/upload/files/202205/2022050711472320233154.png")
                add("https://img.stickers.example/upload/files/202205/2022050711541836430736.png")
                add("https://img.stickers.example/upload/files/202205/2022050711512827327450.png")
                add("https://img.stickers.example/upload/files/202205/2022050711513524508724.png")
                add("https://img.stickers.example/upload/files/202205/2022050711503283912635.png")
                add("https://img.stickers.example/upload/files/202205/2022050711493227639169.png")
                add("https://img.stickers.example/upload/files/202205/2022050711494064276935.png")
                add("https://img.stickers.example/upload/files/202205/2022050711542793029493.png")
            }

            // Each ColorListBg holds a start colour and an end colour as #RRGGBB strings.
            val firstColor = ColorListBg()
            firstColor.startColor = "#EAFFFE"
            firstColor.endColor = "#E9F6FF"

            val secondColor = ColorListBg()
            secondColor.startColor = "#FFE9F2"
            secondColor.endColor = "#FFF5DA"

            val thirdColor = ColorListBg()
            thirdColor.startColor = "#EDEDFF"
            thirdColor.endColor = "#FFE8F2"

            // The pairs are appended as first, second, then third, so color_list ends up with
            // exactly three entries at indexes 0, 1 and 2.
            config.color_list?.add(firstColor)
            config.color_list?.add(secondColor)
            config.color_list?.add(thirdColor)

            return config
        }
    }

}
