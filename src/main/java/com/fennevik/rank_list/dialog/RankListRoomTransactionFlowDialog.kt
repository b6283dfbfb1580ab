/*
 * Shows a room's ranking as a bottom-sheet dialog in flow mode, with a top-three header, a paged
 * list and a row for the user's own rank. onCreate reads the room id, and onViewCreated wires the
 * observer, builds the views and asks the ViewModel for the first page. Each page posted to
 * roomTransactionLiveData goes through onBindRankData. That method fills the header only on
 * refresh pages, then the list, the self row, the refresh control and the empty state. The binding
 * is released in onDestroyView, so every binding method is wrapped in mBinding?.let and does
 * nothing once the view is gone.
 */
package com.fennevik.rank_list.dialog

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.date.TimeUtils
import app.queue.ThreadUtils
import app.rank.AvatarDefaults
import app.rank.RankTexts
import app.util5.DateTimeUtils
import app.locale2.LocaleManager
import app.text.isNullish
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import com.fennevik.rank_list.adapter.RankListRoomTransactionFlowAdapter
import com.fennevik.rank_list.bean.RankHeaderRoomTransactionBean
import com.fennevik.rank_list.bean.RankItemRoomTransactionBean
import com.fennevik.rank_list.bean.RankListRoomTransactionBean
import com.fennevik.rank_list.databinding.DialogRankListRoomTransactionFlowBinding
import com.fennevik.rank_list.viewmodel.RankListViewModel
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import com.alrivio.core.uikit.view.UiKitAvatarView
import java.util.Date

/**
 * 房间排行榜 - 流水模式
 *
 * 功能：显示房间内排行榜数据，支持刷新和加载更多
 * 参数：
 * - room_id: 房间ID (String)
 *
 * 布局文件：res/layout/dialog_rank_list_room_transaction_flow.xml
 */
class RankListRoomTransactionFlowDialog : BaseBottomDialogFragment() {

    companion object

    // 视图绑定与 ViewModel
    private var mBinding: DialogRankListRoomTransactionFlowBinding? = null

    private var rankViewModel: RankListViewModel? = null

    // Adapter
    private var mListAdapter: RankListRoomTransactionFlowAdapter? = null

    // 房间ID
    private var roomId: String? = null

    // 数据回调
    private var dataUpdateListener: ((data: RankListRoomTransactionBean?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // roomId stays null if the "room_id" argument is missing, and it is passed to loadRank
        // unchanged.
        roomId = arguments?.getString("room_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new binding is inflated when the view is recreated, as the old one is released in
        // onDestroyView.
        if (mBinding == null) {
            mBinding = DialogRankListRoomTransactionFlowBinding.inflate(
                inflater,
                container,
                false
            )
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, a late LiveData post or refresh callback finds mBinding null, and the
        // binding methods skip their work.
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered first and initView runs before loadData, so the adapter
        // already exists when the first page is bound.
        initViewModelObserver()

        initView()

        // The first request is a refresh, so the first page replaces the list and fills the
        // header.
        loadData(true)
    }

    /**
     * 初始化ViewModel监听
     */
    private fun initViewModelObserver() {
        // 获取ViewModel实例
        if (rankViewModel == null) {
            // ViewModelProvider(this) scopes the ViewModel to this dialog fragment, so it survives
            // view recreation and is only fetched once.
            rankViewModel = ViewModelProvider(this).get(RankListViewModel::class.java)
        }

        // 观察排行榜数据更新，并切到主线程绑定
        rankViewModel?.roomTransactionLiveData?.observeSticky(false, viewLifecycleOwner, { data ->
            ThreadUtils.runOnMainDelayed {
                // Binding goes through ThreadUtils.runOnMainDelayed, so the view may already be
                // destroyed when it runs; onBindRankData tolerates that through its mBinding
                // check.
                onBindRankData(data)
            }
        })
    }

    /** 公开方法：数据更新回调 */
    fun setDataUpdateListener(listener: (data: RankListRoomTransactionBean?) -> Unit) {
        // Only one listener is kept, and a later call replaces it; it receives every bound page,
        // including null data.
        dataUpdateListener = listener
    }

    /** 公开方法：绑定排行数据 */
    fun onBindRankData(
        data: RankListRoomTransactionBean? = null,
    ) {
        mBinding?.let { binding ->
            val headerData = data?.headerItem
            // A missing page or total counts as 0.
            val totalValueShow: Long = data?.totalScore ?: 0L
            // Only totals strictly above 1000 are shortened, using float division: 1500 becomes
            // "1.5k", 2000 becomes "2.0k", and 1000 stays "1000".
            val totalValueShowStr: String = if (totalValueShow > 1000) {
                "${totalValueShow / 1000.0f}k"
            } else {
                totalValueShow.toString()
            }

            // 回调数据
            dataUpdateListener?.let { it(data) }

            // Load-more pages leave the header untouched, so the top three and the total shown
            // come from the last refresh page.
            if (headerData != null &&
                data != null &&
                data.isRefresh
            ) {
                bindHeader(headerData, totalValueShowStr)
            }
            // A null page is passed with isRefresh false, so it is handed to the adapter as an
            // append rather than a replace.
            mListAdapter?.updateList(
                list = data?.list,
                isRefresh = data?.isRefresh ?: false
            )

            bindBottomData(data?.self)

            // Both indicators are stopped whichever one started the request, because
            // onBindRankData does not know which gesture triggered it.
            binding.refreshLayout.stopRefreshAndLoadMore()

            // This must run after updateList so that itemCount reflects the page just applied.
            checkEmpty()
        }
    }

    override fun dismissAllowingStateLoss() {
        // The dismiss is skipped when the fragment is not added or has no fragment manager.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    /** 初始化弹窗属性、背景图、列表与刷新控件 */
    private fun initView() {
        // Without a context the whole setup is skipped, including adapter creation, so later pages
        // would update no list.
        val context = context ?: return

        // The window width is forced to match the parent, with content height, and a tap outside
        // closes the dialog.
        dialog?.let { dl ->
            dl.window?.let { wd ->
                wd.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            dl.setCanceledOnTouchOutside(true)
            dl.setCancelable(true)
        }

        mBinding?.let { binding ->
            // 设置 Image
            val imageLoader = ImageLoader
            imageLoader.loadResourceSized(
                binding.topImage,
                AvatarDefaults.topPlaceholder,
                dpToPx(360),
                dpToPx(240)
            )
            imageLoader.loadBackground(
                binding.refreshLayout,
                AvatarDefaults.backgroundRes,
                dpToPx(350),
                dpToPx(371)
            )

            // 初始化Adapter
            mListAdapter = RankListRoomTransactionFlowAdapter()
            val layoutManager = LinearLayoutManager(context)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = mListAdapter

            // 设置下拉刷新和上拉加载
            binding.refreshLayout.setListener(
                onRefresh = { loadData(true) },
                onLoadMore = { loadData(false) }
            )
            binding.refreshLayout.setLoadMoreEnable(true)

            // 初始化头部数据（使用默认数据）
            val defaultHeaderValue = RankHeaderRoomTransactionBean()
            // The header is drawn from a default bean with empty total text, so the slots have a
            // defined state before the first page arrives.
            bindHeader(defaultHeaderValue, "")
        }
    }

    /** 加载数据 */
    private fun loadData(isRefresh: Boolean) {
        // If the ViewModel is null this is a no-op, and the refresh indicator is never stopped.
        rankViewModel?.loadRank(
            roomId = roomId,
            isRefresh = isRefresh
        )
    }

    // ========================= 数据绑定 =========================

    /** Header绑定：三个Top用户 + 时间文字 */
    @SuppressLint("SetTextI18n")
    private fun bindHeader(
        headerData: RankHeaderRoomTransactionBean,
        totalValueShowStr: String?
    ) {
        mBinding?.let { binding ->
            val headerBinding = binding.header ?: return

            // This holds the formatted total from onBindRankData, for example "1.5k".
            headerBinding.textTen.text = totalValueShowStr

            // 绑定时间
            val currentTime = TimeUtils.currentTimeMillis()
            // The time comes from the device clock when the header is bound, not from the data, so
            // it shows when the list was last refreshed.
            val dateTime = DateTimeUtils.formatDate(Date(currentTime), "HH:mm")
            headerBinding.textEleven.text = LocaleManager.getFormattedString(RankTexts.headerFormat, dateTime)

            // For an empty slot the avatar is reset with a null URL and frame, and the texts
            // become INVISIBLE so they keep their layout space. The VIP icon is GONE instead.
            if (headerData.rank1 == null) {
                bindAvatar(headerBinding.flAvatar1, null, null)
                headerBinding.textThree.visibility = View.INVISIBLE
                headerBinding.imageFour.visibility = View.GONE
                headerBinding.textOne.visibility = View.INVISIBLE
                headerBinding.textTwo.visibility = View.INVISIBLE
            }
            if (headerData.rank2 == null) {
                bindAvatar(headerBinding.flAvatar2, null, null)
                headerBinding.textSix.visibility = View.INVISIBLE
                headerBinding.imageEight.visibility = View.GONE
                headerBinding.textFour.visibility = View.INVISIBLE
                headerBinding.textFive.visibility = View.INVISIBLE
            }
            if (headerData.rank3 == null) {
                bindAvatar(headerBinding.flAvatar3, null, null)
                headerBinding.textNine.visibility = View.INVISIBLE
                headerBinding.imageTwelve.visibility = View.GONE
                headerBinding.textSeven.visibility = View.INVISIBLE
                headerBinding.textEight.visibility = View.INVISIBLE
            }

            // 绑定第一名
            headerData.rank1?.let {
                bindAvatar(
                    headerBinding.flAvatar1,
                    it.avatar,
                    it.avatarFrame?.svgaName
                )

                val avatarVip = it.vip?.titleIcon
                // The VIP badge is loaded and shown only when titleIcon is not nullish; otherwise
                // it is removed from layout.
                if (!avatarVip.isNullish()) {
                    ImageLoader.loadUrlWithOptions(
                        view = headerBinding.imageFour,
                        url = avatarVip
                    )
                    headerBinding.imageFour.visibility = View.VISIBLE
                } else {
                    headerBinding.imageFour.visibility = View.GONE
                }

                headerBinding.textThree.text = it.nickname ?: ""
                headerBinding.textTwo.text = it.score.toString()

                headerBinding.flAvatar1.visibility = View.VISIBLE
                headerBinding.textThree.visibility = View.VISIBLE
                headerBinding.textOne.visibility = View.VISIBLE
                headerBinding.textTwo.visibility = View.VISIBLE
            }

            // 绑定第二名
            headerData.rank2?.let {
                bindAvatar(
                    headerBinding.flAvatar2,
                    it.avatar,
                    it.avatarFrame?.svgaName
                )

                val avatarVip = it.vip?.titleIcon
                if (!avatarVip.isNullish()) {
                    ImageLoader.loadUrlWithOptions(
                        view = headerBinding.imageEight,
                        url = avatarVip
                    )
                    headerBinding.imageEight.visibility = View.VISIBLE
                } else {
                    headerBinding.imageEight.visibility = View.GONE
                }

                headerBinding.textSix.text = it.nickname ?: ""
                headerBinding.textFive.text = it.score.toString()

                headerBinding.flAvatar2.visibility = View.VISIBLE
                headerBinding.textSix.visibility = View.VISIBLE
                headerBinding.textFour.visibility = View.VISIBLE
                headerBinding.textFive.visibility = View.VISIBLE
            }

            // 绑定第三名
            headerData.rank3?.let {
                bindAvatar(
                    headerBinding.flAvatar3,
                    it.avatar,
                    it.avatarFrame?.svgaName
                )

                val avatarVip = it.vip?.titleIcon
                if (!avatarVip.isNullish()) {
                    ImageLoader.loadUrlWithOptions(
                        view = headerBinding.imageTwelve,
                        url = avatarVip
                    )
                    headerBinding.imageTwelve.visibility = View.VISIBLE
                } else {
                    headerBinding.imageTwelve.visibility = View.GONE
                }

                headerBinding.textNine.text = it.nickname ?: ""
                headerBinding.textEight.text = it.score.toString()

                headerBinding.flAvatar3.visibility = View.VISIBLE
                headerBinding.textNine.visibility = View.VISIBLE
                headerBinding.textSeven.visibility = View.VISIBLE
                headerBinding.textEight.visibility = View.VISIBLE
            }
        }
    }

    /** 底部自身排名绑定：名次、头像、VIP图标、分数与提示文案 */
    @SuppressLint("SetTextI18n")
    private fun bindBottomData(
        item: RankItemRoomTransactionBean?
    ) {
        mBinding?.let { binding ->
            // 绑定名次
            binding.amountText.visibility = View.VISIBLE
            // A missing rank is shown as "-".
            binding.balanceText.text = item?.rank?.toString() ?: "-"

            // 绑定头像
            binding.flAvatar.visibility = View.VISIBLE
            bindAvatar(
                binding.flAvatar,
                item?.avatar,
                item?.avatarFrame?.svgaName
            )

            // 绑定头像VIP
            ImageLoader.loadUrlWithOptions(
                view = binding.bottomImage,
                url = item?.vip?.titleIcon
            )

            // API 24 and up use the flagged fromHtml, while older versions use the deprecated
            // one-argument form; both render the same score format, with a missing score shown as
            // 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.amountText.text =
                    Html.fromHtml(
                        LocaleManager.getFormattedString(RankTexts.scoreFormat, item?.score ?: 0L),
                        Html.FROM_HTML_MODE_LEGACY
                    )
            } else {
                @Suppress("DEPRECATION")
                binding.amountText.text = Html.fromHtml(
                    LocaleManager.getFormattedString(RankTexts.scoreFormat, item?.score ?: 0L)
                )
            }

            // A missing rank becomes -1, so a null item falls into the unranked branch below.
            val rankValue = item?.rank ?: -1L
            // For an unranked user, amountText is hidden again even though it was made visible at
            // the top of this method.
            if (rankValue <= 0) {
                // 未上榜：显示提示文案，隐藏分数
                binding.typeText.text = LocaleManager.getString2(RankTexts.rankEmpty)
                binding.typeText.visibility = View.VISIBLE
                binding.amountText.visibility = View.GONE
            } else if (rankValue == 1L) {
                // 第一名：显示分数，隐藏提示文案
                binding.amountText.visibility = View.VISIBLE
                binding.typeText.visibility = View.GONE
            } else {
                // 其他名次：显示分数及升级所需分数
                binding.amountText.visibility = View.VISIBLE
                // For other ranks the hint shows levelUpScore, defaulting to 0; rank 5 with
                // levelUpScore 300 shows the score plus the formatted 300.
                binding.typeText.text = LocaleManager.getFormattedString(RankTexts.levelUpFormat, item?.levelUpScore ?: 0L)
                binding.typeText.visibility = View.VISIBLE
            }
        }
    }

    /** 列表空态检测：List为空显示提示文本，否则显示RecyclerView */
    private fun checkEmpty() {
        // timeText is used as the empty-state text here. A null adapter counts as zero items, so
        // it shows the empty state.
        mBinding?.let { binding ->
            if ((mListAdapter?.itemCount ?: 0) <= 0) {
                binding.timeText.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.timeText.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
    }

    /** 头像加载：带SVGA头像框 */
    private fun bindAvatar(
        avatarView: UiKitAvatarView,
        avatar: String?,
        svgaName: String?
    ) {
        // Without a context the avatar view is left as it was.
        val context = context ?: return

        avatarView.setPadding(dpToPx(1), dpToPx(0))
        avatarView.setMargin(dpToPx(6), dpToPx(0))
        avatarView.setStaticAvatarBorder()

        var svgaUrl: String? = null
        // The frame path is resolved only when a frame name exists; a null name leaves svgaUrl
        // null, so the avatar is shown without a frame.
        if (svgaName != null) {
            svgaUrl = GiftResourceUtil.getSvgaPath(context, svgaName)
        }

        // The default resource is set before showAvatarWithPath. Empty top-three slots reach this
        // method with a null avatar and frame.
        avatarView.setDefaultRes(AvatarDefaults.defaultAvatarRes)
        avatarView.showAvatarWithPath(avatar, svgaUrl)
    }
}
