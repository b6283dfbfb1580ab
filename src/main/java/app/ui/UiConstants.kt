package app.ui

import com.cydanix.R

/**
 * The title image of the recharge (GarteVia v2) dialog for each app language; LanguageIndex
 * picks one by the app's language code, and languages without their own image show the default
 * (English) one.
 */
object UiConstants {
    @JvmField val DEFAULT_INDEX = R.drawable.garte_via_v2_title_en
    @JvmField val PORTUGUESE_INDEX = R.drawable.garte_via_v2_title_pt
    @JvmField val SPANISH_INDEX = R.drawable.garte_via_v2_title_es
    @JvmField val ARABIC_INDEX = R.drawable.garte_via_v2_title_ar
    @JvmField val INDONESIAN_INDEX = R.drawable.garte_via_v2_title_id
    @JvmField val FILIPINO_INDEX = R.drawable.garte_via_v2_title_fil
    @JvmField val VIETNAMESE_INDEX = R.drawable.garte_via_v2_title_vi
    @JvmField val TURKISH_INDEX = R.drawable.garte_via_v2_title_tr
    @JvmField val BENGALI_INDEX = R.drawable.garte_via_v2_title_bn
    @JvmField val URDU_INDEX = R.drawable.garte_via_v2_title_ur
}
