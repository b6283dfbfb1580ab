/*
 * Shows a bottom sheet that lists recommended playmates from RecommendPlaymateViewModel.
 * onCreateView inflates the binding once, wires the list and click handlers, then starts
 * collecting the view model's recommendPlaymates and triggers a load, feeding each emission into
 * the adapter. Tapping an avatar routes to the member's profile. Applying opens a bind-playmate
 * dialog, and a true result marks that row as applied.
 */
package com.velneto.relation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.CallbackSlot
import app.router2.Router
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.alrivio.core.common.data.relation.PlaymateRecommendBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import com.velneto.relation.adapter.PlaymateRecommendFriendAdapterV2
import com.velneto.relation.databinding.DialogRecommendPlaymateBinding
import com.velneto.relation.viewmodel.RecommendPlaymateViewModel

class RecommendPlaymateDialog : BaseBottomDialogFragment() {

    private var binding: DialogRecommendPlaymateBinding? = null
    private val viewModel: RecommendPlaymateViewModel by viewModels()
    /**
     * The single lazy adapter instance is shared by the RecyclerView, the action listener and the
     * flow collector.
     */
    private val adapter by lazy { PlaymateRecommendFriendAdapterV2() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DialogRecommendPlaymateBinding.inflate(inflater, container, false)
            initView()
            // initView attaches the adapter to the RecyclerView before initViewModel starts
            // delivering data into it.
            initViewModel()
        }
        return binding?.root
    }


    private fun initView() {
        binding?.let {
            it.close.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }

            it.recommendPlaymateRecyclerView.apply {
                layoutManager = LinearLayoutManager(this@RecommendPlaymateDialog.context, LinearLayoutManager.VERTICAL, false)
                adapter = this@RecommendPlaymateDialog.adapter
            }

            adapter.listener = object : PlaymateRecommendFriendAdapterV2.PlaymateActionListener {
                override fun onAvatarClick(target: PlaymateRecommendBean?) {
                    Router.route("/member/info")
                        .addParameter("id", target?.member?.id)
                        .addParameter("from_tag", "PlaymateFragment198")
                        .build()
                }

                override fun onApply(position: Int, bean: PlaymateRecommendBean?) {
                    // The built route is cast to CallbackSlot<Boolean>. If it is anything else the
                    // cast gives null, no callback is set, and the row is never marked.
                    val callback =
                        Router.route("/bind/playmate/dialog")
                            .addParameter("target_member", bean?.member)
                            .build() as? CallbackSlot<Boolean>
                    // The bind dialog reports true once the request went through
                    callback?.setCallback { apply ->
                        try {
                            // The comparison with true also rejects a null result.
                            if (apply == true) {
                                adapter.markApplied(position, bean)
                            }
                        } catch (e: Throwable) {
                            // Any exception from marking the row is recorded to Crashlytics and
                            // not rethrown.
                            Firebase.crashlytics.recordException(e)
                        }
                    }
                }

            }
        }
    }

    private fun initViewModel() {
        // The collector runs in the fragment's lifecycleScope and is launched before
        // loadRecommendPlaymate is called.
        lifecycleScope.launchSafe {
            viewModel.recommendPlaymates
                .collect {
                    adapter.setData(it)
                }
        }
        viewModel.loadRecommendPlaymate()
    }

    override fun dismissAllowingStateLoss() {
        // Dismissing becomes a no-op when the fragment is not added or has no fragment manager.
        if (!isAdded) return
        fragmentManager ?: return
        super.dismissAllowingStateLoss()
    }

    companion object
}
