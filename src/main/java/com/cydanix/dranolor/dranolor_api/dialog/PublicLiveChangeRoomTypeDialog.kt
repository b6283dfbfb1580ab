/*
 * Lets the user change the current room's type, category and sub tags in a bottom dialog and sends
 * the result to the server. onCreate takes the room's existing card as the old info. onCreateView
 * then loads the type tabs, and picking a type loads its categories, which are cached per type id.
 * The selected category then drives the sub tag rows. The confirm button runs createPublicLive,
 * which validates the input, may ask for confirmation when the mode or type changes, and then
 * calls submit. Selection is kept as selected flags on the beans themselves, so the adapters,
 * validation, change detection and the request body all read the same objects.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.client.NetworkManager

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.text.isNullish
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.adapter.PublicLiveSingleTextAdapter
import com.cydanix.dranolor.dranolor_api.adapter.PublicLiveSubCategoryAdapter
import com.cydanix.dranolor.dranolor_api.adapter.PublicLiveTypeCategoryAdapter
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogChangeRoomTypeBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.request
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import com.alrivio.feature.config.bean.IdAndName
import com.alrivio.feature.config.bean.PublicLiveCategoryBean
import com.alrivio.feature.config.bean.PublicLiveSubTagBean
import com.alrivio.feature.config.bean.Scene

class PublicLiveChangeRoomTypeDialog : BaseBottomDialogFragment() {
    private var mBinding: PublicLiveDialogChangeRoomTypeBinding? = null
    private var mCurrentCategory: PublicLiveCategoryBean? = null
    /**
     * Categories per tag type id, stored after each successful fetch. The cached beans keep the
     * selected flags set on them, so going back to a type brings back the earlier picks.
     */
    private var mCategoryMap: HashMap<Int, List<PublicLiveCategoryBean>> = hashMapOf()

    /**
     * The type id currently shown. onCreate seeds it from the old card, and each
     * initSecondCategory call overwrites it; that call also uses it to drop responses for a type
     * that is no longer chosen.
     */
    private var mTagTypeId: Int? = null
    /**
     * The room's existing card, or null when the room has none. When it is null, the mode, type
     * and restore logic is skipped.
     */
    private var mOldInfo: PublicLiveCategoryBean? = null

    /**
     * Inflates one row for a sub tag group, titled with its show_name, and appends it to llSubTag.
     * Callers must clear the container first, or rows are duplicated.
     */
    private fun addSubTag(bean: PublicLiveSubTagBean) {
        context?.let { context ->
            val view = LayoutInflater.from(context).inflate(LiveResourceIds.public_live_item_change_room_type_sub_tag_name, null)
            mBinding?.llSubTag?.addView(view)

            val tvName:TextView = view.findViewById(ViewIds2.tv_name)
            val recyclerView: RecyclerView = view.findViewById(ViewIds2.recycler_view)

            // Preselects the first tag when none is flagged: tags [A, B] with neither selected
            // become A selected. Because the flag is set on the bean, createPublicLive counts it
            // as a choice. An empty or null tag list stays unselected.
            if(bean.tags?.any{it.selected==true} != true) {
                bean.tags?.firstOrNull()?.selected = true
            }

            tvName.text = bean.show_name
            tvName.setTextColor(Color.parseColor("#666666"))

            // multi_num falls back to 1 when the group gives none.
            val adapter = PublicLiveSingleTextAdapter(context, bean.tags as? MutableList<IdAndName>, bean.multi_num ?: 1, true)

            recyclerView.layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            recyclerView.adapter = adapter

            adapter.setItemListener { }
        }
    }

    /**
     * 创建友开
     */
    private fun createPublicLive() {
        //数据校验
        LiveEventReporter.reportElementClick("public_audio","save_room_information")

        // The title is read from the shared room state, not from this dialog.
        val liveRoom = DranoLorState.currentRoom

        //语音房title在弹窗没填就不让点完成
        if (liveRoom?.title_theme.isNullish()) {
            ToastUtils.showToast(LocaleManager.getString2(StringRes2.title_empty_tip))
            return
        }

        //没选主标签
        if (mCurrentCategory == null) {
            ToastUtils.showToast(LocaleManager.getString2(StringRes2.select_category_tip))
            return
        }

        val tagIds = arrayListOf<Int>() //友开副标签ids

        //副标签 不让下一步
        var error = ""

        // Walks the groups in order and stops at the first group with no selected tag, so only
        // that group's name goes into the message. return@lit leaves the run block, which ends the
        // whole loop.
        if (mCurrentCategory?.sub_tags != null) {
            run lit@ {
                mCurrentCategory?.sub_tags?.forEach {
                    var isSelected = false
                    it.tags?.forEach { idAndName ->
                        if (idAndName?.selected == true) {
                            tagIds.add(idAndName.id ?: 0)
                            isSelected = true
                        }
                    }
                    if (isSelected == false) {
                        error = LocaleManager.getFormattedString(StringRes2.select_sub_tag_tip, it.show_name)
                        return@lit
                    }
                }
            }
        }

        if (error.isNullish() == false) {
            ToastUtils.showToast(error)
            return
        }

        //切换模式时，若有其他人在麦上则先确认
        val oldInfoMode = mOldInfo?.mode
        // A mode change needs confirmation only when someone other than the current user is on a
        // mic. Otherwise the code falls through to the type check.
        if (mOldInfo != null && oldInfoMode != mCurrentCategory?.mode) {
            val roomInfo = DranoLorState.currentRoom
            if (roomInfo != null) {
                val member = roomInfo?.member_list?.firstOrNull {
                    it.isInMic() && it.id != AuthManager.getUserId()
                }
                if (member != null) {
                    showChangeToTwoRoomDialog(mCurrentCategory?.mode)
                    return
                }
            }
        }

        //修改的时候 已有信息 和 选中信息不相等
        if (mOldInfo != null && mTagTypeId != mOldInfo?.tag_type_id) {
            val oldTagId = mOldInfo?.tag_type_id
            //原分类类型为 -1 时需确认
            if (oldTagId == -1 && mTagTypeId != -1) {
                showChangeDialog()
                return
            }
        }
        submit()
    }

    /**
     * Shows the category grid for one type's list. The current category is the first flagged bean;
     * when none is flagged it is null, and initSubTag then leaves llSubTag as it is.
     */
    private fun initCategory(scene_list: List<PublicLiveCategoryBean>?) {
        mBinding?.categoryLayout?.visibility = View.VISIBLE
        mCurrentCategory = scene_list?.firstOrNull { it.selected == true }
        initSubTag()

        mBinding?.rvCategory?.layoutManager = GridLayoutManager(context, 4)

        val adapter = context?.let {
            PublicLiveSubCategoryAdapter(it, scene_list as? MutableList<PublicLiveCategoryBean>)
        }

        mBinding?.rvCategory?.adapter = adapter

        // Tapping a category makes it the current one and rebuilds its sub tag rows.
        adapter?.setItemListener { adapter, bean, position ->
            mCurrentCategory = bean
            initSubTag()
        }
    }

    /**
     * 友开标签
     */
    private fun initFirstCategory() = NetworkManager.createService(DranoLorApi::class.java)
        .getSceneTabs().request {
            // Flags the tab whose type id matches mTagTypeId, then shows all tabs as a horizontal
            // list.
            setOnSuccess { call, scene ->
                //选中当前分类类型
                scene?.scene_list?.firstOrNull { it.tag_type_id == mTagTypeId }?.selected = true

                mBinding?.rvType?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                val adapter = context?.let {
                    PublicLiveTypeCategoryAdapter(it, scene?.scene_list as? MutableList<Scene>)
                }
                mBinding?.rvType?.adapter = adapter
                // A tap leaves exactly one tab flagged, clears the sub tag rows and loads that
                // type's categories.
                adapter?.setOnItemClickListener { bean, position ->
                    scene?.scene_list?.forEach { it.selected = false }
                    bean?.selected = true
                    notifyDataSetChanged()

                    removeSubTag()
                    initSecondCategory(bean?.tag_type_id ?: 0)
                }

                //修改信息的时候要显示已有信息
                if (mTagTypeId != null) {
                    if (scene?.scene_list?.find { it.tag_type_id == mTagTypeId } != null) {
                        initSecondCategory(mTagTypeId ?: 0, true)
                    }
                }
            }
        }

    private fun initListeners() {
        //关闭
        mBinding?.ivClose?.setOnClickListener {
            // Closing with unsaved edits asks first; otherwise the dialog closes at once.
            if (true == isEditInfo()) {
                showTipDialog()
            } else dismissAllowingStateLoss()
        }
        //创建友开
        mBinding?.btnConfirm?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                createPublicLive()
            }
        })
    }

    /**
     * Reports unsaved edits. It returns true when the category tag_id differs from the old one, or
     * when the set of selected sub tag ids differs from the old card's ids. Every old tag counts
     * as chosen, which matches submit sending only selected tags. For example, old ids {4, 7} and
     * selected {4, 9} have equal sizes, but 9 is missing, so the result is true. Missing ids count
     * as 0.
     */
    private fun isEditInfo(): Boolean {
        //判断改标签
        if (mCurrentCategory?.tag_id == mOldInfo?.tag_id) {
            val newSet = hashSetOf<Int>()
            mCurrentCategory?.sub_tags?.forEach {
                it.tags?.forEach { it_sub ->
                    if (true == it_sub?.selected) {
                        newSet.add(it_sub.id ?: 0)
                    }
                }
            }

            val oldSet = hashSetOf<Int>()
            mOldInfo?.sub_tags?.forEach {
                it.tags?.forEach {
                    oldSet.add(it?.id ?: 0)
                }
            }
            var change = false
            // Equal sizes, with every new id found in the old set, means the two sets are equal.
            if (newSet.size == oldSet.size) {
                newSet.forEach {
                    if (false == oldSet.contains(it)) {
                        change = true
                        return@forEach
                    }
                }
            } else change = true

            if (true == change) {
                return true
            }
        } else return true
        return false
    }

    /**
     * 获取二级标签
     */
    private fun initSecondCategory(tagTypeId: Int, needSetOldInfo: Boolean = false) {
        // The type is set first so that a later response for another type is ignored.
        mTagTypeId = tagTypeId

        val list = mCategoryMap.get(tagTypeId)
        // An empty cached list is treated like a miss and fetched again.
        if (list.isNullOrEmpty()) {
            NetworkManager.createService(DranoLorApi::class.java)
                .getFillCardCategories(tagTypeId).request {
                    setOnSuccess { call, bean ->
                        if (mTagTypeId != tagTypeId) return@setOnSuccess
                        // Categories are shown in ascending rank order.
                        val data = bean?.sortedBy { it.rank }
                        if (true == needSetOldInfo) {
                            // setOldInfo must run before initCategory: it flags the old category,
                            // which initCategory then picks as the current one.
                            setOldInfo(data)
                        }
                        initCategory(data)
                        if (data != null) {
                            mCategoryMap.put(tagTypeId, data)
                        }
                    }
                }
        } else {
            initCategory(mCategoryMap.get(tagTypeId))
        }
    }

    /**
     * Rebuilds all sub tag rows for the current category. With no current category it returns
     * before clearing anything.
     */
    private fun initSubTag() {
        if (mCurrentCategory == null) return

        mBinding?.llSubTag?.removeAllViews()

        mCurrentCategory?.sub_tags?.forEach { addSubTag(it) }
    }

    private fun removeSubTag() {
        mBinding?.llSubTag?.removeAllViews()
    }

    /**
     * 设置已有信息
     */
    private fun setOldInfo(scene_list: List<PublicLiveCategoryBean>?) {
        // Finds the category whose tag_id equals the old one, then flags it and every tag whose id
        // appears in the old card. If no category matches, the current category becomes null.
        if (mOldInfo != null) {
            var newInfo = scene_list?.firstOrNull {
                it.tag_id == mOldInfo?.tag_id
            }

            var selectedIds = hashSetOf<Int>()

            mOldInfo?.sub_tags?.forEach { it_sub ->
                it_sub.tags?.forEach {
                    selectedIds.add(it?.id ?: 0)
                }
            }

            if (newInfo != null) {
                newInfo?.sub_tags?.forEach {
                    it.tags?.forEach { it_sub ->
                        if (selectedIds.contains(it_sub?.id)) {
                            it_sub?.selected = true
                        }
                    }
                }
                newInfo?.selected = true
            }

            mCurrentCategory = newInfo
            initSubTag()
        }
    }

    /**
     * 放弃编辑信息
     */
    private fun showTipDialog() {
        // Give up closes without saving; save goes through the full createPublicLive checks.
        val content = LocaleManager.getString2(StringRes2.give_up_edit_tip)

        DranoLorRoomCommonDialog.newInstance()
            .setContent(content)
            .setLeftText(LocaleManager.getString2(StringRes2.give_up))
            .setRightText(LocaleManager.getString2(StringRes2.save))
            .setLeftListener {
                dismissAllowingStateLoss()
            }
            .setRightListener {
                // createPublicLive runs all checks and may show a toast or a further
                // confirmation; the dialog closes once the submission succeeds.
                createPublicLive()
            }
            .show(childFragmentManager, "DranoLorRoomCommonDialog")
    }

    /**
     * 修改房间模式校验
     */
    private fun showChangeToTwoRoomDialog(mode: Int?) {
        // Mode 21 has its own name string; every other mode shares one.
        val modeName = if (mode == 21) LocaleManager.getString2(StringRes2.mode_21_name) else LocaleManager.getString2(StringRes2.mode_other_name)
        val dialog = hintDialog {
            setTitle(
                LocaleManager.getFormattedString(
                    StringRes2.change_mode_tip,
                    DranoLorState.currentRoom?.title_theme,
                    modeName
                )
            )
            // Confirming submits straight away, so this path skips the -1 type check in
            // createPublicLive.
            setPositiveButton(
                LocaleManager.getString2(StringRes2.confirm),
                fun() {
                    dismissAllowingStateLoss()
                    submit()
                })
            setNegativeButton(
                LocaleManager.getString2(StringRes2.cancel)
            ) { dismissAllowingStateLoss() }
        }
        NavigationManager.showDialog(dialog)
    }

    /**
     * Asks for confirmation before leaving the -1 type; confirming submits.
     */
    private fun showChangeDialog() {
        val title = LocaleManager.getString2(StringRes2.change_type_title)
        val description = LocaleManager.getString2(StringRes2.change_type_content)
        DranoLorRoomCommonDialog.newInstance()
            .setTitle(title)
            .setContent(description)
            .setLeftText(LocaleManager.getString2(StringRes2.cancel))
            .setRightText(LocaleManager.getString2(StringRes2.confirm))
            .setLeftListener {
                dismissAllowingStateLoss()
            }
            .setRightListener {
                dismissAllowingStateLoss()
                submit()
            }
            .show(childFragmentManager, "DranoLorRoomCommonDialog")
    }

    /**
     * 提交房间创建或修改
     */
    private fun submit() {
        NetworkManager.createService(DranoLorApi::class.java).editRoom(
            PublicLiveEditBody().apply {
                // A room id that is not a plain integer is sent as null.
                room_id = DranoLorState.currentRoom?.id?.toIntOrNull()
                title_theme = DranoLorState.currentRoom?.title_theme
                // card_info is built from copy() of the current category: each group's tags are
                // cut down to the selected ones, and the type id is set to mTagTypeId.
                card_info = mCurrentCategory?.copy()?.apply {
                    sub_tags?.forEach {
                        it.tags = it.tags?.filter { it1 -> it1?.selected == true }
                    }
                    tag_type_id = mTagTypeId
                    // A mode outside DranoLorRoom.getSupportModes() is sent as null instead of
                    // its raw value.
                    mode = if (DranoLorRoom.getSupportModes().contains(mode)) mode else null
                }
            }
        ).request {
            // Only success closes the dialog. Errors and failures are just reported and leave the
            // dialog open for another try.
            setOnSuccess { call, mafia ->
                dismissAllowingStateLoss()
                TrackingReporter.reportApiRoomTypeChange(mCurrentCategory?.mode, true)
            }
            setOnError { call, error ->
                TrackingReporter.reportApiRoomTypeChange(mCurrentCategory?.mode, false, error?.error ?: "")
            }
            setOnFailure { call, t ->
                TrackingReporter.reportApiRoomTypeChange(mCurrentCategory?.mode, false, "$t")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the old card before the view is built, because the type fetch in onCreateView
        // depends on mTagTypeId.
        mOldInfo = DranoLorState.currentRoom?.ext?.game_card
        if (mOldInfo != null) {
            mTagTypeId = mOldInfo?.tag_type_id
        }

        LiveEventReporter.reportElementClick("public_audio","edit_room_information")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Router.inject(this)
        // The binding outlives view recreation. This guard keeps the tabs from being fetched again
        // and the listeners from being set twice.
        if (mBinding == null) {
            mBinding = PublicLiveDialogChangeRoomTypeBinding.inflate(inflater, container, false)
            initFirstCategory()
            initListeners()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Not cancelable, so back presses and outside taps do not close it. Closing is left to the
        // close icon, the confirmation dialogs and a successful submit.
        dialog?.setCancelable(false)
    }

    companion object {
        fun newInstance() = PublicLiveChangeRoomTypeDialog()
    }
}
