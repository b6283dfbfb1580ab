/*
 * Shows live-room messages as a horizontally scrolling strip of rows built on a RecyclerView,
 * whose layout manager is set up with three lanes of fixed height and a horizontal gap. addDanmu
 * and addDanmuFromChatMsg append to danmuList, which the inner adapter reads to pick one of five
 * row layouts and bind it. A main-thread Handler runnable scrolls the list by a fixed step every
 * 16 ms while isScrolling is true; startScroll, stopScroll, the lifecycle observer, clearAll and
 * detaching all switch that flag. dispatchTouchEvent passes a gesture to the rows only if it
 * starts on a row, and cancels it for them once the finger moves past the touch slop. Each holder
 * sends its clicks to the one DanmuClickListener with the message's member.
 */
package com.cydanix.dranolor.dranolor_api.danmu

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import app.image2.ImageLoader

import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.alrivio.core.common.data.live.DranoLorMember

/**
 * 横向滚动弹幕容器
 *
 * 点击逻辑：
 * - 只有按在弹幕上的触摸事件才分发给子视图
 * - 滑动超过阈值时向子视图发送取消事件，不再分发后续事件
 */
class DanmuContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 弹幕列表
    private val danmuList = mutableListOf<DanmuItem>()

    // RecyclerView 和适配器
    private var recyclerView: RecyclerView? = null
    /**
     * Reads danmuList directly, so every change to that list must be followed by a matching notify
     * call on this adapter.
     */
    private var danmuAdapter: DanmuAdapter? = null
    /**
     * Kept as a field so clearAll can call reset on it along with clearing the list.
     */
    private var layoutManager: DanmuLayoutManager? = null

    // 点击监听器
    private var clickListener: DanmuClickListener? = null

    // 触摸事件相关：判断是否开始处理自定义触摸事件
    private var isTouchingDanmu = false
    /**
     * Touch-down coordinates in this view's own space; ACTION_MOVE measures its distance from them
     * against touchSlop.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * The platform's scaled touch slop, looked up on first use, in pixels for the current screen
     * density.
     */
    private val touchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    // 是否已向子视图发送过取消事件（之后的事件都不再分发）
    private var isTouchCancelled = false

    // 滚动控制
    private var isScrolling = false
    /**
     * Bound to the main looper, so scrollRunnable always runs on the UI thread, where the
     * RecyclerView may be touched.
     */
    private val handler = Handler(Looper.getMainLooper())

    // 滚动 Runnable
    private val scrollRunnable = object : Runnable {
        override fun run() {
            // stopScroll clears the flag and removes pending posts; this check also ends the loop
            // if a run was already under way when the flag changed.
            if (!isScrolling) return

            // Asks the layout manager for SCROLL_SPEED pixels of horizontal scroll per frame, so
            // the speed is set in pixels and not in dp.
            recyclerView?.scrollBy(SCROLL_SPEED, 0)

            // Reposts itself, so one post from startScroll keeps the loop going until stopScroll.
            // At 4 px per 16 ms the strip moves about 250 px per second.
            handler.postDelayed(this, 16) // 约 60fps
        }
    }

    // 配置
    companion object {
        private const val ROW_COUNT = 3                     // 显示3行
        private const val ROW_HEIGHT_DP = 50                // 每行高度（dp）
        private const val HORIZONTAL_GAP_DP = 20            // 水平间隔（dp）
        private const val SCROLL_INTERVAL = 16L             // 滚动间隔（ms）
        private const val SCROLL_SPEED = 4                  // 滚动速度（像素/16ms）

        // 类型常量
        private const val VIEW_TYPE_TEXT = 0                // 文本消息
        private const val VIEW_TYPE_GIF = 1                 // GIF 消息
        private const val VIEW_TYPE_ZALVONOR_GIFT = 2       // 纪念礼物消息
        private const val VIEW_TYPE_ADD_FRIEND = 3          // 加好友消息
        private const val VIEW_TYPE_JOIN_ROOM = 4           // 进场消息
    }

    init {
        // 容器本身不拦截触摸事件，让子视图处理
        isClickable = false
        isFocusable = false
        initView()
    }

    /**
     * 初始化视图
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // 计算行高像素值
        val density = context.resources.displayMetrics.density
        // Converts dp to pixels with truncation; at density 3.0 a row is 150 px and the gap is 60
        // px.
        val rowHeightPx = (ROW_HEIGHT_DP * density).toInt()
        val horizontalGapPx = (HORIZONTAL_GAP_DP * density).toInt()

        layoutManager = DanmuLayoutManager(
            laneCount = ROW_COUNT,
            laneHeight = rowHeightPx,
            horizontalGap = horizontalGapPx
        )
        danmuAdapter = DanmuAdapter()

        recyclerView = RecyclerView(context).apply {
            layoutManager = this@DanmuContainerView.layoutManager
            adapter = danmuAdapter
            itemAnimator = null  // 禁用动画
            isNestedScrollingEnabled = false
        }

        // Full width, but height wraps the content, so the rows' area can be shorter than this
        // container.
        addView(recyclerView, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ))
    }

    /**
     * 查找指定坐标下的子视图
     */
    private fun findChildAt(x: Int, y: Int): View? {
        // Returns null until initView has created the RecyclerView; after init it is always set.
        val rv = recyclerView ?: return null
        // 遍历所有子视图，找到点击位置对应的视图
        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i)
            // Returns the first child, in child order, whose bounds contain the point. Any row
            // under the finger counts, even if it has no click listener.
            if (isPointInsideView(x, y, child)) {
                return child
            }
        }
        return null
    }

    /**
     * 判断点是否在视图内
     */
    private fun isPointInsideView(x: Int, y: Int, view: View): Boolean {
        // Both views are measured on screen and subtracted, which gives the child's bounds in this
        // container's coordinates. These are the same coordinates as MotionEvent.x/y here, even
        // though the child belongs to the nested RecyclerView.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        
        val parentLocation = IntArray(2)
        this@DanmuContainerView.getLocationOnScreen(parentLocation)
        
        val childLeft = location[0] - parentLocation[0]
        val childTop = location[1] - parentLocation[1]
        val childRight = childLeft + view.width
        val childBottom = childTop + view.height
        
        // Edges are inclusive. For a child at screen (300, 520), size 120×50, in a container at
        // (0, 500), the bounds are 300..420 by 20..70, and (420, 70) counts as inside.
        return x >= childLeft && x <= childRight && y >= childTop && y <= childBottom
    }

    /**
     * 触摸事件分发
     * 只把按在弹幕消息上的触摸事件分发给子视图，滑动时向子视图发送取消事件
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // With no RecyclerView nothing is handled, so the whole gesture falls through to the views
        // behind.
        val rv = recyclerView ?: return false

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y
                // Each new gesture starts uncancelled; the flag from the last swipe must not block
                // this tap.
                isTouchCancelled = false
                // 检查是否点在弹幕消息上
                val targetView = findChildAt(ev.x.toInt(), ev.y.toInt())
                // The hit test is done only on DOWN. Later events in the gesture follow this
                // decision even if the rows scroll away from under the finger.
                isTouchingDanmu = targetView != null

                // Returning false on DOWN means this view takes no further events from the
                // gesture, so the touch passes to whatever lies beneath the strip.
                return if (isTouchingDanmu) {
                    // 点在弹幕上，分发给子视图处理
                    super.dispatchTouchEvent(ev)
                } else {
                    // 点不在弹幕上，不处理，让父布局处理
                    false
                }
            }
            MotionEvent.ACTION_UP -> {
                // The flag is read before it is reset. The UP reaches the children only for a tap
                // that never passed the slop, which is what lets a row's click listener fire.
                val needDispatch = isTouchingDanmu && !isTouchCancelled
                isTouchingDanmu = false
                return if (needDispatch) {
                    super.dispatchTouchEvent(ev)
                } else {
                    false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Only the first move past the slop sends the cancel; after that isTouchCancelled
                // keeps this branch from running again.
                if (isTouchingDanmu && !isTouchCancelled) {
                    val dx = Math.abs(ev.x - touchDownX)
                    val dy = Math.abs(ev.y - touchDownY)

                    // 检测是否是滑动操作
                    if (dx > touchSlop || dy > touchSlop) {
                        // 是滑动手势，不再分发给子视图
                        isTouchCancelled = true
                        // 发送一个取消事件给子视图，让它不再处理
                        val cancelEvent = MotionEvent.obtain(ev).apply {
                            action = MotionEvent.ACTION_CANCEL
                        }
                        // MotionEvent.obtain makes a copy that must be recycled; the finally block
                        // recycles it even if a child throws while handling the cancel.
                        try {
                            super.dispatchTouchEvent(cancelEvent)
                        } finally {
                            cancelEvent.recycle()
                        }
                        // 返回 false，不自己处理事件
                        return false
                    }
                }
                // Below the slop, moves still go to the children so their pressed state follows
                // the finger. Once cancelled, or if the gesture began off a row, moves return
                // false without being dispatched.
                return if (isTouchingDanmu && !isTouchCancelled) {
                    super.dispatchTouchEvent(ev)
                } else {
                    false
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                // A system cancel resets both flags and is always passed on, so children can drop
                // their pressed state even if the gesture had been cancelled here before.
                isTouchingDanmu = false
                isTouchCancelled = false
                return super.dispatchTouchEvent(ev)
            }
        }
        // Any other action, such as a second pointer, is not dispatched to the children.
        return false
    }


    /**
     * 添加弹幕
     * 追加到列表末尾，如果未在滚动则自动开始滚动
     */
    fun addDanmu(item: DanmuItem) {
        danmuList.add(item)
        // The notify call must come after the add so the adapter sees the new size; the item
        // always goes at index size - 1.
        danmuAdapter?.notifyItemInserted(danmuList.size - 1)

        // 如果没有在滚动，自动开始滚动
        if (!isScrolling) {
            // The first item added to an empty or cleared strip starts the scroll loop.
            startScroll()
        }
    }
    
    /**
     * 从公屏消息添加弹幕
     */
    fun addDanmuFromChatMsg(msg: PublicLiveChatMsgBean) {
        // The conversion from a chat message into a DanmuItem is done by DanmuItem.fromMessage.
        val danmuItem = DanmuItem.fromMessage(msg)
        addDanmu(danmuItem)
    }

    /**
     * 设置点击监听器
     */
    fun setOnDanmuClickListener(listener: DanmuClickListener?) {
        // Holders read the listener when they are bound, so a new listener only reaches rows bound
        // after this call.
        clickListener = listener
    }

    /**
     * 开始滚动
     */
    fun startScroll() {
        // This guard stops a second runnable from being posted, which would double the scroll
        // speed.
        if (isScrolling) return
        // With no items nothing is started; addDanmu starts the scroll later.
        if (danmuList.isEmpty()) return

        isScrolling = true
        handler.post(scrollRunnable)
    }

    /**
     * 停止滚动
     */
    fun stopScroll() {
        isScrolling = false
        // Removes any pending frame, so no run is left queued after the flag is cleared.
        handler.removeCallbacks(scrollRunnable)
    }

    /**
     * 绑定生命周期
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        // The anonymous observer holds a reference to this view until onDestroy removes it.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                if (danmuList.isNotEmpty()) {
                    startScroll()
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                stopScroll()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                stopScroll()
                // Removes the observer so the lifecycle no longer holds this view after it is
                // destroyed.
                lifecycle.removeObserver(this)
            }
        })
    }

    /**
     * 清空弹幕
     */
    fun clearAll() {
        stopScroll()
        // The list is cleared before notifyDataSetChanged so the adapter reports zero items.
        // isScrolling is now false, so the next addDanmu restarts scrolling.
        danmuList.clear()
        // The layout manager's own state is reset as well before the adapter is notified.
        layoutManager?.reset()
        danmuAdapter?.notifyDataSetChanged()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the handler loop once the view leaves the window. Only addDanmu, startScroll or a
        // lifecycle resume restarts it.
        stopScroll()
    }

    // ==================== 内部类 ====================

    /**
     * RecyclerView 适配器
     */
    inner class DanmuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemViewType(position: Int): Int {
            // An out-of-range position falls back to the text layout instead of throwing.
            if (position >= danmuList.size) return VIEW_TYPE_TEXT

            // An exhaustive when over the type enum, so a new DanmuType must be mapped here before
            // this compiles.
            return when (danmuList[position].type) {
                DanmuItem.DanmuType.TEXT -> VIEW_TYPE_TEXT
                DanmuItem.DanmuType.GIF -> VIEW_TYPE_GIF
                DanmuItem.DanmuType.ZALVONOR_GIFT -> VIEW_TYPE_ZALVONOR_GIFT
                DanmuItem.DanmuType.ADD_FRIEND -> VIEW_TYPE_ADD_FRIEND
                DanmuItem.DanmuType.JOIN_ROOM -> VIEW_TYPE_JOIN_ROOM
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            return when (viewType) {
                VIEW_TYPE_GIF -> {
                    val view = inflater.inflate(LiveResourceIds.item_danmu_gif, parent, false)
                    GifViewHolder(view)
                }
                VIEW_TYPE_ZALVONOR_GIFT -> {
                    val view = inflater.inflate(LiveResourceIds.item_danmu_zalvonor, parent, false)
                    ZalvonorViewHolder(view)
                }
                VIEW_TYPE_ADD_FRIEND -> {
                    val view = inflater.inflate(LiveResourceIds.item_danmu_add_friend, parent, false)
                    // Friend-request messages use TextViewHolder, so they get name highlighting
                    // and not the avatar layout.
                    TextViewHolder(view)
                }
                VIEW_TYPE_JOIN_ROOM -> {
                    val view = inflater.inflate(LiveResourceIds.item_danmu_join_room, parent, false)
                    JoinRoomViewHolder(view)
                }
                else -> {
                    // VIEW_TYPE_TEXT
                    val view = inflater.inflate(LiveResourceIds.item_danmu_text, parent, false)
                    // Text messages and any view type not matched above get the avatar-and-name
                    // text layout.
                    TextWithNameViewHolder(view)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (position >= danmuList.size) return

            val item = danmuList[position]

            // Dispatch goes by holder class, so each holder must stay tied to the view type that
            // creates it in onCreateViewHolder.
            when (holder) {
                is TextWithNameViewHolder -> holder.bindText(item, clickListener)
                is GifViewHolder -> holder.bindGif(item, clickListener)
                is ZalvonorViewHolder -> holder.bindZalvonor(item, clickListener)
                is TextViewHolder -> holder.bindHighlighted(item, clickListener)
                is JoinRoomViewHolder -> holder.bindJoinRoom(item, clickListener)
            }
        }

        override fun getItemCount(): Int = danmuList.size
    }

    /**
     * 文本消息 ViewHolder（带头像昵称）
     * 头像、昵称、整个条目都有点击事件
     */
    class TextWithNameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: ImageView = itemView.findViewById(ViewIds2.iv_avatar)
        val nameView: TextView = itemView.findViewById(ViewIds2.tv_name)
        val contentView: TextView = itemView.findViewById(ViewIds2.tv_content)

        /**
         * Listeners are set again on every bind, so a recycled row never keeps the previous
         * message's member.
         */
        fun bindText(item: DanmuItem, listener: DanmuClickListener?) {
            // 加载头像（圆形）
            ImageLoader.loadUrlWithDefaults(
                view = avatarView,
                url = item.avatar,
                isCircle = true
            )

            // 设置昵称
            nameView.text = item.nickname ?: ""

            // 设置内容
            contentView.text = item.content ?: ""

            // 头像点击事件
            avatarView.setOnClickListener {
                // Avatar, name and whole-row clicks all give the same member, which may be null.
                listener?.onMemberClick(item.member)
            }

            // 昵称点击事件
            nameView.setOnClickListener {
                listener?.onMemberClick(item.member)
            }

            // 整个条目点击事件
            itemView.setOnClickListener {
                listener?.onMemberClick(item.member)
            }
        }
    }

    /**
     * GIF 消息 ViewHolder
     * 头像和用户名有点击事件，整个条目没有
     */
    class GifViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: ImageView = itemView.findViewById(ViewIds2.iv_avatar)
        val nameView: TextView = itemView.findViewById(ViewIds2.tv_name)
        val gifView: ImageView = itemView.findViewById(ViewIds2.iv_gif)

        fun bindGif(item: DanmuItem, listener: DanmuClickListener?) {
            // 加载头像（圆形）
            ImageLoader.loadUrlWithDefaults(
                view = avatarView,
                url = item.avatar,
                isCircle = true
            )

            // 设置用户昵称
            nameView.text = item.nickname ?: ""

            // 加载 GIF
            if (item.gifUrl.isNullOrEmpty()) {
                // A null or empty GIF URL hides the image instead of loading nothing into it.
                gifView.visibility = View.GONE
            } else {
                // Visibility is set back to VISIBLE because a recycled holder may have been hidden
                // by an earlier message with no GIF.
                gifView.visibility = View.VISIBLE
                ImageLoader.loadUrlWithDefaults(
                    view = gifView,
                    url = item.gifUrl
                )
            }

            // 头像点击事件
            avatarView.setOnClickListener {
                listener?.onMemberClick(item.member)
            }

            // 昵称点击事件
            nameView.setOnClickListener {
                listener?.onMemberClick(item.member)
            }
            
        }
    }

    /**
     * 加好友消息 ViewHolder，高亮指定的文字
     */
    class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(ViewIds2.tv_content)

        companion object {
            // Parsed once for the whole class and shared by every TextViewHolder.
            private val highlightColor = Color.parseColor("#FFEE00")
        }

        fun bindHighlighted(item: DanmuItem, listener: DanmuClickListener?) {
            val fullText = item.content ?: ""
            val highlightNames = item.highlightNames

            // Highlighting is done only when there are names and text; otherwise the plain string
            // is shown, and null content becomes an empty string.
            if (!highlightNames.isNullOrEmpty() && fullText.isNotEmpty()) {
                val spannable = SpannableString(fullText)

                highlightNames
                    .filter { it.isNotEmpty() }
                    .forEach { name ->
                        val index = fullText.indexOf(name)
                        // Only the first occurrence of each name is coloured. For "Ann added Bob"
                        // with names ["Bob", ""], the empty name is skipped and "Bob" is coloured
                        // from index 10 to 13.
                        if (index >= 0) {
                            // Overlapping names each get their own span. The EXCLUSIVE_EXCLUSIVE
                            // flag stops the colour from spreading to text inserted at either end.
                            spannable.setSpan(
                                ForegroundColorSpan(highlightColor),
                                index,
                                index + name.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                textView.text = spannable
            } else {
                textView.text = fullText
            }

            // 点击事件
            itemView.setOnClickListener {
                // Only the whole row is clickable here, since this layout has no separate avatar
                // or name view.
                listener?.onMemberClick(item.member)
            }
        }
    }

    /**
     * 进场消息 ViewHolder
     * 头像、用户名、整个条目都有点击事件
     */
    class JoinRoomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: ImageView = itemView.findViewById(ViewIds2.iv_avatar)
        val nameView: TextView = itemView.findViewById(ViewIds2.tv_name)
        val contentView: TextView = itemView.findViewById(ViewIds2.tv_content)

        /**
         * Same binding and click routing as bindText, but on the join-room layout, so both layouts
         * must provide iv_avatar, tv_name and tv_content.
         */
        fun bindJoinRoom(item: DanmuItem, listener: DanmuClickListener?) {
            // 加载头像（圆形）
            ImageLoader.loadUrlWithDefaults(
                view = avatarView,
                url = item.avatar,
                isCircle = true
            )

            // 设置昵称
            nameView.text = item.nickname ?: ""

            // 设置内容（进场文案）
            contentView.text = item.content ?: ""

            // 头像点击事件
            avatarView.setOnClickListener {
                listener?.onMemberClick(item.member)
            }

            // 昵称点击事件
            nameView.setOnClickListener {
                listener?.onMemberClick(item.member)
            }

            // 整个条目点击事件
            itemView.setOnClickListener {
                listener?.onMemberClick(item.member)
            }
        }
    }

    /**
     * 纪念礼物消息 ViewHolder
     */
    class ZalvonorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(ViewIds2.tv_content)

        /**
         * Shows only the message text; null content becomes an empty string, and the whole row
         * reports the member.
         */
        fun bindZalvonor(item: DanmuItem, listener: DanmuClickListener?) {
            // 设置文字
            textView.text = item.content ?: ""

            // 点击事件
            itemView.setOnClickListener {
                listener?.onMemberClick(item.member)
            }
        }
    }

    /**
     * 弹幕点击监听器接口
     */
    interface DanmuClickListener {
        /**
         * Called on the main thread from row click listeners; member is null when the message
         * carries none.
         */
        fun onMemberClick(member: DranoLorMember?)
    }
}
