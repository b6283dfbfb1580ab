/*
 * Shows a card for editing, where a presenter loads it, saves it and deletes it and reports back
 * through the view callbacks. When the view is first built, the fragment asks the presenter to
 * load the card for the current member and tag. updateAlteNiaInfoView then stores the card, takes
 * a JSON snapshot of it and fills the header and the list. The back button compares the card
 * against that snapshot to decide whether to confirm leaving. Save and delete go through the
 * presenter, and each success callback pops back to the root screen.
 */
package com.cydanix.member.icard.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.altenia.ui.AreaCardAdapter
import app.altenia.ui.AlteNiaAdapter
import app.analytics.track.EventTracker
import app.auth5.AuthManager
import com.google.android.material.internal.TextWatcherAdapter
import com.cydanix.member.icard.adapter.ICardInfoDoubleType
import com.cydanix.member.icard.bean.CardInfo
import com.cydanix.member.icard.bean.ICreateAlteNiaListBean
import com.cydanix.member.icard.bean.Picture
import com.cydanix.member.icard.databinding.ICardLayoutFragmentUseBinding
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.dialog.UikitBaseInputDialog
import com.alrivio.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import app.image2.ImageLoader
import altenia.AlteNiaView
import app.util5.JsonUtils
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.lanlenex.AlteNiaPresenter
import app.ui.recycler.RecyclerItem
import app.router2.Router
import app.altenia.AppStrings
import app.text.isNullish
import app.common2.ToastUtils

class ICreateUsePurposeCardFragment : BaseFragment(), AlteNiaView {

    /**
     * Created in onCreate with this fragment as its view, so every load, save and delete callback
     * lands in the overrides below.
     */
    var mPresenter: AlteNiaPresenter? = null
    /**
     * Kept across view recreation, so a returning fragment reuses the inflated layout instead of
     * loading again.
     */
    var mBinding: ICardLayoutFragmentUseBinding? = null
    /**
     * The card being edited, shared with every list item built in initView; null until the
     * presenter delivers it, and save quietly does nothing before then.
     */
    var createAlteNia: CardInfo? = null
    var alteNiaList: List<ICreateAlteNiaListBean>? = null
    private var tagId: Int? = null
    private var roomId: Int? = null
    private var cardType: Int? = null
    private var contentInfoAdapter: UiKitRecyclerViewAdapter? = null
    /**
     * JSON of the card taken when it is delivered; the back button uses it to detect edits and
     * isCreateCardOperate uses it to tell add from edit.
     */
    private var rawJsonStr: String? = null
    /**
     * Held so that initListeners, which runs on every onCreateView, can remove the previous
     * watcher before adding a new one and avoid stacking counters.
     */
    private var mDescWatcher: TextWatcherAdapter? = null

    companion object {
        const val BUNDLE_KEY_INTEREST_CARD = "bundle_key_tag_id"
        const val BUNDLE_KEY_ROOM_ID = "bundle_key_room_id"

        /**
         * Null arguments are stored as 0, so after onCreate tagId is 0 rather than null for
         * fragments built here.
         */
        fun newInstance(tag_id: Int?, roomId: Int? = 0): ICreateUsePurposeCardFragment {
            val bundle = Bundle()
            bundle.putInt(BUNDLE_KEY_INTEREST_CARD, tag_id ?: 0)
            bundle.putInt(BUNDLE_KEY_ROOM_ID, roomId ?: 0)
            val fragment = ICreateUsePurposeCardFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey(BUNDLE_KEY_INTEREST_CARD)) {
                tagId = arguments?.getInt(BUNDLE_KEY_INTEREST_CARD)
            }
        }
        // Bundle.getInt returns 0 for a missing key, and sensorClick treats 0 as the personal
        // page.
        roomId = arguments?.getInt(BUNDLE_KEY_ROOM_ID) ?: 0
        mPresenter = AlteNiaPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Data loading and view setup run only on the first inflation; listeners are attached
        // again every time.
        if (mBinding == null) {
            mBinding = ICardLayoutFragmentUseBinding.inflate(inflater, container, false)
            initData()
            initView()
        }
        initListeners()
        return mBinding?.root
    }

    /**
     * A card counts as valid only when fixed_use_goal is non-empty, and otherwise a toast is shown
     * and nothing is sent. The trimmed description is copied from the text view into the card only
     * here, just before the presenter saves it.
     */
    private fun checkSaveCardInfo() {
        val cardInfo = createAlteNia ?: return
        if (cardInfo.fixed_use_goal.isNullOrEmpty().not()) {
            val desc = mBinding?.firstText?.text
            cardInfo.desc = desc.toString().trim()
            // Add versus edit is judged from the snapshot taken at load, not from the card as now
            // edited.
            if (isCreateCardOperate()) {//创建
                sensorClick("add_")
            } else {
                sensorClick("edit_")
            }
            mPresenter?.saveCardInfo(cardType, roomId, createAlteNia)
        } else {
            ToastUtils.showTextToast(LocaleManager.getString2(AppStrings.ERROR_EMPTY_DESC).toString())
        }
    }

    private fun initData() {
        val currentMember = AuthManager.getMemberManager().currentMember

        // A missing current member passes a null id through to the presenter.
        mPresenter?.loadAlteNia(currentMember?.id, tagId)
    }

    override fun showLoading() {
        mBinding?.loadingView?.show()
    }

    override fun hideLoading() {
        mBinding?.loadingView?.hide()
    }

    override fun deleteCardInfoSuccess() {
        ToastUtils.showTextToast(LocaleManager.getString2(AppStrings.DELETE_SUCCESS).toString())
        NavigationManager.popToRoot()
    }

    override fun saveCardInfoSuccess() {
        ToastUtils.showTextToast(LocaleManager.getString2(AppStrings.SAVE_SUCCESS).toString())
        NavigationManager.popToRoot()
        Router.navigate2("/refresh/local/info")
    }

    override fun updateAlteNiaImageView(picture: Picture?) {

    }

    /**
     * The snapshot is taken before any user edits, so changes the list items later make to this
     * same card object show up in the back-button comparison.
     */
    override fun updateAlteNiaInfoView(createAlteNia: CardInfo?, cardType: Int?) {
        mBinding?.firstText?.text = createAlteNia?.desc ?: ""
        rawJsonStr = JsonUtils.toJson(createAlteNia)
        this.createAlteNia = createAlteNia
        this.cardType = cardType
        alteNiaList = createAlteNia?.alteNiaList
        mBinding?.run {
            val edit_bak_color = createAlteNia?.edit_bak_color
            // Color.parseColor throws on a string it cannot parse; a nullish value falls back to
            // the fixed purple.
            if (isNullish(edit_bak_color).not()) {
                firstLinear.setBackgroundColor(Color.parseColor(edit_bak_color))
            } else {
                firstLinear.setBackgroundColor(Color.parseColor("#B241FF"))
            }
            ImageLoader.loadUrlWithDefaults(firstImage, createAlteNia?.edit_logo)
            ImageLoader.loadUrlWithDefaults(thirdImage, createAlteNia?.edit_icon)
            alteNiaList?.also {
                // Items are appended to the adapter. findItemType resolves each position against
                // alteNiaList, so both lists must keep the same order.
                contentInfoAdapter?.dataItems?.addAll(it)
            }
            contentInfoAdapter?.notifyDataSetChanged()
        }
    }

    private fun initListeners() {
        mBinding?.titleBar?.getLeftImage()?.setOnClickListener {
            // The card is serialised again and compared with the snapshot taken at load, so
            // leaving without a prompt happens only when the serialised card is unchanged. Any
            // difference, however small, shows the exit confirmation.
            // The description lives only in the text view until save, so it is compared on its own.
            if (rawJsonStr == JsonUtils.toJson(createAlteNia) &&
                mBinding?.firstText?.text.toString() == (createAlteNia?.desc ?: "")
            ) {
                NavigationManager.popToRoot()
            } else {
                NavigationManager.showDialog(hintDialog {
                    setTitle(LocaleManager.getString2(AppStrings.EXIT_HINT).toString())
                    setPositiveButton(LocaleManager.getString2(AppStrings.EXIT_CONFIRM).toString()) {
                        NavigationManager.popToRoot()
                    }
                    setNegativeButton(LocaleManager.getString2(AppStrings.EXIT_CANCEL).toString()) { }
                })
            }

        }
        mBinding?.secondText?.setOnClickListener {
            checkSaveCardInfo()
        }
        // The delete click is tracked before the confirmation, so it is counted even if the user
        // cancels.
        mBinding?.secondImage?.setOnClickListener {
            sensorClick("delete_")
            NavigationManager.showDialog(hintDialog {
                setTitle(LocaleManager.getString2(AppStrings.DELETE_HINT).toString())

                setPositiveButton(LocaleManager.getString2(AppStrings.DELETE_CONFIRM).toString()) {
                    // The card id may be null if the card never loaded; it is passed to the
                    // presenter as is.
                    mPresenter?.deleteCardInfo(createAlteNia?.card_id)
                }
                setNegativeButton(LocaleManager.getString2(AppStrings.DELETE_CANCEL).toString()) { }
            })
        }
        mDescWatcher?.let { mBinding?.firstText?.removeTextChangedListener(it) }
        mBinding?.firstText?.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // The counter's limit of 20 matches the maximum length given to the input dialog
                // below.
                mBinding?.thirdText?.text = "${s.length} / 20"
            }
        }.also { mDescWatcher = it })
        // Tapping the description opens an input dialog prefilled with the current text. Its
        // result goes back into the text view only, and the card itself changes at save.
        mBinding?.firstText?.setOnClickListener {
            val content = mBinding?.firstText?.text.toString()
            UikitBaseInputDialog(content, 20) {
                mBinding?.firstText?.text = it
            }.show(childFragmentManager, "UikitBaseInputDialog")
        }
    }

    /**
     * 判断是添加卡片还是编辑卡片，true:添加卡片 false:编辑卡片
     */
    private fun isCreateCardOperate(): Boolean {
        // Reads from the snapshot, so a card loaded with an empty fixed_use_goal is reported as
        // new even after the user fills it in.
        val createAlteNia =
            JsonUtils.fromJson(rawJsonStr, CardInfo::class.java)
        return createAlteNia?.fixed_use_goal.isNullOrEmpty()
    }

    private fun sensorClick(type: String) {
        // Any roomId other than 0 counts as a room screen, 0 as the personal page.
        val suffix =
            if (roomId != 0)
                "public_audio"
            else "personal_page"
        var end = ""
        if (tagId == 587) {
            end = "_symd"
        }
        // For example, type "edit_", roomId 0 and tagId 587 send "personal_page" with
        // "edit_interest_card_symd".
        EventTracker.trackClick(suffix, type + "interest_card" + end)
    }

    private fun initView() {
        mBinding?.run {
            titleBar.getMiddleTitle()?.text = LocaleManager.getString2(AppStrings.TITLE)
            list.layoutManager = LinearLayoutManager(requireContext())
            contentInfoAdapter = object : UiKitRecyclerViewAdapter(requireContext()) {
                // Each row's type comes from alteNiaList at the same position: "edit" and "double"
                // get their own items. Any other value, a null type or a position past the list
                // end falls to AreaCardAdapter. Every item receives the shared card.
                override fun findItemType(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
                    val alteNia = alteNiaList?.getOrNull(position)
                    when (alteNia?.itemType) {
                        "edit" -> {
                            return AlteNiaAdapter(
                                alteNia,
                                createAlteNia
                            )
                        }
                        "double" -> {
                            return ICardInfoDoubleType(
                                requireContext(),
                                alteNia,
                                createAlteNia
                            )
                        }
                        else -> {
                            return AreaCardAdapter(
                                requireContext(),
                                alteNia,
                                createAlteNia
                            )
                        }
                    }
                }
            }
            list.adapter = contentInfoAdapter
        }
    }
}
