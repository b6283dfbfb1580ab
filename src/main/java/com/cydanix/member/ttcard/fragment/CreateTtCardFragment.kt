/*
 * Lets the user edit one tag card. The card is read from the fragment arguments, and its type
 * picks the background, the titles, which dialogs open and the tracking names. First-level tags
 * come from a list dialog fed by fetchTagsByType. For the constellation type they come instead
 * from the birthday dialog, whose result is saved through updateInfo. Second-level tags come from
 * fetchTagSubsets, keyed by the chosen first level. mFirstSelectedTags and mSubSelectedTags hold
 * the chosen tag objects, the two adapters hold only the names on screen, and replacing the first
 * level empties the second. The done button sends the type, the saying and the second-level ids,
 * then pops to root.
 */
package com.cydanix.member.ttcard.fragment

import res.AppStrings
import res.BgResources
import app.analytics.track.EventTracker
import app.analytics.track.RequestBodies
import app.auth5.AuthManager
import app.client.NetworkManager
import app.codes.CodeMap
import app.common2.AppState
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import app.locale2.LocaleManager
import app.member.tag.TtCardApi
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import birthday2.BirthdayUtils
import com.google.android.material.internal.TextWatcherAdapter
import com.cydanix.member.ttcard.adapter.TtCardSingleLineTagAdapter
import com.cydanix.member.ttcard.bean.TtCardRequestBody
import com.cydanix.member.ttcard.databinding.TtcardLayoutFragmentCreateBinding
import com.cydanix.member.ttcard.dialog.TtCardTagsDialog
import com.cydanix.member.ttcard.dialog.TtCardTagsGroupDialog
import com.alrivio.core.common.data.member.TtCardBean
import com.alrivio.core.common.data.member.TtFirstTag
import com.alrivio.core.common.data.member.TtSubTag
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.dialog.UikitBaseInputDialog

class CreateTtCardFragment : BaseFragment() {

    /**
     * Set once in initData from the arguments. Most lookups treat a null card or null type as type
     * 68; the request body in updateTtCard uses 0 instead.
     */
    private var mTtCard: TtCardBean? = null

    /**
     * Kept across view recreation, so onCreateView inflates and fills the views only the first
     * time, and later calls reuse the same tree, adapters and selections.
     */
    private var mBinding: TtcardLayoutFragmentCreateBinding? = null

    /**
     * Holds only the displayed first-level names. Its itemCount is the check for whether any
     * first-level tag is chosen, both before opening the second-level dialog and before saving.
     */
    private var mFirstAdapter: TtCardSingleLineTagAdapter? = null

    /**
     * Holds only the displayed second-level names. updateTtCard refuses to save while it shows
     * none.
     */
    private var mSubAdapter: TtCardSingleLineTagAdapter? = null

    /**
     * Remembers the saying watcher because initListeners runs on every onCreateView against the
     * reused binding. Removing the old watcher first keeps recreations from stacking counter
     * updates.
     */
    private var mSayingWatcher: TextWatcherAdapter? = null

    // 标签类型：68 兴趣，69 游戏，70 星座，71 生活
    private var mBgResMap =
        hashMapOf(
            68 to BgResources.interest,
            69 to BgResources.game,
            70 to BgResources.constellation,
            71 to BgResources.life
        )

    /**
     * Keyed by the same type ids as mBgResMap. initView falls back to a separate color when the
     * type is not among these four.
     */
    private var mBgColorMap =
        hashMapOf(
            68 to Color.parseColor("#FF5499"),
            69 to Color.parseColor("#007AFF"),
            70 to Color.parseColor("#420D85"),
            71 to Color.parseColor("#FA9600")
        )

    /**
     * title文案
     */
    private var mLikeMap =
        hashMapOf(
            68 to LocaleManager.getString2(AppStrings.like_interest).toString(),
            69 to LocaleManager.getString2(AppStrings.like_game).toString(),
            70 to LocaleManager.getString2(AppStrings.like_constellation).toString(),
            71 to LocaleManager.getString2(AppStrings.like_life).toString()
        )

    /**
     * Gives the analytics page name for the card type, passed to every trackClick and
     * trackPageView here. A null or unlisted type yields an empty string.
     */
    private fun getSenorTitle(): String {
        return when (mTtCard?.tag_type_id) {
            68 -> "creat_card_page_interest"
            69 -> "creat_card_page_game"
            71 -> "creat_card_page_life"
            70 -> "creat_card_page_constellation"
            else -> ""
        }
    }

    /** 一级标签 */
    private var mFirstSelectedTags: MutableList<TtFirstTag> = mutableListOf()

    /** 二级标签 */
    private var mSubSelectedTags: MutableList<TtSubTag> = mutableListOf()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Pan mode shifts the window for the keyboard rather than resizing it, and it is set on
        // each view creation.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        if (mBinding == null) {
            mBinding = TtcardLayoutFragmentCreateBinding.inflate(inflater, container, false)
            // initData must run before initView, because initView reads mTtCard for every
            // type-based lookup.
            initData()
            initView()
        }
        // Runs outside the inflate-once block, so listeners are rebound on each view creation.
        // That is why the watcher is swapped rather than added again.
        initListeners()
        return mBinding?.root
    }

    private fun initData() {
        // The safe cast leaves mTtCard null when the argument is missing or of another type, and
        // then the type defaults apply.
        mTtCard = arguments?.getSerializable(BUNDLE_KEY_TT_CARD) as? TtCardBean
    }

    private fun initListeners() {
        val binding = this.mBinding ?: return
        binding.titleBar.getLeftImage()?.setOnClickListener {
            // The back arrow pops the whole stack to root, not just this fragment.
            NavigationManager.popToRoot()
        }
        mSayingWatcher?.let { binding.tvSaying.removeTextChangedListener(it) }
        binding.tvSaying.addTextChangedListener(
            object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable) {
                    super.afterTextChanged(s)
                    val length: Int = s.length
                    // Shows the current length against 20, the same limit passed to the input
                    // dialog. For example, "hello" shows "5 / 20".
                    binding.tvSayingCount.text = "$length / 20"
                }
            }.also { mSayingWatcher = it }
        )
        binding.layoutFirstLine.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                EventTracker.trackClick(getSenorTitle(), "first_line_btn")
                // Constellation tags follow from the birthday, so that type opens the birthday
                // picker; every other type opens the tag list. The first-level item click in
                // initFirstTags repeats this choice.
                if (isConstellation()) {
                    showBirthDayDialog()
                } else {
                    showTagsDialog()
                }
            }
        })
        binding.layoutSecondLine.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                EventTracker.trackClick(getSenorTitle(), "second_line_btn")
                // The subsets request is keyed by the first-level selection, so the dialog is
                // blocked with a hint while the first line shows no tags.
                if (mFirstAdapter?.itemCount == 0) {
                    ToastUtils.showTextToast(
                        LocaleManager.getString2(
                            AppStrings.tags_empty_hint
                        ).toString()
                    )
                    return
                }
                showTagsGroupDialog()
            }
        })
        binding.btnDone.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                EventTracker.trackClick(getSenorTitle(), "done_btn")
                updateTtCard()
            }
        })
        binding.tvSaying.setOnClickListener {
            // 弹出编辑弹窗
            UikitBaseInputDialog(binding.tvSaying.text.toString(), 20) {
                binding.tvSaying.setText(it)
            }.show(childFragmentManager, "UikitBaseInputDialog")
        }
    }

    private fun initFirstTags() {
        mFirstSelectedTags.clear()
        // Copies the card's tags into the selection list, while the adapter gets its own list of
        // names built from the same tags.
        mTtCard?.tags?.let { mFirstSelectedTags.addAll(it) }
        mBinding?.rvFirstTags?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Card tag names become the single-line list, and a missing tag list gives an empty one.
        mFirstAdapter = TtCardSingleLineTagAdapter(requireContext(), (mTtCard?.tags?.map { it.tag_name } ?: ArrayList()) as? MutableList<String>)
        mBinding?.rvFirstTags?.adapter = mFirstAdapter
        mFirstAdapter?.setOnItemClickListener {
            EventTracker.trackClick(getSenorTitle(), "first_line_btn")
            if (isConstellation()) {
                showBirthDayDialog()
            } else {
                showTagsDialog()
            }
        }
    }

    private fun initSubTags() {
        mSubSelectedTags.clear()
        // Flattens the subsets of every first-level tag in order. For example, tags A{a1,a2} and
        // B{b1} select a1, a2, b1, and a tag with null subsets adds nothing.
        mTtCard?.tags?.forEach {
            mSubSelectedTags.addAll(it.subsets ?: emptyList())
        }
        mBinding?.rvSubTags?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Built the same way as the selection list above, but keeping only each subset's name.
        mSubAdapter = TtCardSingleLineTagAdapter(requireContext(), (mTtCard?.tags?.flatMap { it.subsets?.map { subset -> subset.name } ?: emptyList() } ?: ArrayList()) as? MutableList<String>)
        mBinding?.rvSubTags?.adapter = mSubAdapter
        mSubAdapter?.setOnItemClickListener {
            EventTracker.trackClick(getSenorTitle(), "second_line_btn")
            showTagsGroupDialog()
        }
    }

    private fun initView() {
        val binding = this.mBinding ?: return

        // A null type is read as 68. A type missing from the map falls back to the interest
        // background.
        binding.ivCardBg.setImageResource(mBgResMap[mTtCard?.tag_type_id ?: 68] ?: BgResources.interest)
        binding.viewCardBg.setBackgroundColor(mBgColorMap[mTtCard?.tag_type_id ?: 68] ?: Color.parseColor("#B241FF"))

        binding.titleBar.getMiddleTitle()?.text = LocaleManager.getString2(AppStrings.title_create).toString()
        // A type with no entry gets an empty title.
        binding.tvLikeTitle.text = mLikeMap[mTtCard?.tag_type_id ?: 68] ?: ""
        // Type 69 uses the game label; every other type, null included, uses the default label.
        binding.tvSubTitle.text =
            LocaleManager.getString2(if (mTtCard?.tag_type_id == 69) AppStrings.game_label else AppStrings.default_label).toString()

        initFirstTags()
        initSubTags()

        binding.tvSaying.text = mTtCard?.saying ?: ""
        // Seeds the counter to match the initial saying, since the watcher only reacts to later
        // edits.
        binding.tvSayingCount.text = "${mTtCard?.saying?.length ?: 0} / 20"
    }

    private fun isConstellation() = mTtCard?.tag_type_id == 70

    /** 显示生日弹窗 */
    private fun showBirthDayDialog() {
        // The cached member's birthday prefills the picker. The callback hands the chosen birthday
        // and constellation to updateBirthday.
        val member = AuthManager.getMemberManager().getMember()

        BirthdayUtils.showBirthdayDialog(
            context, member?.birthday
        ) { birthday, constellation ->
            updateBirthday(birthday, constellation)
        }
    }

    /** 根据类型显示不同标签 */
    private fun showTagsDialog() {
        // Fetches every type's tags for the member's sex, then keeps the group whose tag_type_id
        // matches this card.
        NetworkManager.createService(TtCardApi::class.java).fetchTagsByType(AuthManager.getMemberManager().getMember().sex).enqueue {
            setResponseCallback { success, response ->
                if (success) {
                    val data = response.data
                    val tagsByType =
                        data?.firstOrNull { it.tag_type_id == mTtCard?.tag_type_id }?.tags
                    val firstTags = tagsByType as? MutableList<TtFirstTag>
                    // Marks the fetched tags whose ids are already selected, so the dialog opens
                    // with the current choices checked. For example, selected ids {3,7} set
                    // selected on fetched tags 3 and 7. An empty selection skips the loop.
                    val tagIds = HashSet<Int?>()
                    mFirstSelectedTags.forEach {
                        tagIds.add(it.tag_id)
                    }
                    if (tagIds.isNotEmpty()) {
                        firstTags?.forEach {
                            if (tagIds.contains(it.tag_id)) {
                                it.selected = true
                            }
                        }
                    }
                    TtCardTagsDialog.create(
                        mTtCard?.tag_type_id ?: 68, firstTags
                    ) {
                        // The dialog result replaces the selection, and null names are shown as
                        // "". The second level is emptied because its subsets belonged to the
                        // previous first-level tags.
                        mFirstSelectedTags.clear()
                        it?.let { it1 -> mFirstSelectedTags.addAll(it1) }
                        mFirstAdapter?.replaceTags(mFirstSelectedTags.map { it.tag_name ?: "" })

                        mSubSelectedTags.clear()
                        mSubAdapter?.replaceTags(mutableListOf())
                    }.show(childFragmentManager, "FirstLevelTagsDialog")
                } else {
                    // A non-success response goes to ApiErrorHandler with its raw response; a
                    // transport failure goes to handleException below.
                    ApiErrorHandler.handleResponse(AppState.getContext(), response.raw)
                }
            }
            setFailureCallback {
                ApiErrorHandler.handleException(AppState.getContext(), it)
            }
        }
    }

    /** 根据一级标签显示二级标签 */
    private fun showTagsGroupDialog() {
        val array = StringBuilder()
        // The constellation path reads the displayed name rather than mFirstSelectedTags, because
        // updateBirthday updates only the adapter. That name is mapped through CodeMap.codes into
        // the query value.
        if (isConstellation()) {
            val map = CodeMap.codes
            array.append(map[mFirstAdapter?.tags?.firstOrNull()])
        } else {
            // Joins the selected ids with commas. For example, ids 3, 7 and 12 give "3,7,12", and
            // an empty selection gives "".
            mFirstSelectedTags.forEachIndexed { index, tag ->
                array.append(tag.tag_id)
                if (index < mFirstSelectedTags.size - 1) {
                    array.append(",")
                }
            }
        }
        val subTags = array.toString()
        NetworkManager.createService(TtCardApi::class.java).fetchTagSubsets(subTags)
            .enqueue {
                setResponseCallback { success, response ->
                    if (success) {
                        // The response lists first-level tags, each with its subsets, as the group
                        // dialog expects.
                        val tagsByType = response.data?.list
                        val secondLevelTags = tagsByType as? MutableList<TtFirstTag>
                        val tagIds = HashSet<Int?>()
                        // Collects current subset ids so matching fetched subsets open
                        // pre-checked, the same marking as in showTagsDialog.
                        mSubSelectedTags.forEach {
                            tagIds.add(it.id)
                        }
                        if (tagIds.isNotEmpty()) {
                            secondLevelTags?.forEach { item ->
                                item.subsets?.forEach {
                                    if (tagIds.contains(it.id)) {
                                        it.selected = true
                                    }
                                }
                            }
                        }
                        TtCardTagsGroupDialog.create(
                            mTtCard?.tag_type_id ?: 68,
                            secondLevelTags
                        ) {
                            // Replaces the second-level selection and display with the dialog
                            // result; null names show as "".
                            mSubSelectedTags.clear()
                            it?.let { it1 -> mSubSelectedTags.addAll(it1) }
                            mSubAdapter?.replaceTags(mSubSelectedTags.map { it.name ?: "" })
                        }.show(childFragmentManager, "TtCardTagsGroupDialog")
                    } else {
                        ApiErrorHandler.handleResponse(AppState.getContext(), response.raw)
                    }
                }
                setFailureCallback {
                    ApiErrorHandler.handleException(AppState.getContext(), it)
                }
            }
    }

    /** 更新生日 */
    private fun updateBirthday(birthday: String?, constellation: String?) {
        // Only the birthday is sent, as a JSON map. The constellation is stored locally after
        // success.
        NetworkManager.createService(TtCardApi::class.java).updateInfo(
            RequestBodies.convertRequest2Json(
                mapOf("birthday" to birthday)
            )
        )
            .enqueue {
                setResponseCallback { success, response ->
                    if (success) {
                        ToastUtils.showTextToast(LocaleManager.getString2(AppStrings.birthday_saved).toString())
                        // 保存成功
                        AuthManager.getMemberManager().saveMember {
                            this.birthday = birthday
                            this.constellation = constellation
                        }
                        // 刷新星座
                        ThreadUtils.runOnMainDelayed {
                            if (mFirstAdapter?.tags?.firstOrNull() != constellation) {
                                mSubSelectedTags.clear()
                                mSubAdapter?.replaceTags(mutableListOf())
                            }
                            mFirstAdapter?.replaceTags(listOf(constellation ?: ""))
                        }
                    } else {
                        ApiErrorHandler.handleResponse(AppState.getContext(), response.raw)
                    }
                }
                setFailureCallback {
                    ApiErrorHandler.handleException(AppState.getContext(), it)
                }
            }
    }

    /** 更新名片 */
    private fun updateTtCard() {
        // Saving needs at least one tag displayed on both lines; otherwise a hint is shown and
        // nothing is sent.
        if (mFirstAdapter?.itemCount == 0 || mSubAdapter?.itemCount == 0) {
            ToastUtils.showTextToast(LocaleManager.getString2(AppStrings.select_tags_hint).toString())
            return
        }
        val requestBody = TtCardRequestBody()
        requestBody.tag_type_id = mTtCard?.tag_type_id ?: 0
        requestBody.saying = mBinding?.tvSaying?.text.toString()
        // Only second-level ids are sent, and null ids are dropped. The first level is not part of
        // the body.
        requestBody.subset_ids = mSubSelectedTags.mapNotNull { it.id }
        NetworkManager.createService(TtCardApi::class.java)
            .updateIntimacyCard(requestBody)
            .enqueue {
                setResponseCallback { success, response ->
                    if (success) {
                        ToastUtils.showTextToast(LocaleManager.getString2(AppStrings.save_success).toString())
                        // Success shows a toast and pops back to root, the same exit as the back
                        // arrow.
                        NavigationManager.popToRoot()
                    } else {
                        ApiErrorHandler.handleResponse(AppState.getContext(), response.raw)
                    }
                }
                setFailureCallback {
                    ApiErrorHandler.handleException(AppState.getContext(), it)
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view on every resume, with the page name for the type and the current login
        // state.
        app.analytics.track.EventTracker.trackPageView(
            getSenorTitle(),
            app.auth5.AuthManager.isLoggedIn()
        )
    }

    companion object {
        const val BUNDLE_KEY_TT_CARD = "tt_card"

        /**
         * Stores the card as a Serializable under BUNDLE_KEY_TT_CARD. A null card is allowed and
         * leads to the type-68 defaults.
         */
        fun newInstance(ttCard: TtCardBean?): CreateTtCardFragment {
            val bundle = Bundle().apply {
                putSerializable(BUNDLE_KEY_TT_CARD, ttCard)
            }
            return CreateTtCardFragment().apply {
                arguments = bundle
            }
        }
    }

}
