/*
 * Binds an uploaded picture tile: it loads picture.url with rounded corners and shows the status
 * icon according to risk_status. The delete button asks for confirmation before the presenter
 * deletes the picture for cardId.
 */
package app.altenia.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.altenia.AppStrings
import app.altenia.LayoutIds
import app.altenia.ViewIds
import app.lanlenex.AlteNiaPresenter
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.navigation2.showDialog
import app.ui.recycler.RecyclerItem
import app.util5.dpToPx
import com.cydanix.member.icard.bean.Picture
import com.alrivio.core.uikit.component.hintDialog

class PictureDeleteAdapter(
    var picture: Picture?,
    var cardId: Int?,
    var presenter: AlteNiaPresenter?
) : RecyclerItem<Picture, RecyclerView.ViewHolder>(
    picture
) {

    override fun getViewType(): Int =
        LayoutIds.pictureItem

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The 5 dp corner radius is converted to pixels for the loader.
        ImageLoader.loadUrlWithDefaults(
            holder.itemView.findViewById<ImageView>(ViewIds.pictureImage), picture?.url,
            corner = 5.dpToPx()
        )
        // A null or 0 risk_status shows the icon; any other value, such as 1, hides it.
        holder.itemView.findViewById<ImageView>(ViewIds.statusIcon)?.visibility =
            if (picture?.risk_status == null || picture?.risk_status == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Deletion is never immediate; it waits for the dialog's positive button.
        holder.itemView.findViewById<ImageView>(ViewIds.deleteButton)?.setOnClickListener {
            NavigationManager.showDialog(
                hintDialog {
                    setTitle(LocaleManager.getString2(AppStrings.deletePictureHint).toString())
                    setPositiveButton(LocaleManager.getString2(AppStrings.confirmText).toString()) {
                        // This runs only on confirm; with a null presenter nothing is deleted.
                        presenter?.deleteAlteNiaPicture(picture, cardId)
                    }
                    // Cancel runs no code.
                    setNegativeButton(LocaleManager.getString2(AppStrings.cancelText).toString()) {

                    }
                }
            )
        }
    }

}
