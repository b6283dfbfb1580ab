/*
 * Shows a full-screen preview of a single image, a paged gallery of images with dot indicators,
 * and/or a video. The fields below are read while the view is built, so they must be set before
 * onCreateView runs, either directly or by the injection run from Router.inject. initView attaches
 * a pager adapter that shares viewList, then initImage, initImgList and initVideo each make their
 * section visible only when their own input is non-empty. Tapping the image, any gallery page or
 * the video calls close; the close view pops the back stack instead.
 */
package com.alrivio.core.uikit.component

import analytics.AnalyticsApi
import app.image2.ImageLoader
import app.router2.Router
import app.analytics3.AnalyticsSdk
import app.uikit.AvatarResources
import app.uikit.LayoutIds
import app.uikit.UiKitLogs
import app.uikit.ViewIds
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bm.library.PhotoView
import com.alrivio.core.uikit.component.adapter.UiKitPicturePreviewPagerAdapter
import com.alrivio.core.uikit.databinding.UikitComponentMediaPreviewBinding
import com.alrivio.core.uikit.view.UiKitVideoView

class UiKitMediaPreviewFragment : Fragment() {

    private val TAG = UiKitMediaPreviewFragment::class.java.simpleName

    private var _binding: UikitComponentMediaPreviewBinding? = null
    /**
     * Non-null accessor over _binding; it throws if used before onCreateView has assigned
     * _binding.
     */
    private val binding: UikitComponentMediaPreviewBinding get() = _binding!!

    private var pagerAdapter: UiKitPicturePreviewPagerAdapter? = null
    /**
     * The same list instance is handed to the pager adapter, so the pages appended by addImage
     * appear in the order they were added.
     */
    private val viewList = ArrayList<View>()

    /**
     * When non-empty, initImage copies this over imageUrl, so it takes priority.
     */
    var oldImageUrl: String? = null

    var imageUrl: String? = null

    var imgList: List<String> = ArrayList()

    var imageUriList: List<Uri>? = null

    /**
     * Index of the dot currently drawn as selected, so onPageSelected can switch it back to
     * unselected.
     */
    private var oldPosition: Int = 0

    /**
     * Starting page index; setBottomMark applies it to the pager and uses it to pick the dot to
     * highlight.
     */
    var position: Int = 0

    var videoPath: String? = null

    /**
     * A value of 1 marks a screen-recording video, which gets inset margins.
     */
    var from: Int = 0

    //视频预览时需要显示的封面地址
    var videoImageBgUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before initView, because initView reads the fields that injection sets.
        Router.inject(this)
        _binding = UikitComponentMediaPreviewBinding.inflate(inflater)
        initView()
        return _binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Skipped silently when no AnalyticsApi plugin is found.
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.updateDataStore { dataStore ->
            dataStore.currentTitle = ""
        }
    }

    private fun initView() {
        // viewList is a fragment field and outlives the view, so it is cleared here to keep a
        // re-created view from getting duplicate pages.
        viewList.clear()
        pagerAdapter = UiKitPicturePreviewPagerAdapter(viewList)
        binding.viewPager.adapter = pagerAdapter
        binding.closeView.setOnClickListener {
            fragmentManager?.popBackStack()
        }
        // Each step checks only its own input, so several sections can be made visible at once.
        initImage()
        initImgList()
        initVideo()
    }

    /***
     * 查看视频
     */
    private fun initVideo() {
        // TextUtils.isEmpty is true for both null and "", so either one skips the video.
        if (!TextUtils.isEmpty(videoPath)) {
            binding.videoView.visibility = View.VISIBLE
            // 1 表示录屏视频
            if (from == 1) {
                setScreenRecordVideoPalyMargin()
            }
            binding.videoView.setUp(
                videoPath!!,
                videoImageBgUrl,
                UiKitVideoView.PlayMode.AUTO_PLAY
            )
            binding.videoView.setOnClickListener {
                close()
            }
        }
    }

    /**
     * 录屏视频的话，四周有间隙
     */
    @RequiresApi
    private fun setScreenRecordVideoPalyMargin() {
        // Fresh MATCH_PARENT params replace the video view's existing layout params, including any
        // RelativeLayout rules they held.
        val param = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )
        // setMargins takes raw pixels, so the inset is 80px on every side, whatever the screen
        // density.
        param.setMargins(80, 80, 80, 80)
        binding.videoView.layoutParams = param
        binding.videoView.requestLayout()
    }

    /**
     * 如果传递的是集合图
     */
    private fun initImgList() {
        // Each Uri contributes its path; a Uri with a null path becomes an empty-string page.
        imageUriList?.let {
            if (it.isNotEmpty()) {
                binding.pagerContainer.visibility = View.VISIBLE
                for (i in it.indices) {
                    addImage(it.getOrNull(i)?.path ?: "")
                }
                setBottomMark()
            }
        }

        // Uri pages come first and URL pages after them. For example, 2 Uris plus 3 URLs gives 5
        // pages and 5 dots, and setBottomMark runs once after each batch.
        if (imgList.size > 0) {
            binding.pagerContainer.visibility = View.VISIBLE
            for (i in imgList.indices) {
                addImage(imgList.get(i))
            }
            pagerAdapter?.notifyDataSetChanged()
            setBottomMark()
        }
        // The listener is registered even when no pages were added.
        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(arg0: Int) {
            }

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {
            }

            // Highlights the new dot, then resets the previous one. For example, moving from page
            // 0 to page 2 selects dot 2, unselects dot 0 and stores 2.
            override fun onPageSelected(position: Int) {
                val childAt = binding.pointLayout.getChildAt(position)
                val textView: TextView? = childAt?.findViewById(ViewIds.pointDot)
                textView?.setBackgroundResource(AvatarResources.dotSelected)


                val oldChildAt = binding.pointLayout.getChildAt(oldPosition)
                val oldTextView: TextView? = oldChildAt?.findViewById(ViewIds.pointDot)
                oldTextView?.setBackgroundResource(AvatarResources.dotUnselected)
                oldPosition = position
            }
        })
    }

    /**
     * 添加页面以及小圆点
     */
    private fun addImage(imageUrl: String?) {
        // Each call adds one page and one dot, so dot i always belongs to page i.
        val view = View.inflate(requireContext(), LayoutIds.previewPageItem, null)
        val iv_item = view.findViewById<PhotoView>(ViewIds.previewPhoto)!!
        // The image source is stored as the view's tag; the pager's adapter loads it when the page is shown.
        iv_item.tag = imageUrl
        iv_item.enable()
        viewList.add(view)
        pagerAdapter!!.notifyDataSetChanged()
        iv_item.setOnClickListener {
            close()
        }


        val piont =
            View.inflate(context, LayoutIds.previewPoint, null)
        binding.pointLayout.addView(piont)
    }


    private fun setBottomMark() {
        // No dots means no pages were added, so there is nothing to position or highlight.
        if (binding.pointLayout.childCount <= 0) {
            return
        }
        binding.viewPager.currentItem = position
        oldPosition = position
        // If position is beyond the last page, the pager clamps it, but no dot gets highlighted.
        // For example, position 5 with 3 pages leaves every dot unselected.
        if (binding.pointLayout.getChildAt(position) == null) return
        val textView: TextView = binding.pointLayout.getChildAt(position).findViewById<TextView>(ViewIds.pointDot)!!
        textView.setBackgroundResource(AvatarResources.dotSelected)
        pagerAdapter!!.notifyDataSetChanged()
        // The dot row is shown only when there are at least two pages.
        binding.pointLayout.visibility =
            if (binding.pointLayout.childCount > 1) View.VISIBLE else View.GONE
        UiKitLogs.logger.error(
            TAG,
            "setBottomMark: " + binding.pointLayout.childCount + "  viewpager " + binding.viewPager.childCount
        )
    }

    private fun initImage() {
        if (!TextUtils.isEmpty(oldImageUrl)) {
            imageUrl = oldImageUrl
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            binding.imageView.visibility = View.VISIBLE
            ImageLoader.loadUrlWithDefaults(
                binding.imageView, imageUrl,
                AvatarResources.previewPlaceholder
            )
            binding.imageView.setOnClickListener {
                close()
            }
        }
    }

    private fun close() {
        UiKitLogs.logger.info(
            TAG,
            "close :: rest fragments = ${fragmentManager?.fragments?.joinToString { it.javaClass.canonicalName ?: "empty" }}"
        )
        // Closes through the activity's back handling, whereas the close view pops the fragment
        // back stack directly.
        activity?.onBackPressed()
    }
}
