/*
 * Binds one input row: the title and subtitle show the row bean's text, and the edit field starts
 * with its content. Typing reaches the shared CardInfo through a TextWatcher that is swapped on
 * each bind. Tapping anywhere on the row focuses the field and opens the keyboard.
 */
package app.altenia.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.altenia.LayoutIds
import app.altenia.ViewIds
import app.ui.recycler.RecyclerItem
import com.cydanix.member.icard.bean.CardInfo
import com.cydanix.member.icard.bean.ICreateAlteNiaListBean

/**
 * Row with one editable field. Edits go into createAlteNia, not back into data.
 */
class AlteNiaAdapter(
    data: ICreateAlteNiaListBean?,
    val createAlteNia: CardInfo?
) : RecyclerItem<ICreateAlteNiaListBean, RecyclerView.ViewHolder>(data) {

    override fun getViewType(): Int =
        LayoutIds.inputItem

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(ViewIds.titleText)?.text = data?.title
        holder.itemView.findViewById<TextView>(ViewIds.subTitleText)?.text = data?.subTitle
        // A recycled view still holds its previous watcher in the tag, so it is detached next.
        // Otherwise setText would fire it into a CardInfo this view served before, and watchers
        // would pile up.
        val contentEdit = holder.itemView.findViewById<EditText>(ViewIds.contentEdit)
        (contentEdit?.tag as? TextWatcher)?.let { contentEdit?.removeTextChangedListener(it) }
        // The text is filled after the old watcher is gone and before the new one is added, so
        // binding never writes to nickname; only later typing does.
        contentEdit?.setText(data?.content)
        contentEdit?.tag = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Stores the trimmed text as nickname. When createAlteNia is null, the edit
                // stays only in the view.
                createAlteNia?.nickname = s.toString().trim()
            }

            // Only afterTextChanged does work; the interface requires these two.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        }.also { contentEdit?.addTextChangedListener(it) }
        // The focus flags are set before requestFocus because it fails on a non-focusable view.
        // The keyboard opens only if the service lookup yields an InputMethodManager.
        holder.itemView.setOnClickListener {
            holder.itemView.findViewById<EditText>(ViewIds.contentEdit)?.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                val manager =
                    context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.showSoftInput(this, 0)
            }
        }
    }
}
