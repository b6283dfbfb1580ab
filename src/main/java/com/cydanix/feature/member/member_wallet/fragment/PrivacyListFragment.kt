/*
 * Lists the user's privacy entries and opens a chosen entry's url on the "/webview" route.
 * onCreateView creates the binding and presenter once; initView sets up the title bar, attaches a
 * PrivacyListAdapter with its item click listener, then calls run on the presenter, whose result
 * arrives in showPrivacyList.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.wallet.ConfirmAction
import app.wallet.PrivacyListView
import com.cydanix.feature.member.member_wallet.bean.UserPrivacyBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentPrivacyListBinding
import com.cydanix.feature.member.member_wallet.fragment.adapter.PrivacyListAdapter
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import member.wallet.presenter.PrivacyPresenter
import strings.StringIds
import app.locale2.LocaleManager

class PrivacyListFragment : BaseFragment(), PrivacyListView {

    private var mBinding: MemberWalletFragmentPrivacyListBinding? = null
    private var mPresenter: ConfirmAction? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = MemberWalletFragmentPrivacyListBinding.inflate(inflater, container, false)
            mPresenter = PrivacyPresenter(this)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.run {
            // setMiddleTitle and setBottomDivideWithVisibility return nullable values, so a null
            // result skips the rest of the chain, including the back-button listener.
            titleBar
                .setMiddleTitle(LocaleManager.getString(StringIds.privacyTitle).toString())
                ?.setBottomDivideWithVisibility(View.GONE)
                ?.leftImg?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // Pops the navigation stack all the way to its root.
                        NavigationManager.popToRoot()
                    }
                })
            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = PrivacyListAdapter().apply {
                    setOnItemClickListener(PrivacyItemClickListener())
                }
            }
        }
        mPresenter?.run()
    }

    override fun showPrivacyList(success: Boolean, list: List<UserPrivacyBean>?) {
        // The adapter is recovered from the RecyclerView by a safe cast; on failure the items
        // already shown stay unchanged.
        if (success) {
            (mBinding?.recyclerView?.adapter as? PrivacyListAdapter)?.setItems(list)
        }
    }

    /**
     * A nested, not inner, class, so it holds no reference to the fragment; a null item yields a
     * null "url" parameter on the "/webview" route.
     */
    class PrivacyItemClickListener : PrivacyListAdapter.OnItemClickListener {
        override fun onItemClick(data: UserPrivacyBean?) {
            Router.route("/webview")
                .addParameter("url", data?.url)
                .build()
        }
    }
}
