/*
 * Shows charm levels as a horizontally paging carousel of cards, with a header that reflects the
 * selected card. onCreateView inflates the binding once and sets up the ViewPager2, its page
 * transformer and its adapter. onViewCreated then starts collecting the view model's charm flow
 * through CharmConfigCollector and asks the view model to load. The collector fills the adapter
 * and jumps to the current level, and each page selection rebinds the header through
 * bindCharmLevelCardData.
 */
package com.alrivio.business.gift.view.panel.dialog

import res.DrawableRes2
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.image2.ImageLoader
import app.util5.ScreenUtils2
import app.util5.dpToPx
import com.cydanix.dranolor.dranolor_api.room.charm.CharmValueSubLevelUIInfo
import com.alrivio.business.gift.view.panel.adapter.CharmLevelClassCardAdapter
import com.alrivio.business.gift.view.panel.databinding.FragmentCharmBinding
import com.alrivio.business.gift.view.panel.vm.CharmViewModel
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import levelstyle.LevelStyle

class CharmFragment : BaseFragment() {
    companion object {
        private const val TAG = "CharmFragment"
        fun newInstance(): CharmFragment {
            return CharmFragment()
        }
    }

    /**
     * The binding is kept after the view is destroyed and reused by onCreateView.
     * CharmConfigCollector also reads it.
     */
    internal var binding: FragmentCharmBinding? = null
    /**
     * CharmConfigCollector pushes level data into this adapter.
     */
    internal var mCharmLevelClassCardAdapter: CharmLevelClassCardAdapter? = null


    /**
     * The view model is owned by this fragment, so it outlives view recreation but not the
     * fragment itself.
     */
    private val charmLevelViewModel: CharmViewModel by viewModels(ownerProducer = { this })

    /**
     * Sets the header's badge image, level label, lock icon and level view from one card. It does
     * nothing once the binding is null.
     */
    internal fun bindCharmLevelCardData(charmClassBean: CharmValueSubLevelUIInfo) {
        val viewBinding = binding ?: return
        ImageLoader.loadUrlWithDefaults(viewBinding.imageFirst, charmClassBean.badge)
        viewBinding.textFirst.text = LevelStyle.formatLabel(charmClassBean.level, charmClassBean.subLevel)
        viewBinding.imageSecond.setImageResource(if(charmClassBean.isLocked) DrawableRes2.lockedIcon else DrawableRes2.unlockedIcon)
        viewBinding.charmLevelView.setLevel(charmClassBean.level, charmClassBean.subLevel)
    }

    private fun initView() {
        val viewBinding = binding ?: return

        // Forces the pager to the full screen width, whatever width the layout gives it.
        viewBinding.viewPager.layoutParams?.let {
            it.width = ScreenUtils2.screenWidth
            viewBinding.viewPager.layoutParams = it
        }


        // The first child of ViewPager2 is its internal RecyclerView. Padding it by 24dp on each
        // side with clipping turned off lets the neighbouring cards show at the edges.
        val recyclerViewLocal = viewBinding.viewPager.getChildAt(0) as? RecyclerView
        val recyclerPadding = 24.dpToPx()
        recyclerViewLocal?.apply {
            setPadding(recyclerPadding, 0, recyclerPadding, 0)
            clipToPadding = false
            clipChildren = false
        }

        // MarginPageTransformer separates adjacent pages by 8dp.
        val compositePageTransformers = CompositePageTransformer().apply {
            addTransformer(MarginPageTransformer(8.dpToPx()))
        }
        viewBinding.viewPager.setPageTransformer(compositePageTransformers)

        // The pager does not restore its own saved page. CharmConfigCollector sets the current
        // item instead.
        viewBinding.viewPager.setSaveEnabled(false);

        val adapter = CharmLevelClassCardAdapter().also {
            mCharmLevelClassCardAdapter = it
        }
        viewBinding.viewPager.adapter = adapter
        viewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                // This also runs when CharmConfigCollector calls setCurrentItem and changes the
                // position, so the header is bound from here as well as by the collector.
                val charmLevelBean = adapter.getItem(position)
                bindCharmLevelCardData(charmLevelBean)
                Log.i(TAG, "onPageSelected position:$position")
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                Log.i(TAG, "onPageScrollStateChanged state:$state")
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                Log.i(TAG, "onPageScrolled position:$position positionOffset:$positionOffset positionOffsetPixels:$positionOffsetPixels")
            }
        })
    }

    private fun initViewModelObserver() {
        viewLifecycleOwner.lifecycleScope.launchSafe {
            // collect suspends for the life of the view's lifecycleScope; nothing is collected when
            // charmValue is null.
            charmLevelViewModel.charmValue?.collect(CharmConfigCollector(this@CharmFragment))
        }
    }

    private fun loadData() {
        charmLevelViewModel?.loadCharmValueInfo()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Because the binding is reused, initView, together with its adapter and page callback,
        // runs only once for each fragment instance.
        if(binding == null){
            binding = FragmentCharmBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is started before loadData is called.
        initViewModelObserver()
        loadData()
    }
}
