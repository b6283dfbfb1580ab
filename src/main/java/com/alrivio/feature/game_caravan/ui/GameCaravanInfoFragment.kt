/*
 * Shows caravan info in an expandable view fed by a view model scoped to the host activity.
 * onCreate starts collecting caravanInfo while the fragment is at least STARTED and binds each
 * value into the view. onResume calls refreshGameCaravanInfo each time the fragment resumes.
 */
package com.alrivio.feature.game_caravan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.game_caravan.vm.GameCaravanViewModel
import com.velneto.feature.game_caravan.databinding.FragmentGameCaravanInfoBinding
import kotlinx.coroutines.launch

class GameCaravanInfoFragment : BaseFragment() {

    companion object {
        private const val TAG = "GameCaravanInfoFragment"
        private const val FRA_TAG = "PublicLive_GameCaravanInfoFragment"

        fun getFragTag(): String {
            return FRA_TAG
        }
    }

    private var mTag: String?=null
    var mBinding: FragmentGameCaravanInfoBinding?= null
    /**
     * activityViewModels gives this fragment the same instance as the host activity and its other
     * fragments.
     */
    private val mViewModel: GameCaravanViewModel by activityViewModels()

    private fun initView() {
        mBinding?.expandView?.setAction(ActionHandler)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTag = arguments?.getString("tag")

        lifecycleScope.launch {
            // Collection stops when the fragment falls below STARTED and restarts on the next
            // start, so updates are not bound while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mViewModel.caravanInfo.collect {
                        mBinding?.expandView?.bindData(it)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once and then reused on later onCreateView calls, so
        // initView attaches the action handler only the first time.
        if (mBinding == null) {
            mBinding = FragmentGameCaravanInfoBinding.inflate(
                inflater, container, false
            )
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // The view is released here rather than on view destruction, because the binding is kept
        // for the fragment's whole life.
        mBinding?.expandView?.release()
    }

    override fun onResume() {
        super.onResume()
        mViewModel.refreshGameCaravanInfo()
    }
}
