/*
 * Shows a paged two-column grid of emoticons for one parent id taken from the fragment arguments.
 * onCreateView builds the view once and caches it in mView, so later calls reuse it and skip
 * setup. Setup reads the id, binds the adapter to list, loads page 1 and wires the two
 * refresh-layout callbacks. getMomentStates fetches one page; on success it replaces or appends to
 * list and advances page. On failure it shows a toast and, for the first page only, an empty view
 * whose action retries page 1.
 */
package com.alrivio.business.moment.publish.ui.publish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.NetworkManager
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.moment.api.MomentApi
import publish.R
import com.cydanix.member.common.view.MemberEmptyView
import com.alrivio.base.network.legacy.bean.ResponseWrapper
import com.alrivio.business.moment.publish.ui.publish.adapter.MomentPublicEmojiAdapter
import com.alrivio.business.moment.publish.ui.publish.bean.EmoticonBean
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.UiKitLoadingView
import com.alrivio.core.uikit.view.UiKitRefreshLayout
import network.ApiCall
import retrofit2.Callback
import retrofit2.Response

class PublicEmojiFragment : BaseFragment() {
    private var mAdapter: MomentPublicEmojiAdapter? = null

    /**
     * After initView this is never null: a missing argument becomes an empty string, so the
     * id?.let blocks still request with it.
     */
    private var id: String? = null

    /**
     * Passed to the adapter and changed in place, followed by notifyDataSetChanged.
     */
    private var list = ArrayList<EmoticonBean>()

    private var mView: View? = null

    /**
     * The next page to request, where 1 means a fresh load; after page 1 loads with data it
     * becomes 2.
     */
    private var page: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A view kept from an earlier call is returned as is, without setting it up or loading
        // again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_public_emoji, container, false).apply {
                // Tags the root with fragment_type, or -1 when the argument is absent.
                setTag(arguments?.getInt("fragment_type", -1) ?: -1)
            }
            // initView must run first because it sets id, which initData and the listeners read.
            initView()
            initData()
            initListener()
        }
        return mView
    }


    private fun initData() {
        id?.let {
            page = 1

            mView?.findViewById<UiKitLoadingView>(R.id.loading_view)?.show()

            getMomentStates(it, "1")
        }
    }

    private fun initListener() {
        // The first callback restarts at page 1; the second requests the current page value.
        mView?.findViewById<UiKitRefreshLayout>(R.id.refresh_layout)?.setListener({
            id?.also {
                page = 1
                getMomentStates(it, "1")
            }
        }, {
            id?.also {
                getMomentStates(it, page.toString())
            }
        })
    }

    private fun initView() {
        id = arguments?.getString("publicEmoji_id") ?: ""
        context?.let {
            mAdapter = MomentPublicEmojiAdapter(it, list)
            // Two columns per row.
            mView?.findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager = GridLayoutManager(it,2)
            mView?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = mAdapter
        }
    }

    /**
     * Requests one page of emoticons for parent_id, with the page number as a string, and updates
     * the list, page counter and loading, refresh and empty views from the callback.
     */
    fun getMomentStates(parent_id: String,pa:String) {
        NetworkManager.createService(MomentApi::class.java).getEmoticons(parent_id,pa).enqueue(
            object : Callback<ResponseWrapper<ArrayList<EmoticonBean>>> {
                override fun onFailure(call: ApiCall<ResponseWrapper<ArrayList<EmoticonBean>>>, t: Throwable) {
                    mView?.findViewById<UiKitLoadingView>(R.id.loading_view)?.hide()
                    mView?.findViewById<UiKitRefreshLayout>(R.id.refresh_layout)?.stopRefreshAndLoadMore()
                    ToastUtils.showTextToast(t.message)
                    // Only a first-page failure shows the empty view, so a failed later page keeps
                    // the items already shown.
                    if (page==1){
                        showEmptyView(R.drawable.ic_empty, LocaleManager.getString2(R.string.empty_title), LocaleManager.getString2(R.string.empty_content),LocaleManager.getString2(R.string.empty_action))
                    }
                }

                override fun onResponse(call: ApiCall<ResponseWrapper<ArrayList<EmoticonBean>>>, response: Response<ResponseWrapper<ArrayList<EmoticonBean>>>) {
                    mView?.findViewById<UiKitLoadingView>(R.id.loading_view)?.hide()
                    mView?.findViewById<UiKitRefreshLayout>(R.id.refresh_layout)?.stopRefreshAndLoadMore()
                    if (response.isSuccessful) {
                        val body = response.body()
                        // A non-zero code counts as a server error and its message is toasted.
                        if (body?.code == 0) {
                            // Null data leaves both list and page unchanged.
                            body?.data?.also {
                                // Page 1 replaces the contents; later pages append, e.g. page 2
                                // items go after page 1's.
                                if (page == 1){
                                    list.clear()
                                    list.addAll(it)
                                }else{
                                    list.addAll(it)
                                }
                                mAdapter?.notifyDataSetChanged()
                                page++
                            }
                        } else {
                            ToastUtils.showTextToast(body?.error)
                        }
                        // page is still 1 here only if no data was applied; a null body then shows
                        // the empty view.
                        if (page==1&&body==null){
                            showEmptyView(R.drawable.ic_empty, LocaleManager.getString2(R.string.empty_title), LocaleManager.getString2(R.string.empty_content),LocaleManager.getString2(R.string.empty_action))
                        }
                    }else{
                        if (page==1){
                            showEmptyView(R.drawable.ic_empty, LocaleManager.getString2(R.string.empty_title), LocaleManager.getString2(R.string.empty_content),LocaleManager.getString2(R.string.empty_action))
                        }
                    }
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(false)
    }

    /**
     * Shows the empty-state view with the given icon and texts; its action hides the view, shows
     * loading and reloads page 1.
     */
    fun showEmptyView(
        resId: Int = 0,
        tipTitle: String? = "",
        tipContent: String? = "",
        actionText: String? = ""
    ) {
        mView?.findViewById<MemberEmptyView>(R.id.empty_view)?.apply {
            // The retry resets nothing but requests page "1", and page 1 handling clears the list
            // once data arrives.
            showEmptyView(resId, tipTitle, tipContent, actionText, {
                this@PublicEmojiFragment.id?.let {
                    this@PublicEmojiFragment.mView?.findViewById<UiKitLoadingView>(R.id.loading_view)?.show()
                    this@PublicEmojiFragment.mView?.findViewById<MemberEmptyView>(R.id.empty_view)?.visibility = View.GONE
                    getMomentStates(it, "1")
                }
            })
        }
    }
}
