/*
 * Shows an emoji panel as a ViewPager of pages with a custom tab strip, and writes picked emoji
 * into an attached EditText. In the PUBLIC_LIVE and MESSAGE_INPUT scenes the pages come later,
 * from a searchGifs callback: HOT first, then the other categories, then an optional collection
 * page. In other scenes the pages are built at once: the plain emoji page, optional collection and
 * hot GIF pages, then downloaded sticker tabs. Selecting a page recolors the tabs, shows or hides
 * the delete key, loads GIF pages lazily and, in two scenes, sends an analytics event. GIF clicks
 * go to the GifClickListener given in setListener; emoji only reach an EditText given in
 * setUpWithEditText.
 */
package com.alrivio.core.uikit.emoji.view

import emoji.GifCallback
import app.analytics.AppClickEvent
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.alrivio.core.uikit.databinding.UikitEmojiBaseBinding
import com.alrivio.core.uikit.emoji.UiKitEmojiResManager
import com.alrivio.core.uikit.emoji.adapter.EmojiPagerAdapter
import com.alrivio.core.uikit.emoji.bean.EmojiCustom
import com.alrivio.core.uikit.emoji.bean.EmojiGif
import emoji.EmojiGifManager
import app.image2.ImageLoader
import module.lifecycle.ModuleLifecycle
import app.log2.LogFacade
import app.permission3.PermissionManager
import app.analytics3.AnalyticsSdk
import app.uikit.AvatarResources
import app.uikit.CircleProgressAttrs
import uikit.ColorRes
import app.uikit.LayoutIds
import app.uikit.ViewIds
import app.util5.isContextAlive

/**
 *
 * 表情
 *
 */
class UiKitEmojiView : RelativeLayout {

    /**
     * Created once in init; init checks it for null, so further init calls do nothing.
     */
    private var mView: UikitEmojiBaseBinding? = null
    /**
     * Stays null until setUpWithEditText; while null, emoji insertion and the delete key have no
     * effect.
     */
    private var editText: EditText? = null

    /**
     * This same list is given to EmojiPagerAdapter, so pages added here appear once
     * notifyDataSetChanged runs.
     */
    private var list: ArrayList<View>? = null

    /**
     * In PUBLIC_LIVE, a non-empty value is shown as the only collection entry until the collected
     * GIFs arrive.
     */
    private var diceUrl: String? = null

    private var hideEmojiCollection = true

    /**
     * Lets selecting the collection tab start its load only on the first selection.
     */
    private var mIsFirstCome : Boolean = true

    private var pagerAdapter: EmojiPagerAdapter? = null

    /**
     * A value of -1 means that page is absent; no page position is -1, so the matching branch in
     * onPageSelected is never taken.
     */
    private var INDEX_NORMAL_EMOJI: Int = -1

    private var INDEX_COLLECT_EMOJI: Int = -1

    private var INDEX_HOT_EMOJI: Int = -1

    /**
     * Pager positions of the category GIF pages built from searchGifs, rebuilt in each callback.
     */
    private var momentIndexSet = HashSet<Int>()

    private var emojiSceneType: EmojiSceneType? = null

    private var emojiNormalView: UiKitEmojiNormalView? = null
    private var emojiCollectionView: UiKitEmojiCollectionView? = null
    private var emojiGifView: UiKitEmojiGifView? = null

    /**
     * If XML attributes are present, init overwrites these two flags with the attribute values;
     * initTabsWithScene reads the fields.
     */
    private var hideEmojiGif: Boolean = false

    private var hideOtherExpression: Boolean = false

    /**
     * Label depends only on the position, not on which page sits there; positions above 2 give an
     * empty label.
     */
    private fun getElementContent(position: Int) = when (position) {
        0 -> "表情_表情"
        1 -> "表情_收藏"
        2 -> "表情_HOT"
        else -> ""
    }

    /**
     * Constructor for use from code; all flags and the scene are fixed here, before the tabs are
     * built.
     */
    constructor(
        context: Context,
        hideEmojiGif: Boolean,
        hideOtherExpression: Boolean,
        sceneType: EmojiSceneType? = null,
        diceUrl: String? = null,
        //true:隐藏我的收藏 false：展示我的收藏
        hideEmojiCollection: Boolean = true
    ) : super(context) {

        // defStyle 0 is passed, and attrs is null, so no XML attributes are read.
        init(null, 0, hideEmojiGif, hideOtherExpression, sceneType, diceUrl, hideEmojiCollection)
    }

    /**
     * XML constructor. The gif and other-expression flags come from attributes, the collection
     * page stays hidden (its default is true) and diceUrl is null.
     */
    constructor(
        context: Context,
        attrs: AttributeSet,
        sceneType: EmojiSceneType? = null
    ) : super(
        context, attrs
    ) {
        init(attrs, 0, false, false, sceneType)
    }

    private fun initRemoveLisenter() {
        // Sends one ACTION_DOWN KEYCODE_DEL event, so the EditText deletes as the keyboard
        // backspace does; no ACTION_UP follows.
        mView?.ivDelete?.setOnClickListener {
            (editText?.dispatchKeyEvent(
                KeyEvent(
                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL
                )
            ))
        }
    }

    private fun initTabLayout(hideEmojiGif: Boolean) {
        list = ArrayList()
        // The adapter is bound to the empty list first; setupWithViewPager then makes tabs from
        // the adapter's pages after each notifyDataSetChanged.
        pagerAdapter = EmojiPagerAdapter(list!!)
        mView!!.viewPager.adapter = pagerAdapter
        mView!!.tabLayout.setupWithViewPager(mView!!.viewPager)
        //底部指示器不展示
        mView?.tabLayout?.setSelectedTabIndicator(0)
        initTabsWithScene()

        mView?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // Each pass of the loop recolors one tab. The visibility branch inside it depends only
            // on p0, so every pass repeats the same choice.
            override fun onPageSelected(p0: Int) {
                LogFacade.info("UikitEmojiView", "onPageSelected:: p0:${p0}")
                for (i in 0 until list!!.size) {
                    mView?.tabLayout?.getTabAt(i)?.customView?.findViewById<View>(ViewIds.view_tab_bg)
                        ?.setBackgroundColor(
                            ContextCompat.getColor(context, if (p0 == i) ColorRes.white else ColorRes.transparent)
                        )

                    if (p0 == INDEX_NORMAL_EMOJI) {
                        mView?.ivDelete?.visibility = View.VISIBLE
                    } else if (p0 == INDEX_COLLECT_EMOJI) {
                        // Loads the collection on the first selection only; outside the live and
                        // message scenes it is also loaded when the pages are built.
                        if (mIsFirstCome){
                            getCollectionGif()
                            mIsFirstCome = false
                        }
                        mView?.ivDelete?.visibility = View.GONE
                    } else if (momentIndexSet.contains(p0)) {
                        // Category pages fetch their GIFs only when shown; loadMomentEmojiGift
                        // skips pages that already hold items.
                        loadMomentEmojiGift(p0)
                        mView?.ivDelete?.visibility = View.GONE
                    } else {//热门、鸡蛋cat
                        mView?.ivDelete?.visibility = View.GONE
                    }
                }

                // Analytics events are sent only for SMALL_TEAM and MESSAGE_INPUT; other scenes
                // send nothing.
                when (emojiSceneType) {
                    EmojiSceneType.SMALL_TEAM -> {
                        AnalyticsSdk.findPlugin(ModuleLifecycle::class.java)
                            ?.handleEvent(AppClickEvent("小队直播间", getElementContent(p0)))
                    }

                    EmojiSceneType.MESSAGE_INPUT -> {
                        AnalyticsSdk.findPlugin(ModuleLifecycle::class.java)
                            ?.handleEvent(AppClickEvent("私信详情", getElementContent(p0)))
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * 初始化安排场景
     */
    private fun initTabsWithScene() {
        //大小直播用接口就行
        if (emojiSceneType == EmojiSceneType.PUBLIC_LIVE || emojiSceneType == EmojiSceneType.MESSAGE_INPUT) {
            // These scenes have no plain emoji page, so the delete key starts hidden.
            mView?.ivDelete?.visibility = View.GONE
            EmojiGifManager.getInstanceLazy().searchGifs(
                context, "0", 0
            ) { success, list ->
                if (success) {

                    // HOT is moved to the front whatever its place in the result; the other
                    // categories keep their returned order.
                    var hot = list?.firstOrNull { it.name == "HOT" }
                    hot?.let {
                        val view =
                            UiKitEmojiMomentGifView(context, it.id, it.name, listener)
                        this@UiKitEmojiView.list!!.add(view)
                    }
                    val finalList = list?.filter { it.name != "HOT" }

                    finalList?.forEach {
                        val view = UiKitEmojiMomentGifView(context, it.id, it.name, listener)
                        this@UiKitEmojiView.list!!.add(view)
                    }

                    // The collection page always goes last. If the request fails, it is the only
                    // page added (when shown).
                    if (!hideEmojiCollection) {
                        emojiCollectionView = UiKitEmojiCollectionView(context, listener)
                        this@UiKitEmojiView.list!!.add(emojiCollectionView!!)
                    }
                } else if (!hideEmojiCollection) {
                    emojiCollectionView = UiKitEmojiCollectionView(context, listener)
                    this@UiKitEmojiView.list!!.add(emojiCollectionView!!)
                }


                // Must run before setCustomTab: the tabs only exist once the adapter reports the
                // new pages, and setCustomTab returns for an index past the list size.
                pagerAdapter!!.notifyDataSetChanged()

                momentIndexSet.clear()
                var index = 0
                // index counts only category and collection pages, which are the only kinds added
                // in this branch, so it matches the pager position. Example: categories CAT, HOT,
                // foo with collection shown give HOT 0, CAT 1, foo 2, collection 3.
                for (item in this@UiKitEmojiView.list!!) {
                    if (item is UiKitEmojiMomentGifView) {
                        // HOT, wp-emoji and CAT get fixed icons; any other category gets its tag
                        // name as a text label.
                        if (item.tagName == "HOT") {
                            INDEX_HOT_EMOJI = index
                            setCustomTab(
                                index,
                                AvatarResources.C1_HOT,
                                ContextCompat.getColor(
                                    context, if (index == 0) ColorRes.white else ColorRes.transparent
                                )
                            )
                        } else if (item.tagName == "wp-emoji") {
                            setCustomTab(
                                index,
                                AvatarResources.C1_EGG,
                                ContextCompat.getColor(
                                    context, if (index == 0) ColorRes.white else ColorRes.transparent
                                )
                            )
                        } else if (item.tagName == "CAT") {
                            setCustomTab(
                                index,
                                AvatarResources.C1_CAT,
                                ContextCompat.getColor(
                                    context, if (index == 0) ColorRes.white else ColorRes.transparent
                                )
                            )
                        } else {
                            setCustomTab(
                                index, 0, ContextCompat.getColor(
                                    context, if (index == 0) ColorRes.white else ColorRes.transparent
                                ), null, item.tagName
                            )
                        }

                        // The first page gets no onPageSelected call at the start, so its GIFs are
                        // loaded here.
                        if (index == 0) {
                            loadMomentEmojiGift(index)
                        }
                        momentIndexSet?.add(index)
                    } else if (item is UiKitEmojiCollectionView) {
                        INDEX_COLLECT_EMOJI = index
                        setCustomTab(
                            index,
                            AvatarResources.C1_COLLECT,
                            ContextCompat.getColor(
                                context, if (index == 0) ColorRes.white else ColorRes.transparent
                            )

                        )
                        // Reached only when the collection is the sole page, for example after a
                        // failed request.
                        if (index == 0) {
                            getCollectionGif()
                        }
                    } else {
                        // 其他页面不占用tab序号
                        continue
                    }

                    index++
                }
            }
        } else {
            // In this branch the plain emoji page is always first, at position 0.
            emojiNormalView = UiKitEmojiNormalView(context, listener)
            list!!.add(emojiNormalView!!)

            if (!hideEmojiGif) {
                //我的收藏
                if (!hideEmojiCollection) {
                    emojiCollectionView = UiKitEmojiCollectionView(context, listener)
                    list!!.add(emojiCollectionView!!)
                    // Loaded eagerly here. mIsFirstCome is still true, so the first time the tab
                    // is selected it loads again.
                    getCollectionGif()
                }

                //动态GIF
                emojiGifView = UiKitEmojiGifView(context, listener)
                list!!.add(emojiGifView!!)
                getHotEmojiGif()
            }

            // Downloaded sticker sets. Each becomes a preview page, and later a tab, under the
            // same condition.
            val tabs = UiKitEmojiResManager.getDownloadedTabs()

            if (emojiSceneType != EmojiSceneType.MOMENT_INPUT && !hideOtherExpression) {
                tabs.forEach {
                    val emojiView = UiKitEmojiPreviewView(context, it.id)
                    emojiView.setOnClickEmojiListener(listener)
                    list?.add(emojiView)
                }
            }


            pagerAdapter!!.notifyDataSetChanged()

            var index = 0
            // Indexes follow the order pages were added. Example: gifs and collection shown plus
            // two sticker sets give normal 0, collect 1, hot 2, stickers 3 and 4.
            INDEX_NORMAL_EMOJI = index++
            //最近使用表情
            setCustomTab(
                INDEX_NORMAL_EMOJI,
                AvatarResources.C1_NORMAL,
                ContextCompat.getColor(context, ColorRes.white),
            )

            if (!hideEmojiGif) {
                //我的收藏
                if (!hideEmojiCollection) {
                    INDEX_COLLECT_EMOJI = index++
                    setCustomTab(
                        INDEX_COLLECT_EMOJI,
                        AvatarResources.C1_COLLECT,
                        ContextCompat.getColor(context, ColorRes.transparent)
                    )
                }

                //动图
                INDEX_HOT_EMOJI = index++
                setCustomTab(
                    INDEX_HOT_EMOJI,
                    AvatarResources.C1_HOT,
                    ContextCompat.getColor(context, ColorRes.transparent)
                )

            }


            // Uses the same condition as the page adds above, so tab and page counts stay aligned.
            if (emojiSceneType != EmojiSceneType.MOMENT_INPUT && !hideOtherExpression) {
                //表情包
                tabs?.forEach {
                    val tabIndex = index++
                    setCustomTab(
                        tabIndex,
                        0,
                        ContextCompat.getColor(context, ColorRes.transparent),
                        it.icon
                    )
                }
            }
        }

    }

    //拼装底部自定义指示器
    private fun setCustomTab(
        index: Int,
        resId: Int = 0,
        bgRes: Int,
        url: String? = null,
        text: String? = null,
    ) {
        // Skips when isContextAlive reports false, because the tab view is inflated from this
        // context.
        if (!context.isContextAlive()) return
        // Protects against a tab index that has no page.
        if (index >= list!!.size) return
        val custom =
            LayoutInflater.from(context).inflate(LayoutIds.layout_custom_tab_xx, null, false)
        // bgRes holds a resolved color value from ContextCompat.getColor and is used as a color
        // directly.
        custom.findViewById<View>(ViewIds.view_tab_bg).setBackgroundColor(bgRes)
        val iv = custom.findViewById<ImageView>(ViewIds.iv_normal)
        // Only one of these is applied, in this order: resource id, then image URL, then text.
        if (resId != 0) {
            iv.setImageResource(resId)
        } else if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadUrlWithDefaults(iv, url)
        } else if (!text.isNullOrEmpty()) {
            custom.findViewById<TextView>(ViewIds.tv_name).text = text
        }
        // getTabAt returns null when that tab does not exist yet; then nothing is set.
        mView!!.tabLayout.getTabAt(index)?.customView = custom
    }

    //表情点击回掉
    private val listener = object : UiKitEmojiNormalView.OnEmojiClickListener {
        override fun onEmojiSelected(emoji: EmojiCustom) {
            // A null key inserts an empty string.
            setEmojiText(emoji.key.orEmpty())

            //记录最近使用的表情
            if (UiKitEmojiResManager.isCustomListReady()) {
                UiKitEmojiResManager.recordLatelyPreview(emoji)
            } else {
                UiKitEmojiResManager.recordLatelyEmoji(emoji.key)
            }
        }

        override fun clickEmojiGif(url: String?, tagId: String?) {
            // Null or empty URLs are dropped, so gifListener never gets one.
            if (!TextUtils.isEmpty(url)) {
                gifListener?.clickEmojiGif(url, tagId)
            }
        }
    }

    //动图点击回掉
    private var gifListener: GifClickListener? = null

    /**
     * 刷新我的收藏里面动态gif
     */
    fun addEmojiCollection(url: String?) {
        // Does nothing when the collection page was not created.
        emojiCollectionView?.addCollectionGif(url)
    }

    /**
     * 清空输入框内容
     */
    fun clearEditText() {
        editText?.text?.clear()
    }

    /**
     * 我的收藏
     */
    fun getCollectionGif() {
        // In PUBLIC_LIVE with a non-empty diceUrl, the dice entry is set first; setList is called
        // again with the collected GIFs when the callback fires.
        if (emojiSceneType == EmojiSceneType.PUBLIC_LIVE && !diceUrl.isNullOrEmpty()) {
            emojiCollectionView?.setList(arrayListOf(diceUrl ?: ""))
        }
        EmojiGifManager.getInstanceLazy().loadCollectedGifs(context,
            object : GifCallback {
                override fun getCollectionGif(gifs: ArrayList<String>?) {
                    emojiCollectionView?.setList(gifs)
                }
            })
    }

    /**
     * 热门gif
     */
    fun getHotEmojiGif() {
        // The result goes to the hot GIF page; nothing happens if that page was not built.
        EmojiGifManager.getInstanceLazy()
            .loadHotGifs(context, object : GifCallback {
                override fun onSuccess(gifs: ArrayList<EmojiGif>?) {
                    //热门gif
                    emojiGifView?.setList(gifs)
                }
            })
    }

    //初始化
    fun init(
        attrs: AttributeSet?,
        defStyle: Int,
        hideEmojiGif: Boolean,
        hideOtherExpression: Boolean,
        sceneType: EmojiSceneType? = null,
        diceUrl: String? = null,
        hideEmojiCollection: Boolean = true
    ) {
        if (mView == null) {
            mView = UikitEmojiBaseBinding.inflate(LayoutInflater.from(context), this, true)
            this.hideEmojiGif = hideEmojiGif
            this.hideOtherExpression = hideOtherExpression
            this.hideEmojiCollection = hideEmojiCollection

            // XML attributes override the constructor's gif and other-expression flags; the
            // collection flag is never read from attributes.
            if (null != attrs) {
                val values =
                    context.obtainStyledAttributes(attrs, CircleProgressAttrs.UiKitEmojiView, defStyle, 0)
                this.hideEmojiGif =
                    values.getBoolean(CircleProgressAttrs.UiKitEmojiView_hideEmojiGif, false)
                this.hideOtherExpression =
                    values.getBoolean(CircleProgressAttrs.UiKitEmojiView_hideOtherExpression, false)
                values.recycle()
            }
            this.emojiSceneType = sceneType

            this.diceUrl = diceUrl

            // Runs only after scene, flags and diceUrl are stored, because the tab build reads all
            // of them.
            initTabLayout(hideEmojiGif)

            //删除键点击事件
            initRemoveLisenter()
        }
    }

    fun setUpWithEditText(edit: EditText?) {
        editText = edit
    }

    //表情插入 表情点击回调
    private fun setEmojiText(emojiString: String) {
        // Without an EditText, the emoji is dropped.
        editText ?: return
        var index: Int
        val content: Editable? = editText?.text
        var selectionStart = editText?.selectionStart ?: 0
        var selectionEnd = editText?.selectionEnd ?: 0
        // selectionStart and selectionEnd are negative when there is no selection; clamping to 0
        // inserts at the start.
        if (selectionStart < 0) {
            selectionStart = 0
        }
        if (selectionEnd < 0) {
            selectionEnd = 0
        }
        // Replaces any selected text with the emoji; with no selection, start equals end and this
        // is a plain insert.
        content?.replace(selectionStart, selectionEnd, emojiString)
        editText?.text = content


        // The cursor moves to just after the inserted emoji. For
        // example, inserting "[x]" into "abc" at position 1 gives "a[x]bc" with the cursor at 4.
        index = selectionStart + emojiString.length
        // Keeps the cursor within the text length, so setSelection gets a valid offset.
        editText?.text?.length?.let {
            index = minOf(index, it)
        }
        editText?.setSelection(index)
    }

    /**
     * Only stores the scene. The tabs are not rebuilt; the change affects analytics and the dice
     * entry in getCollectionGif.
     */
    fun setSceneType(emojiSceneType: EmojiSceneType) {
        this.emojiSceneType = emojiSceneType
    }

    fun setListener(gifListener: GifClickListener?) {
        this.gifListener = gifListener
    }

    /**
     * 加载当前表情gift配置
     * @param index
     */
    fun loadMomentEmojiGift(index: Int) {
        // Callers pass positions of category pages; other page types fall through. A page fetches
        // only while it has no items, so a filled page keeps its GIFs.
        val view = list?.get(index)
        if (view is UiKitEmojiMomentGifView && view.getList().isNullOrEmpty()) {
            EmojiGifManager.getInstanceLazy().searchGifs(
                context, view.tagId ?: "", 1
            ) { success, gifs ->
                if (success) {
                    // Each result link is used as both the animated and still frame, for both
                    // origin and thumb. A null result gives an empty list.
                    view.setList(gifs?.map {
                        EmojiGif().apply {
                            EmojiGif.EmojiBaseGif().let { base ->
                                base.gif = it.link
                                base.gif_still = it.link
                                origin = base
                            }
                            EmojiGif.EmojiBaseGif().let { base ->
                                base.gif = it.link
                                base.gif_still = it.link
                                thumb = base
                            }

                        }
                    }?.let {
                        ArrayList(it)
                    } ?: ArrayList())
                    //动态表情预加载gif
                    EmojiGifManager.getInstanceLazy().preloadGifs(gifs)
                }
            }
        }
    }

    /**
     * 表情场景
     */
    enum class EmojiSceneType {
        /**
         * 小队直播间
         */
        SMALL_TEAM,

        /**
         * 消息输入框
         */
        MESSAGE_INPUT,

        /**
         * 动态输入框
         */
        MOMENT_INPUT,

        /**
         * 公开直播间
         */
        PUBLIC_LIVE,
    }

    /**
     * Gets the URL and tag id of a clicked GIF; the URL is never empty.
     */
    interface GifClickListener {
        fun clickEmojiGif(url: String?, tagId: String?)
    }

    /**
     * Exposes PermissionManager.COLLECTION_PERMISSIONS to callers of this view.
     */
    val permissions: Array<String> = PermissionManager.COLLECTION_PERMISSIONS


    fun setTabLayoutBgColor(color: Int) {
        // The value is passed to setBackgroundResource, so it must be a resource id, not a
        // resolved color.
        mView?.tabLayout?.setBackgroundResource(color)
    }
}
