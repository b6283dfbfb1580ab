package dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.fragment.app.DialogFragment

/**
 * Window style of the centred dialogs: no title and a transparent window background, so that the
 * dialog's own layout draws the card. Called from onCreateView, before the content is set.
 */
fun initDialogStyle(fragment: DialogFragment) {
    val window = fragment.dialog?.window ?: return
    fragment.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}

/** The same window style as [initDialogStyle]. */
fun setupDialogStyle(fragment: DialogFragment) = initDialogStyle(fragment)

/**
 * Called from onCreate: a dialog without title whose window fades in and out.
 */
fun setAnimStyle(fragment: DialogFragment) {
    fragment.setStyle(DialogFragment.STYLE_NO_TITLE, com.cydanix.R.style.res_dialog_anim)
}
