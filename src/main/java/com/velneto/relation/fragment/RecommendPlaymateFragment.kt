/*
 * Shows a vertical list of recommended playmates inside a parent PlaymateFragment, filled from
 * RecommendPlaymateViewModel through the shared adapter. The view binding and all setup are
 * created once per fragment instance. After setup, the view model's recommendPlaymates flow feeds
 * the adapter. Tapping an avatar opens a member page. Applying opens a bind dialog whose true
 * result marks that row as applied.
 */
package com.velneto.relation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.CallbackSlot
import app.router2.Router
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.alrivio.core.common.data.relation.PlaymateRecommendBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.relation.adapter.PlaymateRecommendFriendAdapterV2
import com.velneto.relation.databinding.FragmentRecommendPlaymateBinding
import com.velneto.relation.viewmodel.RecommendPlaymateViewModel
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener

class RecommendPlaymateFragment : Fragment() {

    companion object {
        fun newInstance() = RecommendPlaymateFragment()
    }

    /**
     * Kept past view destruction so onCreateView can return the same root instead of inflating
     * again.
     */
    private var binding: FragmentRecommendPlaymateBinding? = null

    private val viewModel by viewModels<RecommendPlaymateViewModel>()

    val adapter: PlaymateRecommendFriendAdapterV2 by lazy { PlaymateRecommendFriendAdapterV2() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setup runs only on first inflation, so listeners and the flow collector are not
        // registered twice when the view is recreated.
        if (binding == null) {
            binding = FragmentRecommendPlaymateBinding.inflate(inflater, container, false)
            initView()
            initViewModel()
        }
        return binding?.root
    }

    private fun closeFragment() {
        try {
            val parentFragment = parentFragment
            // Closing is delegated to the parent, so outside a PlaymateFragment this does nothing.
            if (parentFragment is PlaymateFragment) {
                parentFragment.closeRecommendPlaymateFragment()
            }
        } catch (ex: Exception) {
            Firebase.crashlytics.recordException(ex)
        }
    }

    private fun initView() {
        binding?.run {
            root.setOnNoDoubleClickListener {
                // Consume clicks on the root view
            }
            close.setOnNoDoubleClickListener { v ->
                closeFragment()
            }
            recommendPlaymateRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recommendPlaymateRecyclerView.adapter = adapter
            adapter.listener = object : PlaymateRecommendFriendAdapterV2.PlaymateActionListener {
                override fun onAvatarClick(target: PlaymateRecommendBean?) {
                    // A null target or member sends a null id parameter.
                    Router.route("/member/info")
                        .addParameter("id", target?.member?.id)
                        .addParameter("from_tag", "PlaymateFragment198")
                        .build()
                }

                // The dialog reports back through a CallbackSlot. If the route does not build one,
                // nothing happens. Only a Boolean true marks the row; false or any other value
                // leaves it unchanged.
                override fun onApply(position: Int, bean: PlaymateRecommendBean?) {
                    (Router.route("/bind/playmate/dialog")
                        .addParameter("target_member", bean?.member)
                        .build() as? CallbackSlot<Any?>)?.let {
                            it.setCallback { res ->
                                try {
                                    if (res is Boolean && res) {
                                        adapter.markApplied(position, bean)
                                    }
                                } catch (ex: Throwable) {
                                    Firebase.crashlytics.recordException(ex)
                                }
                            }
                        }
                }

            }

        }
    }

    private fun initViewModel() {
        // Collection is tied to the fragment's lifecycle rather than the view's, matching the
        // retained binding. Each emission replaces the adapter's data.
        lifecycleScope.launchSafe {
            viewModel.recommendPlaymates.collect {
                adapter.setData(it)
            }
        }
        // The load is requested after the collector has been launched.
        viewModel.loadRecommendPlaymate()
    }

}
