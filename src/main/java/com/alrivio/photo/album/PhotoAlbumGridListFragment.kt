/*
 * Shows one page of the album picker as a three-column grid for a page index taken from its
 * arguments. onCreate reads the index, onCreateView inflates the binding, and onViewCreated sets
 * up the grid, registers with PictureSelectionManager and tries a first folder load. The load runs
 * at most once, and only while the fragment is visible, so onResume retries it. The view then
 * stays in a loading state until onFolderSelected reports this page's images and switches to
 * content or empty. isLoading records whether loading is still on screen, so resume can show it
 * again.
 */
package com.alrivio.photo.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.core.uikit.selector.databinding.YdPhotoAlbumCategoryBinding
import com.alrivio.photo.album.adapter.PaGridAdapter
import app.image2.ImageLoader
import media.picker.PictureSelectionListener
import media.picker.PictureSelectionManager
import resource.ColorRes
import resource.DrawableRes
import resource.StringRes
import app.util5.dpToPx

class PhotoAlbumGridListFragment : BaseImmersiveFragment(), PictureSelectionListener {
    companion object {
        private const val DATA_PAGE_INDEX = "data_category"
        /**
         * The category passed here becomes pageIndex in onCreate.
         */
        fun newInstance(category: Int): PhotoAlbumGridListFragment {
            return PhotoAlbumGridListFragment().apply {
                val bundle = Bundle()
                bundle.putInt(DATA_PAGE_INDEX, category)
                arguments = bundle
            }
        }
    }

    private var pageIndex: Int = 0
    /**
     * Set after the first load request, so later resumes do not reload.
     */
    private var hasLoadData = false
    /**
     * True from initView until showContent or showEmpty runs.
     */
    private var isLoading = false

    lateinit var mViewBinding: YdPhotoAlbumCategoryBinding

    private fun initData() {
        // Before the fragment is visible this returns without setting hasLoadData, so a later call
        // from onResume can still load.
        if (!isVisible || hasLoadData) {
            return
        }
        val activity = this.activity
        activity?.let {
            PictureSelectionManager.instance.loadFolders(it, pageIndex)
        }
        hasLoadData = true
    }

    private fun initView(viewBinding: YdPhotoAlbumCategoryBinding) {
        showLoading(viewBinding)
        isLoading = true
        // White backgrounds are applied only when the manager has already loaded media. Otherwise
        // the layout's own colours stay.
        if (PictureSelectionManager.instance.isMediaLoaded) {
            val context = this.context
            context?.let {
                viewBinding.vgBg.setBackgroundColor(it.resources.getColor(ColorRes.color_white))
                viewBinding.recyclerView.setBackgroundColor(it.resources.getColor(ColorRes.color_white))
            }
        }
        viewBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        // Three columns with 4 dp spacing, matching the span count set above.
        viewBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, 4.dpToPx(), false))
        viewBinding.recyclerView.adapter = PaGridAdapter(activity, viewBinding.recyclerView, pageIndex, false)
    }

    override fun onResume() {
        super.onResume()
        // Shows the loading state again on resume if no result has arrived since initView.
        if (isLoading) {
            showLoading(mViewBinding)
        }
        initData()
    }

    private fun showContent(viewBinding: YdPhotoAlbumCategoryBinding = mViewBinding) {
        viewBinding.loadingView.visibility = View.GONE
        viewBinding.recyclerView.visibility = View.VISIBLE
        viewBinding.emptyLayout.visibility = View.GONE

        viewBinding.loadingView.hide()
        isLoading = false
    }

    private fun showLoading(viewBinding: YdPhotoAlbumCategoryBinding = mViewBinding) {
        viewBinding.loadingView.visibility = View.VISIBLE
        viewBinding.recyclerView.visibility = View.GONE
        viewBinding.emptyLayout.visibility = View.GONE

        viewBinding.loadingView.show("")
    }

    private fun showEmpty(viewBinding: YdPhotoAlbumCategoryBinding = mViewBinding) {
        viewBinding.loadingView.visibility = View.GONE
        viewBinding.recyclerView.visibility = View.GONE
        viewBinding.emptyLayout.visibility = View.VISIBLE

        ImageLoader.loadResourceWithDefaults(viewBinding.ivEmpty, DrawableRes.icon_empty_posting)
        // Page index 1 gets the "all" empty text. Every other index gets the category text.
        viewBinding.tvEmpty.text = if (pageIndex == 1) {
            getString(StringRes.post_select_album_all_empty)
        } else {
            getString(StringRes.post_select_album_category_empty)
        }

        viewBinding.loadingView.hide()
        isLoading = false
    }

    /*
     ******************************* PictureSelectionListener 接口实现方法 Begin ********************************************/

    override fun onFolderSelected(pageIndex: Int, folderName: String?, images: List<LocalMedia>?) {
        // Results can arrive after the fragment is detached; touching the binding then would be
        // unsafe.
        if (!isAdded) {
            return
        }
        // The listener is shared by all pages, so results are filtered by index. For example, a
        // page with index 2 ignores an event for page 1.
        if (pageIndex != this.pageIndex) {
            return
        }
        // A null list counts as size 0 and shows the empty state.
        if (images?.size ?: 0 > 0) {
            showContent()
        } else {
            showEmpty()
        }
    }

    /**
     * Selection changes need no state change on this page.
     */
    override fun onMediaSelected(media: LocalMedia) {
    }

    override fun onPhotoAlbumFinish() {
    }

    override fun onMediaUnSelected(media: LocalMedia) {
    }

    override fun onMediaSelectedPositionChanged(media: LocalMedia, fromPosition: Int, toPosition: Int) {
    }

    override fun onBindFolders(pageIndex: Int, folders: List<LocalMediaFolder>?) {
    }

    /***********************************PictureSelectionListener 接口实现方法 End ********************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave the page index at 0.
        pageIndex = arguments?.getInt(DATA_PAGE_INDEX) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = YdPhotoAlbumCategoryBinding.inflate(inflater)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(mViewBinding)
        // Registration comes after initView, so a result can only arrive once the binding and grid
        // exist.
        PictureSelectionManager.instance.addSelectionListener(this)
        initData()
    }
}
