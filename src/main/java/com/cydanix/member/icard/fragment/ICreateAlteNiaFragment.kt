/*
 * Shows a screen for creating or editing one interest card and sends the user's choices to an
 * AlteNiaPresenter. The fragment asks the presenter to load the card for the current member and
 * tag. The presenter answers through the AlteNiaView callbacks, which store the card and fill two
 * RecyclerViews: a vertical settings list and a horizontal picture list. Every list item gets the
 * same CardInfo object, so edits made in the items land in createAlteNia. Saving checks the
 * required fields for some card ids before calling the presenter. Leaving compares the card's JSON
 * with a snapshot taken at load time.
 */
package com.cydanix.member.icard.fragment

import app.altenia.ui.AreaCardAdapter
import app.altenia.ui.AlteNiaAdapter
import app.altenia.ui.PictureAdapter
import app.altenia.ui.PictureDeleteAdapter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import com.cydanix.member.icard.adapter.ICardInfoDoubleType
import com.cydanix.member.icard.bean.CardInfo
import com.cydanix.member.icard.bean.ICreateAlteNiaListBean
import com.cydanix.member.icard.bean.Picture
import com.cydanix.member.icard.databinding.ICardLayoutFragmentCreateBinding
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.component.ButtonDialogApi
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.UiKitLoadingView
import com.alrivio.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import app.image2.ImageLoader
import altenia.AlteNiaView
import app.util5.JsonUtils
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.lanlenex.AlteNiaPresenter
import app.ui.recycler.RecyclerItem
import app.altenia.AppStrings
import res.DrawableIds
import app.router2.Router
import app.text.isNullish
import app.common2.ToastUtils
import app.analytics.track.EventTracker

/**
 * 功能：创建兴趣卡界面
 */
class ICreateAlteNiaFragment : BaseFragment(), AlteNiaView {

    companion object {
        // tagId 兴趣卡类型
        const val BUNDLE_KEY_INTEREST_CARD = "bundle_key_tag_id"
        // roomId 不为0  来兴趣卡为房间业务
        // roomId 为0 来兴趣卡为个人中心业务
        const val BUNDLE_KEY_ROOM_ID = "bundle_key_room_id"

        /**
         * 实例化创建兴趣卡Fragment
         * @param roomId 为0或null 来兴趣卡为个人中心业务，否则来兴趣卡为房间业务
         */
        fun newInstance(tag_id: Int?, roomId: Int? = 0): ICreateAlteNiaFragment {
            val bundle = Bundle()
            bundle.putInt(BUNDLE_KEY_INTEREST_CARD, tag_id ?: 0)
            bundle.putInt(BUNDLE_KEY_ROOM_ID, roomId ?: 0)
            return ICreateAlteNiaFragment().apply { arguments = bundle }
        }
    }

    /**
     * Kept across view recreation, so the layout is inflated and filled only once for this
     * fragment instance.
     */
    private var mBinding: ICardLayoutFragmentCreateBinding? = null
    private var contentInfoAdapter: UiKitRecyclerViewAdapter? = null
    private var contentImageAdapter: UiKitRecyclerViewAdapter? = null
    var mPresenter: AlteNiaPresenter? = null

    /**
     * 兴趣卡设置数据（最上层）
     */
    var alteNiaList: List<ICreateAlteNiaListBean>? = null

    /**
     * 兴趣卡图片数据（最下层）
     */
    var pictureList: List<Picture>? = null

    /**
     * JSON snapshot of the card as the presenter delivered it, taken before any edits. The back
     * button compares against it, and isCreateCardOperate reads it.
     */
    private var rawJsonStr: String? = null

    /**
     * 兴趣卡信息（所有（初始值+后台改变值）数据存放）
     */
    internal var createAlteNia: CardInfo? = null

    /**
     * tagId 兴趣卡类型
     */
    private var tagId: Int? = null

    /**
     * 0 代表来自个人中心，否则来自房间
     */
    private var roomId: Int? = null

    /**
     * Set from the presenter's callback and passed back unchanged to saveCardInfo.
     */
    private var cardType: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // tagId stays null when the argument is absent; sensorClick then uses an empty suffix.
        // roomId always ends up non-null here, defaulting to 0.
        if (arguments?.containsKey(BUNDLE_KEY_INTEREST_CARD) == true) {
            tagId = arguments?.getInt(BUNDLE_KEY_INTEREST_CARD)
        }
        roomId = arguments?.getInt(BUNDLE_KEY_ROOM_ID) ?: 0
        // The presenter gets this fragment as its view, so its results come back through the
        // AlteNiaView overrides below.
        mPresenter = AlteNiaPresenter(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // 解决弹键盘挤压view布局
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // initData and initView run only on the first inflate, so the load request and the
        // adapters are created once. Listeners are set on every call because the views may be
        // bound again.
        if (mBinding == null) {
            mBinding = ICardLayoutFragmentCreateBinding.inflate(inflater, container, false)
            initData()
            initView()
        }
        initListeners()
        return mBinding?.root
    }

    /**
     * 初始化事件
     */
    private fun initListeners() {
        mBinding?.titleBar?.getLeftImage()?.setOnClickListener {
            val json = JsonUtils.toJson(createAlteNia)
            // rawJsonStr is the JSON snapshot taken when the card was loaded. If the current card
            // serializes to the same string, nothing was edited and the page closes without
            // asking. Any change to createAlteNia makes the strings differ and shows the exit
            // prompt instead.
            if (rawJsonStr == json) {
                NavigationManager.popToRoot()
            } else {
                // 退出弹框
                NavigationManager.showDialog(hintDialog(builder = ICreateAlteNiaFragment.ExitDialogBuilder))
            }
        }

        // Tapping the first text validates and then saves or creates the card.
        mBinding?.firstText?.setOnClickListener {
            checkSaveCardInfo()
        }

        mBinding?.secondImage?.setOnClickListener {
            // 删除弹框
            sensorClick("delete_")
            NavigationManager.showDialog(hintDialog(builder = DeleteDialogBuilder(this)))
        }

    }

    /**
     * 初始化View
     */
    private fun initView() {
        mBinding?.let {
            // 中间标题
            it.titleBar.getMiddleTitle()?.text = LocaleManager.getString(AppStrings.createCardTitle)
            it.titleBar.getLeftImage()?.setImageResource(DrawableIds.iconBack)
            // 第一层数据列表 兴趣卡设置
            val double = "double"
            val edit = "edit"
            it.firstList.layoutManager = LinearLayoutManager(requireContext())
            contentInfoAdapter = object : UiKitRecyclerViewAdapter(requireContext()) {
                // Chooses the item kind from the bean's itemType. "double" and "edit" get their
                // own items, and anything else gets AreaCardAdapter, including a null bean for an
                // out-of-range position. Each item receives the createAlteNia reference current
                // when the item is built.
                override fun findItemType(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
                    val bean = alteNiaList?.getOrNull(position)
                    return when (bean?.itemType) {
                        double -> ICardInfoDoubleType(requireContext(), bean, createAlteNia)
                        edit -> AlteNiaAdapter(bean, createAlteNia)
                        else -> AreaCardAdapter(requireContext(), bean, createAlteNia)
                    }
                }

            }
            it.firstList.adapter = contentInfoAdapter
            // 第二层数据列表 图片设置
            it.secondList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            contentImageAdapter = object : UiKitRecyclerViewAdapter(requireContext()) {
                override fun findItemType(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
                    // 第二层数据列表 (不为空代表有数据，为空代表初始数据（+号占位）)
                    val data = pictureList?.getOrNull(position)
                    // A picture gets the deletable item only when it has a URL and risk_status is
                    // not 2. An entry with url "a.jpg" and risk_status 2, an empty URL, or a
                    // missing entry all fall through to PictureAdapter, the add/placeholder item.
                    if (!TextUtils.isEmpty(data?.url) && data?.risk_status != 2) {
                        return PictureDeleteAdapter(
                            data,
                            createAlteNia?.card_id, mPresenter
                        )
                    }
                    // PictureAdapter also gets the fragment manager and this fragment, which the
                    // deletable item does not.
                    return PictureAdapter(
                        requireContext(),
                        fragmentManager,
                        createAlteNia?.card_id,
                        data,
                        mPresenter, this@ICreateAlteNiaFragment
                    )
                }
            }
            it.secondList.adapter = contentImageAdapter
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // member中心拿到用户数据
        val member: Member? = AuthManager.getMemberManager().getMember()
        // The member id may be null if no member is stored; it is passed through as is.
        mPresenter?.loadAlteNia(member?.id, tagId)
    }

    // 退出确认按钮
    private object ExitConfirmAction : () -> Unit {
        override fun invoke() {
            NavigationManager.popToRoot()
        }
    }

    // 退出取消按钮
    private object ExitCancelAction : () -> Unit {
        override fun invoke() {}
    }

    // 退出创建兴趣卡弹框
    private object ExitDialogBuilder : (ButtonDialogApi) -> Unit {
        override fun invoke(hintDialog: ButtonDialogApi) {
            hintDialog.setTitle(LocaleManager.getString(AppStrings.exitDialogTitle).toString())
            hintDialog.setPositiveButton(LocaleManager.getString(AppStrings.exitDialogConfirm).toString(), ExitConfirmAction)
            hintDialog.setNegativeButton(LocaleManager.getString(AppStrings.exitDialogCancel).toString(), ExitCancelAction)
        }
    }


    // 删除兴趣卡
    private class DeleteConfirmAction(private val fragment: ICreateAlteNiaFragment) :
        () -> Unit {
        override fun invoke() {
            fragment.mPresenter?.deleteCardInfo(fragment.createAlteNia?.card_id)
        }
    }

    // 删除取消按钮
    private object DeleteCancelAction : () -> Unit {
        override fun invoke() {}
    }

    /**
     * Unlike ExitDialogBuilder, this is a class rather than an object, because the confirm action
     * needs a fragment reference.
     */
    private class DeleteDialogBuilder(private val fragment: ICreateAlteNiaFragment) :
        (ButtonDialogApi) -> Unit {
        override fun invoke(hintDialog: ButtonDialogApi) {
            hintDialog.setTitle(LocaleManager.getString(AppStrings.deleteDialogTitle).toString())
            hintDialog.setPositiveButton(
                LocaleManager.getString(AppStrings.deleteDialogConfirm).toString(),
                DeleteConfirmAction(fragment)
            )
            hintDialog.setNegativeButton(LocaleManager.getString(AppStrings.deleteDialogCancel).toString(), DeleteCancelAction)
        }
    }

    /**
     * 保存或创建兴趣卡
     */
    private fun checkSaveCardInfo() {
        // Nothing happens if no card has loaded. The returns inside this inline let leave
        // checkSaveCardInfo itself, so a failed check shows a toast and skips both tracking and
        // saving.
        createAlteNia?.let { cardInfo ->
            when (cardInfo.card_id) {
                // Cards 547, 548, 585 and 586 need both an area and a grading. The area is checked
                // first: for card 547 with fixed_area "X" and an empty fixed_grading, only the
                // grading toast appears. Card ids not listed skip validation.
                547, 548, 585, 586 -> {
                    if (TextUtils.isEmpty(cardInfo.fixed_area)) {
                        ToastUtils.showTextToast(
                            LocaleManager.getString(AppStrings.areaRequired).toString()
                        )
                        return
                    } else if (cardInfo.fixed_grading.isNullOrEmpty()) {
                        ToastUtils.showTextToast(
                            LocaleManager.getString(AppStrings.gradingRequired).toString()
                        )
                        return
                    }
                }
                549, 550 -> {
                    if (TextUtils.isEmpty(cardInfo.fixed_area)) {
                        ToastUtils.showTextToast(
                            LocaleManager.getString(AppStrings.areaRequired).toString()
                        )
                        return
                    }
                }
                551 -> {
                    if (cardInfo.fixed_grading.isNullOrEmpty()) {
                        ToastUtils.showTextToast(
                            LocaleManager.getString(AppStrings.gradingRequired).toString()
                        )
                        return
                    }
                }
            }
            // The add/edit choice is based on the card as loaded, not on the current edits.
            if (isCreateCardOperate()) {
                sensorClick("add_")
            } else {
                sensorClick("edit_")
            }
            mPresenter?.saveCardInfo(cardType, roomId, cardInfo)
        }
    }

    /**
     * 上报兴趣卡点击事件
     */
    private fun sensorClick(action: String) {
        // A null roomId would also give "public_audio", but onCreate always sets a value.
        val lType =
            if (roomId == 0) "personal_page" else "public_audio"
        // The suffix comes from tagId, not from the card's card_id. With action "add_", roomId 0
        // and tagId 585, the event is ("personal_page", "add_interest_card_lol"). An unlisted or
        // null tagId gives "add_interest_card".
        val kingstarType = when (tagId) {
            547 -> "_wz"
            548 -> "_hp"
            549 -> "_ys"
            550 -> "_gy"
            551 -> "_dw"
            585 -> "_lol"
            586 -> "_jcc"
            else -> ""
        }
        EventTracker.trackClick(lType, "${action}interest_card$kingstarType")
    }

    /**
     * 判断是修改还是创建 true 是创建兴趣卡操作
     */
    private fun isCreateCardOperate(): Boolean {
        // Parses the load-time snapshot. The card counts as newly created when its required fields
        // were missing at load. A loaded 549 with an empty fixed_area gives true, and a loaded 551
        // with a grading gives false. Other or missing card ids count as an edit.
        val info = JsonUtils.fromJson(rawJsonStr, CardInfo::class.java)
        return when (info?.card_id) {
            547, 548, 585, 586 -> TextUtils.isEmpty(info?.fixed_area) || info?.fixed_grading.isNullOrEmpty()
            549, 550 -> TextUtils.isEmpty(info?.fixed_area)
            551 -> info?.fixed_grading.isNullOrEmpty()
            else -> false
        }
    }

    /**
     * 填充兴趣卡详情
     */
    override fun updateAlteNiaInfoView(createAlteNia: CardInfo?, cardType: Int?) {
        // The snapshot must be taken here, when data arrives, so later edits to the shared
        // CardInfo make the back-button comparison differ.
        rawJsonStr = JsonUtils.toJson(createAlteNia)
        this.createAlteNia = createAlteNia
        this.cardType = cardType
        // 兴趣卡设置数据（最上层）
        this.alteNiaList = createAlteNia?.alteNiaList
        // 兴趣卡图片数据（最下层）
        this.pictureList = createAlteNia?.alteNiaPictureList
        // The fields above are stored even when there is no binding; only the display steps are
        // skipped.
        mBinding?.let {
            // Color.parseColor expects a color string such as "#RRGGBB". The fixed purple is used
            // only when edit_bak_color is nullish.
            if (!createAlteNia?.edit_bak_color.isNullish()) {
                it.firstLinear.setBackgroundColor(Color.parseColor(createAlteNia?.edit_bak_color))
            } else {
                it.firstLinear.setBackgroundColor(Color.parseColor("#B241FF"))
            }
            ImageLoader.loadUrl(it.firstImage, createAlteNia?.edit_logo)
            ImageLoader.loadUrl(it.thirdImage, createAlteNia?.edit_icon)

            // 第一层数据列表 兴趣卡设置
            this.alteNiaList?.let {
                // The loaded beans are appended to the adapter's list, and then the whole list is
                // redrawn.
                this.contentInfoAdapter?.dataList?.addAll(it)
            }
            this.contentInfoAdapter?.notifyDataSetChanged()
            // 第二层数据列表 图片设置
            this.pictureList?.let {
                this.contentImageAdapter?.dataList?.addAll(it)
            }
            this.contentImageAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 更新兴趣卡图片
     */
    override fun updateAlteNiaImageView(picture: Picture?) {
        // The picture argument is not read; the whole image list is rebuilt from the adapter's
        // current data, so each position picks its item kind again.
        contentImageAdapter?.notifyDataSetChanged()
    }

    /**
     * 保存兴趣卡成功
     */
    override fun saveCardInfoSuccess() {
        ToastUtils.showTextToast(LocaleManager.getString(AppStrings.saveSuccess).toString())
        // The page is closed first, then the route "/refresh/local/info" is opened.
        NavigationManager.popToRoot()
        Router.navigate("/refresh/local/info")
    }

    /**
     * 删除兴趣卡成功
     */
    override fun deleteCardInfoSuccess() {
        ToastUtils.showTextToast(LocaleManager.getString(AppStrings.deleteSuccess).toString())
        // Unlike a save, a delete only shows a toast and closes the page, with no refresh route.
        NavigationManager.popToRoot()
    }

    /**
     * 显示loading页面
     */
    override fun showLoading() {
        // Does nothing before the view has been inflated.
        mBinding?.loadingView?.show()
    }

    /**
     * 隐藏loading页面
     */
    override fun hideLoading() {
        mBinding?.loadingView?.hide()
    }

}
