/*
 * Wraps a TtWallAdapter and appends footer rows after its items, each footer being a View stored
 * in footerViews under its view-type key. Positions below the inner count pass their view types,
 * holders and bindings straight to the inner adapter; later positions map to footers whose
 * container opens the tourist captcha login route. When attached to a GridLayoutManager, footers
 * span the full row while items take one span.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.locale2.LocaleManager
import app.router2.Router
import echo.PrimaryViewIds
import echo.StringIds

class TtWallTouristWrapAdapter(
    val context: Context,
    val mInnerAdapter: TtWallAdapter,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val footerBaseType = 100000
    val defaultSpanSize = 1
    /**
     * Keys are the view types getItemViewType returns for footers; a footer's index in this array
     * sets its order after the items.
     */
    val footerViews = SparseArrayCompat<View>()
    val footerCount: Int
        get() = footerViews.size()

    private val innerItemCount: Int
        get() = mInnerAdapter.itemCount

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // footers span the whole row
            layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (isFooterPosition(position)) {
                        layoutManager.spanCount
                    } else 1
                }
            })
        }

        mInnerAdapter.onAttachedToRecyclerView(recyclerView)
    }


    /**
     * Footers follow all inner items, so with 10 items position 10 is the first footer.
     */
    private fun isFooterPosition(position: Int): Boolean {
        return position >= innerItemCount
    }

    override fun getItemCount(): Int {
        return footerCount + innerItemCount
    }

    override fun getItemViewType(position: Int): Int {
        return if (isFooterPosition(position)) {
            // With 10 inner items, position 11 maps to footerViews index 1 and returns that
            // entry's key as the view type.
            footerViews.keyAt(position - innerItemCount)
        } else mInnerAdapter.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isFooterPosition(position)) {
            val view = (holder as TtWallFooterHolder).container
            view?.setOnClickListener {
                Router.route("/login/captcha/tourist")
                    .addParameter("title_content", LocaleManager.getString(StringIds.touristLoginTitle).toString())
                    .build()
            }

            return
        }

        // Positions are passed through unchanged because footers come only after the items.
        if (holder is TtWallAdapter.TtWallItemHolder) mInnerAdapter.onBindViewHolder(holder, position)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // A viewType found in footerViews reuses that stored View itself as the holder's root, so
        // each footer key backs one on-screen view.
        return if (footerViews[viewType] != null) {
            TtWallFooterHolder(footerViews[viewType]!!)
        } else mInnerAdapter.onCreateViewHolder(parent, viewType)
    }

    fun setItemClickListener(listener: TtWallAdapter.ItemClickListener?) {
        mInnerAdapter?.setItemClickListener(listener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        mInnerAdapter.onDetachedFromRecyclerView(recyclerView)
    }

    class TtWallFooterHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val container = rootView.findViewById<LinearLayout>(PrimaryViewIds.footerContainer)
    }
}
