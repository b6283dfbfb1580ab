/*
 * Binds a selection row: a title, a required marker and the current value, which gets a highlight
 * background only when it is non-empty. Tapping opens a selection dialog over the row's
 * allSelectList. The chosen text is written into the row bean and redrawn at once. It is then
 * copied into the shared CardInfo, either as a one-item fixed_grading list or as fixed_area,
 * depending on the row's dataType.
 */
package app.altenia.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.altenia.DrawableIds
import app.altenia.LayoutIds
import app.altenia.ViewIds
import app.ui.recycler.RecyclerItem
import com.cydanix.member.icard.bean.CardInfo
import com.cydanix.member.icard.bean.ICreateAlteNiaListBean
import com.cydanix.member.icard.dialog.ICardCreateAreaSelectDialog

class AreaCardAdapter(
    private val context: Context,
    data: ICreateAlteNiaListBean?,
    val createAlteNia: CardInfo?
) : RecyclerItem<ICreateAlteNiaListBean, RecyclerView.ViewHolder>(data) {

    override fun getViewType(): Int =
        LayoutIds.areaSelectItem

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(ViewIds.areaTitleText)?.text = data?.title
        // Only isMust == true shows the marker; false or null hide it without keeping its space.
        holder.itemView.findViewById<ImageView>(ViewIds.mustIcon)?.visibility =
            if (data?.isMust == true) View.VISIBLE else View.GONE

        // The layout must contain areaContentText; the !! throws otherwise.
        val contentView = holder.itemView.findViewById<TextView>(ViewIds.areaContentText)!!


        // fixed_grading rows show the picked content, else the first contentList entry; other rows show content.
        if (data?.dataType == "fixed_grading") {
            // Example: an empty content with contentList ["A", "B"] shows "A". This fallback is
            // for display only and is not stored in data or createAlteNia.
            val str = if (TextUtils.isEmpty(data?.content)) data?.contentList?.getOrNull(0) else data?.content
            contentView.background =
                if (TextUtils.isEmpty(str)) null else contentView.context.resources.getDrawable(
                    DrawableIds.contentBackground
                )
            contentView.text = str
        } else {
            contentView.background =
                if (TextUtils.isEmpty(data?.content)) null else contentView.context.resources.getDrawable(
                    DrawableIds.contentBackground
                )
            contentView.text = data?.content
        }

        holder.itemView.setOnClickListener {
            // The dialog needs supportFragmentManager, so a tap does nothing unless context is an
            // AppCompatActivity and allSelectList is non-null.
            if (context is AppCompatActivity) {
                data?.allSelectList?.let {
                    val dialog: DialogFragment = ICardCreateAreaSelectDialog(it, data?.title,
                        object : ICardCreateAreaSelectDialog.AreaSelectListener {
                            override fun onAreaSelected(areaText: String?) {
                                // The choice is stored in data.content so a later rebind shows it.
                                // The view captured at bind time is then updated directly.
                                data?.content = areaText

                                contentView.background =
                                    if (TextUtils.isEmpty(data?.content)) null else contentView.context.resources.getDrawable(
                                        DrawableIds.contentBackground
                                    )
                                contentView.text = data?.content

                                if (data?.dataType == "fixed_grading") {
                                    // fixed_grading is replaced, not appended to: it ends up
                                    // holding only the selection, or nothing when areaText is
                                    // null.
                                    createAlteNia?.fixed_grading = ArrayList()
                                    areaText?.let {
                                        createAlteNia?.fixed_grading?.add(it)
                                    }
                                } else {
                                    createAlteNia?.fixed_area = data?.content
                                }
                            }

                        })
                    dialog.show(
                        context.supportFragmentManager,
                        "CreateCardSelectAreaDialog"
                    )
                }

            }
        }
    }
}
