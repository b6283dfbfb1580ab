/*
 * Builds a full-screen dialog that composes and sends a room invitation message for the current
 * room in DranoLorState. onCreate reads the level-picker flag, then onCreateView inflates the
 * binding and runs initView, which fills in the default message text, shows or hides the rows,
 * builds the send-scope list and, when game_ty is -3, the mode, map, count and view pickers. The
 * popup pickers write their choices back into binding text views and the fields minLevel, maxLevel
 * and mSendScope. convene() reads all of them to build the type and content strings for
 * getInviteRoomMessage. Analytics events are tracked when the dialog is built and when send is
 * pressed.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsApi
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.gift3.DensityUtil
import app.dranolor.state.DranoLorState
import app.dranolor.api.DranoLorApi
import app.locale2.LocaleManager
import app.errorhandling.ApiErrorHandler
import app.router2.Router
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent
import app.text.isNullish
import app.util5.dpToPx
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.adapter.HpjyOptionAdapter
import com.cydanix.dranolor.dranolor_api.adapter.HpjyPopMenuAdapter
import com.cydanix.dranolor.dranolor_api.adapter.PublicLiveConveneLevelAdapter
import com.cydanix.dranolor.dranolor_api.adapter.SendLocationListAdapter
import com.cydanix.dranolor.dranolor_api.bean.ConveneLevelBean
import com.cydanix.dranolor.dranolor_api.bean.ConveneOption
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogTeamConveneBinding
import com.alrivio.core.common.api.request
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.HpjyModeBean

/**
 * Popups, adapters and the send button share their state through this fragment's fields and the
 * binding's text views, not through arguments. A choice made in a popup is only read back when
 * convene() runs.
 */
class PublicLiveTeamConveneDialog : BaseDialogFragment() {

    private val TAG = "PublicLiveTeamConveneDialog"

    /**
     * Set from the arguments in onCreate, which runs before onCreateView, so initView already sees
     * the right value when it decides whether to show the level row.
     */
    private var mNeedChoiceLevel = false
    /**
     * Inflation and initView only happen while this is null, so a binding that is reused keeps the
     * text and selections already entered.
     */
    var mBinding: PublicLiveDialogTeamConveneBinding? = null

    /**
     * The list order is part of the contract with initSendLocation, which maps positions 0, 1 and
     * 2 to scope constants. The first entry is preselected to match the default mSendScope of
     * SEND_SCOPE_WORLD.
     */
    private val mSendOptions by lazy {
        listOf<ConveneOption>(
            ConveneOption(LocaleManager.getString2(StringRes2.send_scope_world), selected = true),
            ConveneOption(LocaleManager.getString2(StringRes2.send_scope_league), selected = false),
            ConveneOption(LocaleManager.getString2(StringRes2.send_scope_family), selected = false)
        )
    }

    /**
     * Both option adapters are only created in the game_ty -3 branch of initHpjyOptions. convene()
     * reads their selected option through safe calls.
     */
    private var mMemberViewAdapter: HpjyOptionAdapter? = null
    private var mMemberCountAdapter: HpjyOptionAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every onCreateView call, even when the existing binding is returned without
        // inflating again.
        Router.inject(this)
        if (mBinding == null) {
            mBinding = PublicLiveDialogTeamConveneBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied to the hosting activity's window, so the soft keyboard pans the content over the
        // editText instead of resizing it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // A missing arguments bundle or a missing key both give false, so the level row stays
        // hidden.
        mNeedChoiceLevel = arguments?.getBoolean(BUNDLE_KEY_NEED_CHOICE_LEVEL, false) ?: false
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // When the level picker is shown, these two views are hidden to make room for it.
        if (mNeedChoiceLevel) {
            mBinding?.textView3?.visibility = View.GONE
            mBinding?.relativeLayout4?.visibility = View.GONE
        }

        // A tap on frameLayout closes the dialog through the guarded dismissAllowingStateLoss
        // override below.
        mBinding?.frameLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }

        })
        mBinding?.stateLinearLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // 吞掉点击事件
            }
        })
        // Only the level row registers choiceConveneLevel, so minLevel and maxLevel stay empty
        // when the flag is false.
        if (mNeedChoiceLevel) {
            mBinding?.textView4?.visibility = View.VISIBLE
            mBinding?.relativeLayout3?.visibility = View.VISIBLE
            mBinding?.textView5?.text = LocaleManager.getString2(StringRes2.convene_level_hint)
            mBinding?.relativeLayout3?.setOnClickListener {
                choiceConveneLevel()
            }
        } else {
            mBinding?.textView4?.visibility = View.GONE
            mBinding?.relativeLayout3?.visibility = View.GONE
        }
        mBinding?.button?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                convene()
            }
        })

        // The default message is chosen from room state. A nonzero sud_game_id takes the
        // configured share text. Otherwise the first match wins, in this order: show_type 10, then
        // game_ty -4, then music playing, then the default.
        val currentRoom = DranoLorState.currentRoom
        var sendButtonText = LocaleManager.getString2(StringRes2.convene_share_default)
        val sudGameId =
            if (currentRoom?.ext != null && currentRoom.ext?.sud_info != null) {
                currentRoom.ext?.sud_info?.sud_game_id
            } else {
                null
            }
        // Example: sud_info is missing, show_type is 10 and music is playing. The when block stops
        // at its first branch, so the text is the KTV share string.
        if (sudGameId == null
            || currentRoom != null && currentRoom.ext?.sud_info?.sud_game_id == 0L
        ) {
            when {
                DranoLorState.currentRoom?.show_type == 10 -> {
                    sendButtonText = LocaleManager.getString2(StringRes2.convene_share_ktv)
                }

                (DranoLorState.currentRoom?.ext?.game_card?.game_ty?.toInt() == -4) -> {
                    sendButtonText = LocaleManager.getString2(StringRes2.convene_share_game_card)
                }

                (DranoLorState.currentRoom?.isPlayingMusic() == true) -> {
                    sendButtonText = LocaleManager.getString2(StringRes2.convene_share_music)
                }

                else -> {
                    sendButtonText = LocaleManager.getString2(StringRes2.convene_share_default)
                }
            }
        } else {
            // A nonzero id with no matching config entry gives an empty string here, so the edit
            // text starts blank.
            val sudGameName =
                getSudGameShareContent(currentRoom?.ext?.sud_info?.sud_game_id)
            sendButtonText = sudGameName
        }
        // The user may edit this prefilled text. convene() reads it back as the message content
        // unless a later rule replaces it.
        mBinding?.editText?.setText(sendButtonText)
        // initHpjyOptions runs before the analytics expose event, and that event is tracked once
        // for each time initView runs.
        initHpjyOptions()
        initSendLocation()
        sensorsCommonPopupExpose()
    }

    /**
     * Starts at SEND_SCOPE_WORLD (1), matching the option that mSendOptions preselects, so sending
     * without touching the list uses world scope.
     */
    private var mSendScope = 1
    private fun initSendLocation() {
        // With no context the list is not built and mSendScope keeps its default.
        context?.let {
            mBinding?.recyclerView3?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val adapter = SendLocationListAdapter(it, mSendOptions)
            mBinding?.recyclerView3?.adapter = adapter
            // The constants are not in list order. Position 1 (league) gives 3 and position 2
            // (family) gives 2, so the mapping is written out one case at a time.
            adapter.onOptionSelected = { pos: Int ->
                mSendScope = when(pos) {
                    0 -> SEND_SCOPE_WORLD
                    1 -> SEND_SCOPE_LEAGUE
                    2 -> SEND_SCOPE_FAMILY
                    else -> SEND_SCOPE_WORLD
                }
            }
        }
    }

    /**
     * Also called again by choiceHpjyMode after a new mode is picked. It keeps the mode shown in
     * textView1 if the config has it and otherwise falls back to the first configured mode. It
     * rebuilds the count and view adapters, which resets their selection, and resets the map to
     * that mode's first map.
     */
    private fun initHpjyOptions() {
        if (DranoLorState.currentRoom?.ext?.game_card?.game_ty?.toInt() == -3) {
            mBinding?.textView7?.visibility = View.VISIBLE
            mBinding?.linearLayout?.visibility = View.VISIBLE
            mBinding?.recyclerView1?.visibility = View.VISIBLE
            mBinding?.recyclerView2?.visibility = View.VISIBLE
            val context = context
            if (context != null) {
                // Each option cell is half of the width left after subtracting 36dp twice, 16dp
                // twice and 8dp. At 3 px per dp on a 1080 px screen: 1080 - 216 - 96 - 24 = 744,
                // and 744 / 2 = 372 px.
                val width = (DensityUtil.getScreenWidth(context) - 36.dpToPx() * 2 - 16.dpToPx() * 2 - 8.dpToPx()) / 2

                mBinding?.recyclerView1?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

                val configuration = ConfigManager.appConfig().get()
                val data = configuration?.room_convene_config?.modes_hpjy
                // On the first run textView1 holds whatever the layout gives it, so usually no
                // mode matches and the first configured mode is used. On later runs it holds the
                // mode the user picked.
                var default: HpjyModeBean? =
                    data?.find { it.mode_name == mBinding?.textView1?.text }
                if (default == null && data != null) {
                    default = data.firstOrNull()
                }
                // With no configured modes, default stays null and textView1 is cleared.
                mBinding?.textView1?.text = default?.mode_name

                mBinding?.textView6?.text = default?.mode_maps?.firstOrNull()
                // The count and view lists fall back to two localized defaults each when the
                // chosen mode has no config entries.
                val countOptions = generateHpjyOptions(
                    default?.mode_count, listOf(
                        LocaleManager.getString2(StringRes2.hpjy_count_default_1), LocaleManager.getString2(
                            StringRes2.hpjy_count_default_2)
                    )
                )
                mMemberCountAdapter = HpjyOptionAdapter(context, countOptions, width, false)
                mBinding?.recyclerView1?.adapter = mMemberCountAdapter

                mBinding?.recyclerView2?.layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
                val viewOptions = generateHpjyOptions(default?.mode_view, listOf(
                    LocaleManager.getString2(StringRes2.hpjy_view_default_1), LocaleManager.getString2(
                        StringRes2.hpjy_view_default_2)
                ))
                mMemberViewAdapter = HpjyOptionAdapter(context, viewOptions, width, false)
                mBinding?.recyclerView2?.adapter = mMemberViewAdapter
            }

            // Setting the listeners again on each rerun replaces the previous ones, so each row
            // keeps a single handler.
            mBinding?.relativeLayout2?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    choiceHpjyMode()
                }
            })
            mBinding?.relativeLayout1?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    choiceHpjyMap()
                }
            })
        } else {
            mBinding?.textView7?.visibility = View.GONE
            mBinding?.linearLayout?.visibility = View.GONE
            mBinding?.recyclerView1?.visibility = View.GONE
            mBinding?.recyclerView2?.visibility = View.GONE
        }
    }

    /**
     * Returns the config entries if there are any, otherwise replaceList, with only the first item
     * selected. Example: configList ["A", "B"] gives A selected and B not. replaceList must not be
     * empty when configList is null or empty, because first() throws NoSuchElementException on an
     * empty list.
     */
    private fun generateHpjyOptions(configList: List<String>?, replaceList: List<String>): ArrayList<ConveneOption> {
        val optionList = ArrayList<ConveneOption>()
        if (!configList.isNullOrEmpty()) {
            configList.forEach {
                optionList.add(
                    ConveneOption(
                        it,
                        selected = false
                    )
                )
            }
        } else {
            replaceList.forEach {
                optionList.add(
                    ConveneOption(
                        it,
                        selected = false
                    )
                )
            }
        }
        optionList.first().selected = true
        return  optionList
    }

    @SuppressLint("MissingInflatedId")
    private fun choiceHpjyMode() {
        // The arrow shows as open while the popup is up. The dismiss listener switches it back,
        // whichever way the popup closes.
        mBinding?.imageView3?.setImageResource(DrawableIds.ic_dropdown_open)

        val content = LayoutInflater.from(context).inflate(LiveResourceIds.popup_convene_options, null)
        // The popup matches the width of the row it drops from. It falls back to MATCH_PARENT only
        // when there is no binding.
        val width = mBinding?.relativeLayout2?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val popupWindow = PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.contentView = content
        val recyclerView = content.findViewById<RecyclerView>(ViewIds2.rv_options)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        val configuration = ConfigManager.appConfig().get()
        // Mode names that are null become empty strings, so they still take a slot in the list.
        val data = configuration?.room_convene_config?.modes_hpjy?.map {
            it.mode_name ?: ""
        }
        val options = generateHpjyOptions(
            data, listOf(
                LocaleManager.getString2(StringRes2.hpjy_mode_default_1), LocaleManager.getString2(StringRes2.hpjy_mode_default_2), LocaleManager.getString2(
                    StringRes2.hpjy_mode_default_3), LocaleManager.getString2(StringRes2.hpjy_mode_default_4))
        )
        val adapter = context?.let { HpjyPopMenuAdapter(it, options) }
        recyclerView.adapter = adapter
        adapter?.setOptionSelectListener(object : HpjyPopMenuAdapter.OptionSelectListener {
            override fun onSelected(data: ConveneOption?) {
                popupWindow.dismiss()
                // The pickers are only rebuilt when the mode really changes. Picking the same mode
                // again keeps the current map, count and view choices.
                if (data?.option != mBinding?.textView1?.text) {
                    mBinding?.textView1?.text = data?.option
                    initHpjyOptions()
                }
            }

            override fun canSelect(): Boolean {
                return true
            }
        })

        // The transparent background, outside touch and focus settings let a tap outside the popup
        // close it, which runs the dismiss listener.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //空的
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setOnDismissListener {
            mBinding?.imageView3?.setImageResource(DrawableIds.ic_dropdown_closed)
        }
        // The popup drops 3dp below the mode row.
        popupWindow.showAsDropDown(mBinding?.relativeLayout2, 0, 3.dpToPx())
    }

    @SuppressLint("MissingInflatedId")
    private fun choiceHpjyMap() {
        mBinding?.imageView2?.setImageResource(DrawableIds.ic_dropdown_open)

        val content = LayoutInflater.from(context).inflate(LiveResourceIds.popup_convene_options, null)
        val width = mBinding?.relativeLayout1?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val popupWindow = PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.contentView = content
        val recyclerView = content.findViewById<RecyclerView>(ViewIds2.rv_options)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        val configuration = ConfigManager.appConfig().get()
        // Uses the maps of the mode currently shown in textView1. With no match, or a mode with no
        // maps, the seven localized defaults are listed instead.
        val data = configuration?.room_convene_config?.
                modes_hpjy?.
                find {
                    it.mode_name == mBinding?.textView1?.text
        }
            ?.mode_maps
        val options = generateHpjyOptions(
            data, listOf(
                LocaleManager.getString2(StringRes2.hpjy_map_default_1), LocaleManager.getString2(StringRes2.hpjy_map_default_2), LocaleManager.getString2(
                    StringRes2.hpjy_map_default_3), LocaleManager.getString2(StringRes2.hpjy_map_default_4),
                LocaleManager.getString2(StringRes2.hpjy_map_default_5), LocaleManager.getString2(StringRes2.hpjy_map_default_6), LocaleManager.getString2(
                    StringRes2.hpjy_map_default_7))
        )
        val adapter = context?.let { HpjyPopMenuAdapter(it, options) }
        recyclerView.adapter = adapter
        adapter?.setOptionSelectListener(object : HpjyPopMenuAdapter.OptionSelectListener {
            override fun onSelected(data: ConveneOption?) {
                popupWindow.dismiss()
                // A map choice only updates textView6 and rebuilds nothing else.
                mBinding?.textView6?.text = data?.option
            }

            override fun canSelect(): Boolean {
                return true
            }
        })

        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //空的
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setOnDismissListener {
            mBinding?.imageView2?.setImageResource(DrawableIds.ic_dropdown_closed)
        }
        popupWindow.showAsDropDown(mBinding?.relativeLayout1, 0, 3.dpToPx())
    }

    /**
     * The window is made full screen, with no background drawable and no decor padding. These
     * changes come before super.onStart(), which shows the dialog.
     */
    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        getDialog()?.getWindow()?.setBackgroundDrawable(null);
        getDialog()?.getWindow()?.getAttributes()?.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog()?.getWindow()?.getAttributes()?.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog()?.getWindow()?.getDecorView()?.setPadding(0, 0, 0, 0);
        super.onStart()
    }

    /**
     * Shows two level columns, minimum on the left and maximum on the right. Only the right column
     * has a listener, and its canSelect refuses with a toast until a minimum is chosen. Picking a
     * maximum writes "min - max" into textView5, stores both values and closes the popup. Example:
     * minimum "L2" and maximum "L5" give the text "L2 - L5".
     */
    private fun choiceConveneLevel() {
        mBinding?.imageView1?.setImageResource(DrawableIds.ic_dropdown_open)

        val content = LayoutInflater.from(context).inflate(LiveResourceIds.popup_convene_level, null)
        val width = mBinding?.relativeLayout3?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val popupWindow = PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.contentView = content
        val recyclerView1 = content.findViewById<RecyclerView>(ViewIds2.rv_level_min)
        recyclerView1.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Each column gets its own list from a separate generateLevelList call, so selection flags
        // on one side never change the other.
        val listData = generateLevelList()
        val rightData = generateLevelList()
        val adapter = context?.let {
            PublicLiveConveneLevelAdapter(
                it,
                listData
            )
        }
        recyclerView1?.adapter = adapter
        val recyclerView = content.findViewById<RecyclerView>(ViewIds2.rv_level_max)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val rightAdapter = context?.let {
            PublicLiveConveneLevelAdapter(
                it,
                rightData
            )
        }
        recyclerView.adapter = rightAdapter
        rightAdapter?.setLevelSelectListener(object : PublicLiveConveneLevelAdapter.LevelSelectListener {
            override fun onSelected(data: ConveneLevelBean?) {
                mBinding?.textView5?.text = adapter?.selectedLevel?.level + " - " + data?.level
                popupWindow.dismiss()
                // minLevel and maxLevel are only set here. They stay empty if the popup is closed
                // without picking a maximum.
                minLevel = adapter?.selectedLevel?.level ?: ""
                maxLevel = data?.level ?: ""
            }

            override fun canSelect(): Boolean {
                if (adapter?.selectedLevel == null) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.convene_choose_min_level))
                    return false
                }
                return true
            }
        })
        recyclerView.adapter = rightAdapter

        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //空的
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setOnDismissListener {
            mBinding?.imageView1?.setImageResource(DrawableIds.ic_dropdown_closed)
        }
        popupWindow.showAsDropDown(mBinding?.relativeLayout3, 0, 3.dpToPx())
    }

    /**
     * convene() only uses these levels when both are non-empty and game_ty is not -3.
     */
    private var minLevel = ""
    private var maxLevel = ""
    /**
     * When game_ty is -3 it starts from eight defaults and reads levels_hpjy. Otherwise it starts
     * from seven defaults and reads levels. A non-empty config list replaces the defaults
     * entirely, and every returned item starts unselected.
     */
    private fun generateLevelList(): MutableList<ConveneLevelBean> {
        val currentRoom = DranoLorState.currentRoom
        val isHpjy = (currentRoom?.ext?.game_card?.game_ty?.toInt() == -3)
        if (isHpjy) {
            val levels = mutableListOf(
                ConveneLevelBean(LocaleManager.getString2(StringRes2.convene_level_1), false),
                ConveneLevelBean(LocaleManager.getString2(StringRes2.convene_level_2), false),
                ConveneLevelBean(LocaleManager.getString2(StringRes2.convene_level_3), false),
                ConveneLevelBean(LocaleManager.getString2(StringRes2.convene_level_4), false),
                ConveneLevelBean(LocaleManager.getString2(StringRes2.convene_level_hpjy_5), false),
                ConveneLevelBean(LocaleManager.getString2(StringRes2.convene_level_hpjy_6), false),
                ConveneLevelBean(LocaleManager.getString2(StringRes2.convene_level_hpjy_7), false),
                ConveneLevelBean(LocaleManager.getString2(StringRes2.convene_level_hpjy_8), false)
            )
            val configuration = ConfigManager.appConfig().get()
            val data = configuration?.room_convene_config?.levels_hpjy
            if (!data.isNullOrEmpty()) {
                levels.clear()
                data.forEach {
                    levels.add(
                        ConveneLevelBean(it, selected = false)
                    )
                }
            }
            return levels
        }
        val levels = mutableListOf(
            ConveneLevelBean(LocaleManager.getString2(StringRes2.convene_level_1), false),
            ConveneLevelBean(LocaleManager.getString2(StringRes2.convene_level_2), false),
            ConveneLevelBean(LocaleManager.getString2(StringRes2.convene_level_3), false),
            ConveneLevelBean(LocaleManager.getString2(StringRes2.convene_level_4), false),
            ConveneLevelBean(LocaleManager.getString2(StringRes2.convene_level_5), false),
            ConveneLevelBean(LocaleManager.getString2(StringRes2.convene_level_6), false),
            ConveneLevelBean(LocaleManager.getString2(StringRes2.convene_level_7), false)
        )
        val configuration = ConfigManager.appConfig().get()
        val data = configuration?.room_convene_config?.levels
        if (!data.isNullOrEmpty()) {
            levels.clear()
            data.forEach {
                levels.add(
                    ConveneLevelBean(it, selected = false)
                )
            }
        }
        return levels
    }

    /**
     * Does nothing when the fragment has no fragment manager, for example once it is detached. The
     * outside tap and a successful send both go through this check.
     */
    override fun dismissAllowingStateLoss() {
        if (fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * The click event is tracked before any check, so every press is counted, including ones that
     * end in a toast. The type string names the activity and the content carries the message. Both
     * go to the server together with the room id and the chosen scope.
     */
    private fun convene() {
        sensorsCommonPopupClick()

        val currentRoom = DranoLorState.currentRoom
        if (currentRoom == null) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.convene_no_room))
            return
        }
        var type = LocaleManager.getString2(StringRes2.convene_type_default)
        var content = mBinding?.editText?.text.toString()
        // For a game, the sud_game_id from sud_info is used when it is positive, otherwise the one
        // from mesh_info, and -1 when both are missing. A name that is not found gives the default
        // type. Only this branch refuses empty content.
        if (currentRoom.isPlayingGame()) {
            var sudGameId = currentRoom.ext?.sud_info?.sud_game_id ?: -1L
            if (sudGameId <= 0L) {
                sudGameId = currentRoom.ext?.mesh_info?.sud_game_id ?: -1L
            }
            val name = getSudGameName(sudGameId)
            if (name.isNullish()) {
                type = LocaleManager.getString2(StringRes2.convene_type_default)
            } else {
                type = name
            }
            if (content.isEmpty()) {
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.convene_content_empty))
                return
            }
        } else {
            // These checks run one after another, so the last match sets the type. game_ty -4
            // beats music, and music beats KTV. Example: show_type 10 while music plays sends the
            // music type, even though initView picked the KTV share text.
            if (DranoLorState.currentRoom?.show_type == 10) {
                type = "KTV"
            }
            if (DranoLorState.currentRoom?.isPlayingMusic() == true) {
                type = LocaleManager.getString2(StringRes2.convene_type_music)
            }
            if (DranoLorState.currentRoom?.ext?.game_card?.game_ty?.toInt() == -4) {
                type = LocaleManager.getString2(StringRes2.convene_type_game_card)
            }
            if (DranoLorState.currentRoom?.ext?.game_card?.game_ty?.toInt() == -3) {
                type = LocaleManager.getString2(StringRes2.convene_type_hpjy)
                // The content becomes "mode-view-map_c", where c is the first character of the
                // selected count option. Example: mode "M", view "V", map "X" and count "4P" give
                // "M-V-X_4".
                content =
                    "${mBinding?.textView1?.text}-${mMemberViewAdapter?.getSelectedOption()?.option}" + "-${mBinding?.textView6?.text}_${mMemberCountAdapter?.getSelectedOption()?.option?.firstOrNull()}"

            }
            // Outside game_ty -3, a chosen level range replaces the typed text as the content.
            // Example: "L2" and "L5" give "L2-L5".
            if (DranoLorState.currentRoom?.ext?.game_card?.game_ty?.toInt() != -3) {
                if (!minLevel.isNullOrEmpty() && !maxLevel.isNullOrEmpty()) {
                    content = minLevel + '-' + maxLevel
                }
            }
        }
        val service = NetworkManager.createService(DranoLorApi::class.java)
        val call = service.getInviteRoomMessage(currentRoom.id, type, content, mSendScope)
        // On success it shows a toast and closes the dialog. A failure is passed to
        // ApiErrorHandler with the app context.
        request(call, false) {
            onSuccess { _, _ ->
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.convene_send_success))
                dismissAllowingStateLoss()
            }
            onError { _, _ ->
            }
            onFailure { _, e ->
                ApiErrorHandler.showException(AppState.context, e)
            }
        }
    }

    /**
     * Config game ids are strings parsed to Long, so an id that is not numeric never matches. A
     * missing config, game or name gives an empty string.
     */
    private fun getSudGameName(sudGameId: Long?): String {
        val config = ConfigManager.appConfig().get()
        return config?.live_game_config?.game_list?.find {
            it.gameId?.toLongOrNull() == sudGameId
        }?.gameName ?: ""
    }

    /**
     * Uses the same lookup as getSudGameName but returns shareContent, and an empty string when
     * nothing is found.
     */
    private fun getSudGameShareContent(sudGameId: Long?): String {
        val config = ConfigManager.appConfig().get()
        return config?.live_game_config?.game_list?.find {
            it.gameId?.toLongOrNull() == sudGameId
        }?.shareContent ?: ""
    }

    companion object {

        /**
         * These values are sent as the scope parameter of getInviteRoomMessage. initSendLocation
         * maps list positions onto them.
         */
        const val SEND_SCOPE_WORLD = 1 //世界
        const val SEND_SCOPE_FAMILY = 2 //家族
        const val SEND_SCOPE_LEAGUE = 3 //联盟

        const val MAX_LENGTH_CONTENT = 20
        const val BUNDLE_KEY_NEED_CHOICE_LEVEL = "need_choice_level"

        /**
         * The flag travels in the arguments bundle so onCreate can read it, including after the
         * fragment is recreated.
         */
        fun newInstance(needChoiceLevel: Boolean): PublicLiveTeamConveneDialog {
            val dialog = PublicLiveTeamConveneDialog()
            val args = Bundle()
            args.putBoolean(BUNDLE_KEY_NEED_CHOICE_LEVEL, needChoiceLevel)
            dialog.arguments = args
            return dialog
        }
    }


    /**
     * popup_type 2 marks this dialog. The title falls back to an empty string when there is no
     * room, while attachment_id may be null.
     */
    private fun sensorsCommonPopupExpose()  {
        val baseEvent = BaseEvent("common_popup_expose").put("popup_type", 2)
            .put("\$title", DranoLorState.currentRoom?.getSensorRoomType() ?: "")
            .put("attachment_id", DranoLorState.currentRoom?.id)

        AnalyticsSdk.getService(AnalyticsApi::class.java)?.track(baseEvent)
    }

    /**
     * Carries the same fields as the expose event plus the button content "send". It is tracked at
     * the start of convene() for every press.
     */
    private fun sensorsCommonPopupClick()  {
        val baseEvent = BaseEvent("common_popup_click").put("popup_type", 2)
            .put("popup_button_content", "send")
            .put("\$title", DranoLorState.currentRoom?.getSensorRoomType() ?: "")
            .put("attachment_id", DranoLorState.currentRoom?.id)

        AnalyticsSdk.getService(AnalyticsApi::class.java)?.track(baseEvent)
    }
}
