/*
 * Shows one entry of a ring gift: its name, its icon, the current member's partner nickname, the
 * creation time at one index of the gift's timestamp list, and an "index/total" counter.
 * newInstance packs the gift and the index into the arguments bundle. onCreate unpacks them and
 * reads the nickname, and onCreateView inflates the binding and fills it once.
 */
package com.cydanix.space

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth5.AuthManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.util5.DateTimeUtils
import com.alrivio.business.moment.ui.adapter.PeopleRecommendAdapter
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.zalvonor.ZalvonorStrings
import com.alrivio.zalvonor.databinding.DialogItemRingDetailBinding
import java.util.Date

class RingDetailDialogItemFragment: BaseFragment() {

    private var ring: Gift? = null
    /**
     * Index into ring.created_timestamp; it stays -1 when no arguments are supplied.
     */
    private var position: Int = -1

    private var myCpName = ""

    private var mBinding: DialogItemRingDetailBinding? = null

    private var mAdapter: PeopleRecommendAdapter? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        setImmersive(true)
        mBinding?.let { binding ->
            binding.h.text = ring?.name
            ImageLoader.loadUrlWithDefaults(
                binding.c,
                ring?.icon_url
            )

            // Null when ring or its timestamp list is null.
            val curTimestamp = ring?.created_timestamp?.get(position)
            binding.g.text = LocaleManager.getFormattedString(ZalvonorStrings.ring_detail_cp_name, myCpName)
            // A missing or non-positive timestamp leaves the date view with its layout default.
            if((curTimestamp ?: 0L) > 0) {
                // Timestamps are in seconds, so they are multiplied into milliseconds for Date;
                // for example, 90 becomes 90000.
                binding.f.text = DateTimeUtils.formatDate(Date((curTimestamp ?: 0L) * 1000), "yyyy-MM-dd HH:mm:ss")
            }
            // The counter is one-based, so position 0 in a list of 3 shows 1/3. A null list gives
            // a total of 0.
            binding.e.text = "${position + 1}/${ring?.created_timestamp?.size ?: 0}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            ring = it.getSerializable(KEY_RING_DATA) as? Gift
            position = it.getInt(KEY_POSITION, -1)
        }

        // Falls back to an empty name when there is no current member or partner, so the formatted
        // label still gets a string.
        myCpName = AuthManager.getMemberManager().getCurrentMember()?.cp?.member?.nickname ?: ""

        LogFacade.info("RDDebug", "curPos:$position")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so initView fills the views only on the
        // first inflation.
        if(mBinding == null){
            mBinding = DialogItemRingDetailBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    companion object {
        const val KEY_RING_DATA = "key_ring_data"
        const val KEY_POSITION = "key_position"

        fun newInstance(ring: Gift?, position: Int): RingDetailDialogItemFragment {
            val fragment = RingDetailDialogItemFragment()
            val args = Bundle().apply {
                putSerializable(KEY_RING_DATA, ring)
                putSerializable(KEY_POSITION, position)
            }
            fragment.arguments = args
            return fragment
        }
    }


}
