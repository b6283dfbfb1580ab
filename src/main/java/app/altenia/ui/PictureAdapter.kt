/*
 * Binds the add-picture row: a tap opens a picker, attached to the given fragment, limited to one
 * file with auto compress and convert. The picked path becomes a File, which is passed with
 * picture and cardId to the presenter's uploadPicture. An empty result or a path failing isNullish
 * shows a localized error toast instead.
 */
package app.altenia.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.ToastUtils
import media.FileItem
import app.altenia.AppStrings
import app.altenia.LayoutIds
import app.altenia.ViewIds
import app.lanlenex.AlteNiaPresenter
import app.locale2.LocaleManager
import app.text.isNullish
import app.ui.recycler.RecyclerItem
import com.cydanix.member.icard.bean.Picture
import com.cydanix.member.icard.fragment.ICreateAlteNiaFragment
import com.velneto.core.uikit.picker.PickerDelegateFragment
import java.io.File

class PictureAdapter(
    private var context: Context?,
    private var fragmentManager: FragmentManager?,
    var cardId: Int?,
    var picture: Picture?,
    var presenter: AlteNiaPresenter?,
    private var fragment: ICreateAlteNiaFragment

) : RecyclerItem<Picture, RecyclerView.ViewHolder>(picture) {

    override fun getViewType(): Int =
        LayoutIds.addPictureItem

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            PickerDelegateFragment.Builder()
                .setAutoCompress(true)
                .setAutoConvert(true)
                .setMaxSelectCount(1)
                .setListener { key, bundle ->
                    val fileList: List<FileItem>? = bundle.getParcelableArrayList(key)
                    // A null or empty list skips this block and reaches the error toast at the
                    // end.
                    if (!fileList.isNullOrEmpty()) {
                        // Only the first item is read, which matches the one-file limit.
                        val path = fileList[0].path

                        if (path.isNullish()) {
                            ToastUtils.showTextToast(
                                LocaleManager.getString2(
                                    AppStrings.pictureSelectError
                                )
                            )
                            return@setListener
                        }
                        var file: File? = null
                        // If File construction throws, file stays null and uploadPicture still
                        // receives null.
                        if (path != null) {
                            try {
                                file = File(path)
                            } catch (e: Throwable) {
                            }
                        }
                        // The last argument is the adapter position plus one, so position 0 passes
                        // 1.
                        presenter?.uploadPicture(
                            file, picture,
                            cardId,
                            position + 1
                        )
                        // Returning here keeps the trailing error toast from showing once an
                        // upload has started.
                        return@setListener
                    }
                    ToastUtils.showTextToast(
                        LocaleManager.getString2(
                            AppStrings.pictureSelectError
                        )
                    )
                }
                .attachTo(fragment, ViewIds.pickerRequestCode)
        }
    }
}
