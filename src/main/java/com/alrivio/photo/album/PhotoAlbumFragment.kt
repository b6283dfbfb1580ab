/*
 * Hosts a three-page media picker made of a ViewPager2 of pages from PaViewPagerAdapter, a tab row
 * with a sliding indicator, a folder drop-down, and a strip of already-selected media. Page
 * scrolls drive the indicator position and the tab colors, while tab taps jump the pager directly.
 * The fragment registers with the shared PictureSelectionManager singleton, reports page and
 * folder changes to it, and receives selection, folder-binding and finish callbacks, which it
 * filters by the current page index. Layout and colors switch on the manager's isMediaLoaded flag,
 * which is read separately in onCreate, initView and updatePanel, and onDestroy resets the
 * manager.
 */
package com.alrivio.photo.album

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.luck.picture.lib.listener.OnAlbumItemClickListener
import com.luck.picture.lib.config.PicturePopWindowConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.tools.ScreenUtils
import com.luck.picture.lib.widget.FolderPopWindow
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.selector.databinding.YdPhotoAlbumFragmentBinding
import com.alrivio.photo.album.adapter.PaGridAdapter
import com.alrivio.photo.album.adapter.PaViewPagerAdapter
import com.alrivio.photo.album.decoration.SpaceItemDecoration
import com.alrivio.photo.album.itemtouch.PaTouchCallback
import res.AnimRes
import res.FragmentContainer
import res.LogManager2
import res.Strings
import media.picker.PictureSelectionListener
import media.picker.PictureSelectionManager
import app.util5.dpToPx
import text.StringUtils2

class PhotoAlbumFragment:BaseFragment(), OnAlbumItemClickListener, PictureSelectionListener {

    /**
     * Folder drop-down. It stays null until the end of initView, and its folder list is filled
     * only by onBindFolders.
     */
    private var folderWindow:FolderPopWindow?=null

    private lateinit var mViewBinding:YdPhotoAlbumFragmentBinding

    private var adapter:PaViewPagerAdapter?=null

    /**
     * Index of the pager page last reported by onPageSelected. Folder callbacks carrying another
     * page index are ignored by comparing against it.
     */
    private var currentPagePosition = 0

    /**
     * Passed to PaViewPagerAdapter. It comes from the intent_category_type argument and is 0 when
     * that argument is absent.
     */
    private var mDefaultSingleType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is read here as well as in newInstance, so a fragment recreated from saved state,
        // which is built without newInstance, still gets the value from its restored arguments.
        mDefaultSingleType = arguments?.getInt("intent_category_type", 0) ?: 0
        // Status bar styling depends on the same flag that initView uses to pick its layout.
        // Nothing is styled without a context.
        context?.let {
            if(PictureSelectionManager.instance.isMediaLoaded){
                setImmersive(true)
            }else{
                setStatusColor(ContextCompat.getColor(it, LogManager2.Black))
                setLightStatus(false)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = YdPhotoAlbumFragmentBinding.inflate(inflater)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(mViewBinding)
        initListener(mViewBinding)
        initData()
    }

    companion object {

        /**
         * Stores the bundle as arguments and sets mDefaultSingleType right away; onCreate reads
         * the same key again.
         */
        fun newInstance(arguments:Bundle):PhotoAlbumFragment{
            val fragment = PhotoAlbumFragment()
            fragment.arguments = arguments
            fragment.mDefaultSingleType = arguments.getInt("intent_category_type", 0)
            return fragment
        }
    }

    /**
     * Returns null when there is no context; otherwise it picks one of two fixed pop-up
     * configurations by isMediaLoaded.
     */
    private fun createConfig():PicturePopWindowConfig?{
        val context = context ?: return null

        return if(PictureSelectionManager.instance.isMediaLoaded){
            PicturePopWindowConfig(
                null,
                null,
                -1,
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#303030"),
                Color.parseColor("#989898"),
                0,
                false
            )
        }else{
            PicturePopWindowConfig(
                null,
                null,
                -1,
                Color.parseColor("#000000"),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#80FFFFFF"),
                Color.parseColor("#262626"),
                true
            )
        }

    }

    private fun initView(viewBinding: YdPhotoAlbumFragmentBinding) {
        // Back closes the host activity with the close animation. In the loaded layout this button
        // is hidden.
        viewBinding.titleBar.backView.setOnClickListener {
            activity?.finish()
            activity?.overridePendingTransition(AnimRes.closeEnter, AnimRes.closeExit)
        }
        // The title-bar confirm and the bottom confirmText below both call the manager's finish
        // notification. This fragment implements onPhotoAlbumFinish from the same listener
        // interface.
        viewBinding.titleBar.confirmView.setOnClickListener {
            PictureSelectionManager.instance.notifyPhotoAlbumFinish()
        }
        viewBinding.confirmText.text = getString(Strings.photo_album)

        val isMediaLoaded = PictureSelectionManager.instance.isMediaLoaded

        // In the loaded layout the content is pushed down 47 dp under a visible status spacer and
        // the confirm button shows in the title bar. The tabs, divider and back button are hidden,
        // so tab taps are not available in this mode.
        if(isMediaLoaded){
            val marginLayoutParams = viewBinding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.topMargin = dpToPx(47)
            viewBinding.contentLayout.layoutParams = marginLayoutParams
            viewBinding.statusSpace.visibility = View.VISIBLE
            viewBinding.contentLayout.setBackgroundResource(FragmentContainer.contentBackground)
            viewBinding.titleBar.confirmView.visibility = View.VISIBLE
            viewBinding.titleBar.folderLayout.background = null
            viewBinding.titleBar.root.setBackgroundColor(resources.getColor(LogManager2.primary))
            viewBinding.titleBar.folderTitle.setBackgroundColor(resources.getColor(LogManager2.primary))
            viewBinding.titleBar.confirmView.setBackgroundColor(resources.getColor(LogManager2.primary))
            context?.let {
                viewBinding.titleBar.folderTitle.setTextColor(it.resources.getColor(LogManager2.titleText))
            }

            viewBinding.titleBar.arrowView.background = null
            viewBinding.tabDivider.visibility = View.GONE
            viewBinding.titleBar.backView.visibility = View.GONE
            viewBinding.tabLayout.visibility = View.GONE
        }

        // Runs after the mode-specific visibility changes so the counter label is written to the
        // view that matches the mode.
        updatePanel()

        // Stays null when there is no activity, which leaves the pager empty;
        // contentViewNeedTouchEvent then returns false.
        adapter = activity?.let { PaViewPagerAdapter(it, mDefaultSingleType) }
        viewBinding.viewPager.adapter = adapter
        viewBinding.viewPager.registerOnPageChangeCallback(object:ViewPager2.OnPageChangeCallback(){
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if(!PictureSelectionManager.instance.isMediaLoaded){
                    setLightStatus(false)
                }
                //指示器移动
                onMoveIndicator(position,positionOffset)

                // An offset of exactly 0 or 1 means the scroll has settled, so the tab colors and
                // the indicator are snapped to currentPagePosition.
                if(positionOffset==1f||positionOffset==0f){
                    //重置选中位置
                    updatePosition(currentPagePosition)
                }
            }

            // Records the page and asks the manager to refresh folders for it. From then on,
            // onBindFolders and onFolderSelected accept callbacks only for this index.
            override fun onPageSelected(position: Int) {
                currentPagePosition = position
                PictureSelectionManager.instance.notifyFoldersForPage(currentPagePosition)
            }
        })

        // Horizontal strip of selected media. updatePanel toggles its visibility, and an
        // ItemTouchHelper built on PaTouchCallback is attached to it for touch gestures on items.
        viewBinding.recyclerViewSelected.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        // currentPagePosition is still 0 at this point, so the adapter receives page 0.
        val paGridAdapter = PaGridAdapter(activity, viewBinding.recyclerViewSelected,currentPagePosition,true)
        viewBinding.recyclerViewSelected.adapter = paGridAdapter
        val itemDecoration = dpToPx(8)
        // SpaceItemDecoration receives 0 and 8 dp converted to pixels.
        viewBinding.recyclerViewSelected.addItemDecoration(SpaceItemDecoration(0,itemDecoration))

        val paTouchCallback = PaTouchCallback(paGridAdapter)
        val itemTouchHelper = ItemTouchHelper(paTouchCallback)
        itemTouchHelper.attachToRecyclerView(viewBinding.recyclerViewSelected)

        viewBinding.titleBar.folderLayout.setOnClickListener {

            // Until onBindFolders supplies folders, or while folderWindow is still null, size is 0
            // and the tap is ignored.
            val size = folderWindow?.folderData?.size?:0

            if(size<=0){
                return@setOnClickListener
            }

            // Toggles the pop-up. The arrow switches to up before showing, and the dismiss
            // listener set below switches it back down, including when onItemClick dismisses the
            // pop-up.
            if(folderWindow?.isShowing==true){
                folderWindow?.dismiss()
            }else{
                context?.let {
                    val drawable = ResourcesCompat.getDrawable(it.resources, FragmentContainer.arrowUp, it.theme)
                    mViewBinding.titleBar.arrowView.setImageDrawable(drawable)
                }
                folderWindow?.showAsDropDown(mViewBinding.titleBar.root)

            }

        }

        // Starts on page 0 with its tab colored and the indicator placed under it.
        updatePosition(0)
        updateIndicatorPosition(0)

        // This window is created after the click listener above. Until then, the null-safe calls
        // in that listener do nothing.
        // The served popup takes its choose mode and looks from the picker's shared config and sizes
        // itself; the title is set by onFolderSelected.
        folderWindow = FolderPopWindow(mContext)
        folderWindow?.let {
            it.setOnAlbumItemClickListener(this)
            it.setOnDismissListener {
                context?.let {
                    val drawable = ResourcesCompat.getDrawable(it.resources, FragmentContainer.arrowDown, it.theme)
                    mViewBinding.titleBar.arrowView.setImageDrawable(drawable)
                }
            }
        }

        viewBinding.confirmText.setOnClickListener {
            PictureSelectionManager.instance.notifyPhotoAlbumFinish()
        }

    }

    /**
     * Each tab jumps straight to its page through updatePosition, with no scroll animation.
     */
    private fun initListener(viewBinding: YdPhotoAlbumFragmentBinding) {
        viewBinding.firstTab.setOnClickListener {
            updatePosition(0)
        }
        viewBinding.secondTab.setOnClickListener {
            updatePosition(1)
        }
        viewBinding.thirdTab.setOnClickListener {
            updatePosition(2)
        }
    }

    /**
     * The indicator x is the resting position of the page being left plus a fraction of the
     * distance to the next tab. With offsetPercent 0.5 between pages 0 and 1, it sits halfway
     * between their two resting points.
     */
    private fun onMoveIndicator(position:Int,offsetPercent:Float){
        val positionOffsetX = getPositionOffsetX(position)
        val nextNeedMovePosition = getNeedMovePosition(position)
        mViewBinding.indicator.translationX = positionOffsetX+ nextNeedMovePosition*offsetPercent
    }

    /**
     * Resting x of the indicator under each tab, assuming the first tab starts at the left edge,
     * the second is centered and the third ends at the right edge of tabLayout. Example: with
     * tabLayout 300 px, each tab 60 and the indicator 20, the results are 20, 140 and 260.
     * Position 2 reduces to the tabLayout width minus the thirdTab width, plus the centering
     * offset. Any other position returns 0.
     */
    private fun getPositionOffsetX(position:Int):Float{
        val positionX = when(position){
            0->{
                (mViewBinding.firstTab.width.toFloat() - mViewBinding.indicator.width)/2f
            }
            1->{
                mViewBinding.tabLayout.width/2f - mViewBinding.secondTab.width/2f + (mViewBinding.secondTab.width-mViewBinding.indicator.width)/2f
            }
            2->{
                mViewBinding.firstTab.width+mViewBinding.secondTab.width+
                mViewBinding.tabLayout.width -mViewBinding.firstTab.width*1 - mViewBinding.secondTab.width*1 - mViewBinding.thirdTab.width*1+ (mViewBinding.thirdTab.width-mViewBinding.indicator.width)/2f
            }
            else ->{
                0f
            }
        }

        return positionX
    }

    /**
     * Distance from the resting x of position to that of position + 1. It is half of each tab plus
     * half of the free space, which the layout splits into two equal gaps. With the numbers above,
     * (300 - 180) / 2 = 60, plus 30 + 30, gives 120, which takes 20 to 140 and 140 to 260. The
     * last page has no next tab, so it returns 0.
     */
    private fun getNeedMovePosition(position:Int):Float{
        return  when(position){
            0->{
                val currentTextWidth = mViewBinding.firstTab.width
                val nextTextWidth = mViewBinding.secondTab.width
                currentTextWidth/2f+nextTextWidth/2f + (mViewBinding.tabLayout.width - mViewBinding.firstTab.width*1-mViewBinding.secondTab.width*1-mViewBinding.thirdTab.width*1)/2f
            }
            1->{
                val currentTextWidth = mViewBinding.secondTab.width
                val nextTextWidth = mViewBinding.thirdTab.width
                currentTextWidth/2f+nextTextWidth/2f + (mViewBinding.tabLayout.width - mViewBinding.firstTab.width*1-mViewBinding.secondTab.width*1-mViewBinding.thirdTab.width*1)/2f
            }
            else ->{
                0f
            }
        }
    }

    /**
     * Snaps the indicator to the resting x of position, with no scroll interpolation.
     */
    private fun updateIndicatorPosition(position: Int) {
        val totalWidth = mViewBinding.tabLayout.width
        val firstTabWidth = mViewBinding.firstTab.width
        val secondTabWidth = mViewBinding.secondTab.width
        val thirdTabWidth = mViewBinding.thirdTab.width
        val indicatorWidth = mViewBinding.indicator.width
        val positionX = getPositionOffsetX(position)
        mViewBinding.indicator.translationX = positionX
    }

    /**
     * Moves the pager without animation and snaps the indicator. It then colors the chosen tab
     * primary and the other two secondary. Positions outside 0 to 2 leave the colors unchanged,
     * and nothing is colored without a context.
     */
    private fun updatePosition(position: Int) {
        mViewBinding.viewPager.setCurrentItem(position, false)
        updateIndicatorPosition(position)

        context?.also {
            val currentTextColor = ContextCompat.getColor(it, LogManager2.primary)
            val nextTextColor = ContextCompat.getColor(it, LogManager2.secondary)
            when(position){
                0->{
                    mViewBinding.firstTab.setTextColor(currentTextColor)
                    mViewBinding.secondTab.setTextColor(nextTextColor)
                    mViewBinding.thirdTab.setTextColor(nextTextColor)
                }
                1->{
                    mViewBinding.firstTab.setTextColor(nextTextColor)
                    mViewBinding.secondTab.setTextColor(currentTextColor)
                    mViewBinding.thirdTab.setTextColor(nextTextColor)

                }
                2->{
                    mViewBinding.firstTab.setTextColor(nextTextColor)
                    mViewBinding.secondTab.setTextColor(nextTextColor)
                    mViewBinding.thirdTab.setTextColor(currentTextColor)
                }
            }

        }

    }

    /**
     * Because registration happens after initView, selection and folder callbacks arrive only once
     * all views and folderWindow exist.
     */
    private fun initData() {
        PictureSelectionManager.instance.addSelectionListener(this)
    }

    /**
     * Writes the label with the selection count appended when the count is above 0; for example, 3
     * items give label(3). In loaded mode the title-bar confirm uses photo_album_confirm.
     * Otherwise confirmText uses photo_album, and the selected strip and panel show only when
     * something is selected.
     */
    private fun updatePanel(){
        val selectedMedia = PictureSelectionManager.instance.selectedMedia
        val size = selectedMedia.size
        val str = getString(Strings.photo_album)
        val isMediaLoaded = PictureSelectionManager.instance.isMediaLoaded
        if(isMediaLoaded){
            val content = getString(Strings.photo_album_confirm)
            var str = content

            if(size>0){
                str = "$str($size)"
            }

            mViewBinding.titleBar.confirmView.text = str

        }else{
            val cancel = getString(Strings.photo_album)
            var str = cancel

            if(size>0){
                str = "$str($size)"
                mViewBinding.recyclerViewSelected.visibility = View.VISIBLE
            }else{
                mViewBinding.recyclerViewSelected.visibility = View.GONE
            }

            mViewBinding.confirmText.text = str

            if(size>0){
                mViewBinding.selectedPanel.visibility = View.VISIBLE
            }else{
                mViewBinding.selectedPanel.visibility = View.GONE
            }
        }
    }

    /**
     * Asks the manager to refresh folders for the current page using the tapped folder's name,
     * then closes the pop-up. The other parameters are not used.
     */
    override fun onItemClick(position: Int, isCameraFolder: Boolean, bucketId: Long, folderName: String?, images: MutableList<LocalMedia>?) {
        //切换目录
        //更新专辑列表数据
        PictureSelectionManager.instance.refreshFolders(currentPagePosition,folderName)
        folderWindow?.dismiss()
    }

    override fun onMediaSelected(media: LocalMedia) {
        // 更新底部数据
        updatePanel()
    }

    override fun onMediaSelectedPositionChanged(
        media: LocalMedia,
        fromPosition: Int,
        toPosition: Int
    ) {
    }

    override fun onMediaUnSelected(media: LocalMedia) {
        updatePanel()
    }

    /**
     * Calls reset on the shared singleton when this fragment is destroyed, after the base class's
     * own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        PictureSelectionManager.instance.reset()
    }

    /**
     * When hosted by PhotoAlbumActivity, clears the drag layout background to transparent (color
     * 0), then finishes with the close animation.
     */
    override fun onPhotoAlbumFinish() {
        ((activity as? PhotoAlbumActivity))?.dragLayout?.setBackgroundColor(0)
        activity?.finish()
        activity?.overridePendingTransition(AnimRes.closeEnter, AnimRes.closeExit)
    }

    /**
     * Shortens names longer than 10 characters to a width budget of 20, counting chars below 128
     * as width 1 and all others as width 2. Example: 25 ASCII characters stop at index 20 and get
     * "..." appended. Twelve characters of width 2 stop after 10 and become those 10 plus "...".
     * Twelve ASCII characters total 12 and stay whole.
     */
    private fun handlerFolderName(newName:String):String{

        if(newName.length>10){
            var charLength = 0
            var currentIndex = 0
            for (char in newName.toCharArray()) {
                currentIndex++
                val charSize = if(char.toInt()<128) 1 else 2
                charLength += charSize
                if(charLength>=20){
                    break
                }
            }

            val substring = newName.substring(0,currentIndex)

            // The ellipsis is added only when the budget was reached before the last character;
            // reaching exactly 20 on the final character keeps the name whole.
            return if(charLength>=20 && currentIndex<newName.length){
                "$substring..."
            }else{
                substring
            }

        }

        return newName

    }

    /**
     * True only when the current page's content list can still scroll upward, meaning it is not at
     * its top. False whenever the adapter, its fragments, the page or its binding is missing.
     */
    fun contentViewNeedTouchEvent():Boolean{
        val adapter  = adapter
        if(adapter==null)return false
        val fragments = adapter.fragments
        if(fragments==null)return false
        val pictureSelectFragment = fragments.get(currentPagePosition)?:return false
        return pictureSelectFragment.mViewBinding?.contentList?.canScrollVertically(-1)?:false
    }

    override fun onBindFolders(pageIndex: Int, folders: List<LocalMediaFolder>?) {
        // Each page reports with its own index, and only the current page may set the title and
        // the pop-up's folders.
        if (currentPagePosition != pageIndex) {
            return
        }

        val currentFolderName = PictureSelectionManager.instance.currentFolderName
        var showFolderName = currentFolderName
        // A null or empty name falls back to the recently used photos label before shortening.
        if (showFolderName == null || StringUtils2.isEmptyText(showFolderName)) {
            showFolderName = getString(Strings.recently_used_photos)
        }

        val handlerFolderName = handlerFolderName(showFolderName)

        mViewBinding.titleBar.folderTitle.text = handlerFolderName

        // A null list leaves the pop-up's previous folders in place.
        folders?.let { folderWindow?.bindFolder(it) }
    }

    override fun onFolderSelected(pageIndex: Int, folderName: String?, images: List<LocalMedia>?) {
        // Same page filter as onBindFolders. Only the title is updated here, and the images are
        // not used.
        if (currentPagePosition != pageIndex) {
            return
        }

        var showFolderName = folderName
        if (showFolderName == null || StringUtils2.isEmptyText(showFolderName)) {
            showFolderName = getString(Strings.recently_used_photos)
        }

        val handlerFolderName = handlerFolderName(showFolderName?:return)


        mViewBinding.titleBar.folderTitle.text = handlerFolderName
    }

}
