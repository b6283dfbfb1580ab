package images

import com.cydanix.R

/** The title image of the top-up reward pages. */
object ImageRes {
    fun getTitleImage(): Int = R.drawable.top_up_title
}

object ImageResources {
    object Default {
        fun titleImageRes(): Int = R.drawable.top_up_title
    }
}
