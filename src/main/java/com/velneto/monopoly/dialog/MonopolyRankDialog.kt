/*
 * A dialog fragment that shows a ranked member list and a countdown, fed by a view model shared
 * with its parent fragment. newInstance packs a room id and an optional bean into arguments, and
 * onCreate reads them back. onCreateView inflates and wires the binding, then collects the rank
 * flow and asks the view model for the room's ranking. Each emitted rank result restarts the
 * countdown and replaces the list. onStart stretches the window to full width with side padding.
 */
package com.velneto.monopoly.dialog

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.router2.Router
import com.cydanix.ViewUtils
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.photo.album.decoration.SpaceItemDecoration
import com.velneto.monopoly.adapter.MonopolyRankAdapter
import com.velneto.monopoly.bean.MonopolyBean
import com.velneto.monopoly.databinding.DialogMonopolyRankBinding
import com.velneto.monopoly.vm.MonopolyViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MonopolyRankDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "MonopolyRankDialog"
        private const val KEY_MONOPOLY_INFO_BEAN = "key_monopoly_info_bean"
        private const val KEY_MONOPOLY_ROOM_ID = "key_monopoly_room_id"

        fun newInstance(roomId: Int, mMonopolyInfoBean: MonopolyBean?): MonopolyRankDialog {
            val fragment = MonopolyRankDialog()
            val args = Bundle()
            args.putSerializable(KEY_MONOPOLY_ROOM_ID, roomId)
            args.putSerializable(KEY_MONOPOLY_INFO_BEAN, mMonopolyInfoBean)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the parent fragment so the dialog and its host share one view model instance;
     * requireParentFragment throws if the dialog has no parent fragment.
     */
    private val mMonopolyViewModel: MonopolyViewModel by viewModels(
        ownerProducer = {
            requireParentFragment()
        }
    )
    private var mMonopolyBean: MonopolyBean? = null
    private var roomId: Int = 0
    internal var mBinding: DialogMonopolyRankBinding? = null
    internal var adapter : MonopolyRankAdapter? = null
    private var timerJob: Job? = null

    private fun initData(binding: DialogMonopolyRankBinding) {
        lifecycleScope.launch {
            mMonopolyViewModel.monopolyRankFlow.collect { rankBean ->
                updateTimer(rankBean.timeRemaining)
                // A null rank list is shown as empty, and at most the first 99 entries are
                // displayed.
                adapter?.setItems((rankBean.rankList ?: emptyList()).take(99))
            }
        }
        // Results come back through monopolyRankFlow, collected above.
        mMonopolyViewModel.requestMonopolyRankInfo(roomId)
    }

    @SuppressLint("SetTextI18n")
    private fun initView(binding: DialogMonopolyRankBinding) {
        binding.close.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
        binding.rvRank.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvRank.addItemDecoration(SpaceItemDecoration(ViewUtils.dpToPx(2), ViewUtils.dpToPx(0)))
        adapter = MonopolyRankAdapter()
        binding.rvRank.adapter = adapter
        adapter?.setListener(object : MonopolyRankAdapter.OnMemberClickListener {
            override fun onMemberClick(member: Member) {
                // Tapping a member builds a route to the member info page carrying that member's
                // id.
                Router.route("/member/info")
                    .addParameter("id", member.id)
                    .build()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun updateTimer(remainingTime: Long) {
        // Cancels the previous countdown so that only the latest emission's loop updates the view.
        timerJob?.cancel()
        mBinding?.countDownView?.updateCountDown(lifecycleScope, remainingTime)
        // Counts down by one each second; for example, 3 shows 3, 2 and 1, then 0 about three
        // seconds later.
        timerJob = lifecycleScope.launch {
            var currentTime = remainingTime
            // A zero or negative remaining time skips the loop and shows 0 at once.
            while (currentTime > 0) {
                mBinding?.countDownView?.updateCountDown(lifecycleScope, currentTime)
                delay(1000)
                currentTime--
            }
            mBinding?.countDownView?.updateCountDown(lifecycleScope, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // API 33 and above use the typed getter; older versions cast with as?, so a value of
        // another type becomes null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mMonopolyBean = arguments?.getSerializable(KEY_MONOPOLY_INFO_BEAN, MonopolyBean::class.java)
        } else {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            mMonopolyBean = arguments?.getSerializable(KEY_MONOPOLY_INFO_BEAN) as? MonopolyBean
        }
        // getInt returns 0 when the key is absent.
        roomId = arguments?.getInt(KEY_MONOPOLY_ROOM_ID) ?: 0

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept across view recreation, so initView runs only for the first view.
        if (mBinding == null) {
            mBinding = DialogMonopolyRankBinding.inflate(inflater, container, false)
            initView(mBinding!!)
        }
        initData(mBinding!!)
        return mBinding!!.root
    }

    override fun onStart() {
        super.onStart()
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        dialog?.window?.setLayout(-1, -2)
        dialog?.window?.decorView?.setPadding(ViewUtils.dpToPx(16), 0, ViewUtils.dpToPx(16), 0)
    }
}
