/*
 * A bottom-anchored dialog that shows up to three wheel columns of strings and reports the chosen
 * entries. Setters store lists, preselected strings and display options in fields; show() triggers
 * onCreate, where initView binds the views, styles the window, builds each wheel from its list and
 * wires the confirm button. On confirm, the current wheel positions are turned back into three
 * ItemSelectedData objects and passed to SelectedItemListener. Order matters: setIsAddNotSelect
 * and setNotSelectText must come before setData, which reads them, and wheel setup must happen
 * before show. notifyItem, setCurrentItem, setAge and setConstellation only reach views after
 * onCreate.
 */
package com.cydanix.member.ttcard.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.contrarywind.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.sensorsdata.analytics.android.autotrack.aop.DialogTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.member.ttcard.R
import com.cydanix.member.ttcard.bean.ItemSelectedData

/**
 *  生日选择弹窗*/
class ChooseBirthdayDialog(val mContext: Context) : AlertDialog(mContext) {

    private var mClickCallbackListener: ClickCallbackListener?=null
    private var mIsLoop: Boolean=false//是否循环加载当前列表数据，默认false
    private var mShowItemCount: Int=7//显示几条item
    private var mDividerType: WheelView.DividerType=WheelView.DividerType.FILL//线条类型  淡化  底线
    /**
     * 1.0 is not greater than 1.0, so setDialogTheme treats it as a fraction and sets the dialog
     * to full screen width.
     */
    private var mWheelWidthOrPercent: Double=1.0//控件宽度；当为小数时，为屏幕的百分比
    /**
     * 0.0 makes setDialogTheme leave the window height unchanged.
     */
    private var mWheelHeightOrPercent: Double=0.0//控件高度；当为小数时，为屏幕的百分比
    private var mNotSelectText: String?=null
    /**
     * Resolved when the dialog is constructed. It is the fallback label for the "not selected"
     * entry whenever mNotSelectText is unset.
     */
    private val mDefaultNotSelectText: String = app.locale2.LocaleManager.getString2(R.string.not_select).toString()
    private var mOneSelectData: String?=null//第一项默认选择的
    private var mTwoSelectData: String?=null//第二项默认选择的
    private var mThreeSelectData: String?=null//第三项默认选择的
    private var wheel_one:WheelView?=null
    private var wheel_two:WheelView?=null
    private var wheel_three:WheelView?=null
    private var tv_confirm:TextView?=null
    /**
     * When true, each setData overload appends a "not selected" entry to the end of the first list
     * only.
     */
    private var mIsAddNotSelect:Boolean=true
    private var mOneSelectListener: OneSelectListener?=null
    private var mTwoSelectListener: TwoSelectListener?=null
    private var mThreeSelectListener: ThreeSelectListener?=null
    private var mSelectedItemListener: SelectedItemListener?=null
    private var tv_tips: TextView?= null
    private var ll_constellation: LinearLayout? = null
    private var tv_age: TextView? = null
    private var tv_constellation: TextView? = null
    /**
     * findViewById only finds these views after setContentView in onCreate. Until then every view
     * field stays null, and the ?. calls elsewhere do nothing.
     */
    private fun initView() {
        ll_constellation = findViewById(R.id.ll_constellation)
        tv_age = findViewById(R.id.tv_age)
        tv_constellation = findViewById(R.id.tv_constellation)
        wheel_one = findViewById(R.id.wheel_one)
        wheel_two = findViewById(R.id.wheel_two)
        wheel_three = findViewById(R.id.wheel_three)
        tv_confirm = findViewById(R.id.tv_confirm)
        tv_tips = findViewById(R.id.tv_tips)

        //设置dialog底部显示并加入动画
        setDialogStyle()
        //设置控件
        setWheelView()
        //设置控件内容
        setOnClickContent()
    }

    private fun setDialogStyle() {
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.upStyle)
        // R.drawable.window_shape has a positive id, so it replaces the transparent background set
        // in onCreate.
        setDialogTheme(this, mWheelWidthOrPercent, mWheelHeightOrPercent, R.drawable.window_shape)
    }

    private fun setOnClickContent() {
        // The dialog is dismissed first, then the result is built. An ItemSelectedData keeps its
        // default values when its list is null or empty.
        tv_confirm?.setOnClickListener { v: View? ->
            dismiss()
            val data = ItemSelectedData()
            // For example, first list ["1990","1991",notSelect] with wheel_one at 2 gives position
            // 2 and the not-select label as content, so callers must compare against
            // getNotSelectText().
            if (mOneLists != null && mOneLists!!.isNotEmpty()) {
                data.position = wheel_one?.currentItem ?:0
                data.content = mOneLists?.get(wheel_one?.currentItem ?:0)
            }
            // The confirmed content is written back as the preselection value. setWheelView reads
            // it only when it runs.
            mOneSelectData = data.content

            val data1 = ItemSelectedData()
            if (mTwoLists != null && mTwoLists!!.isNotEmpty()) {
                data1.position = wheel_two?.currentItem ?:0
                data1.content = mTwoLists?.get(wheel_two?.currentItem ?:0)
            }
            mTwoSelectData = data1.content

            val data2 = ItemSelectedData()
            if (mThreeLists != null && mThreeLists!!.isNotEmpty()) {
                data2.position = wheel_three?.currentItem ?:0
                data2.content = mThreeLists?.get(wheel_three?.currentItem ?:0)
            }
            mThreeSelectData = data2.content

            mSelectedItemListener?.onItemsSelected(data,data1,data2)
            // The tracking call runs after the listener, so it is still reached if the listener
            // returns normally.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Each wheel is set up only when its list is non-null and non-empty. Otherwise the wheel keeps
     * its layout defaults and no listener is attached.
     */
    private fun setWheelView() {
        if (mOneLists != null && mOneLists!!.isNotEmpty()) {
            wheel_one?.adapter = ArrayWheelAdapter(mOneLists)
            wheel_one?.setCyclic(mIsLoop)
            wheel_one?.setItemsVisibleCount(mShowItemCount)
            wheel_one?.setDividerType(mDividerType)
            wheel_one?.visibility = View.VISIBLE
            wheel_one?.setOnItemSelectedListener {
                val curContent = mOneLists?.get(it)
                // Choosing the not-select entry makes the second and third wheels INVISIBLE, which
                // keeps their layout space. It then returns early, so onOneItemSelected is not
                // fired for that entry.
                if (curContent == if (mNotSelectText == null) mDefaultNotSelectText else mNotSelectText) {
                    if (mTwoLists != null && mTwoLists!!.isNotEmpty()) {
                        wheel_two?.visibility = View.INVISIBLE
                    }
                    if (mThreeLists != null && mThreeLists!!.isNotEmpty()) {
                        wheel_three?.visibility = View.INVISIBLE
                    }
                    return@setOnItemSelectedListener
                } else {
                    // Any other entry makes the populated second and third wheels visible again
                    // before notifying the listener.
                    if (mTwoLists != null && mTwoLists!!.isNotEmpty()) {
                        wheel_two?.visibility = View.VISIBLE
                    }
                    if (mThreeLists != null && mThreeLists!!.isNotEmpty()) {
                        wheel_three?.visibility = View.VISIBLE
                    }
                }
                if (mThreeSelectListener != null) {
                    mThreeSelectListener?.onOneItemSelected(mOneLists?.get(it), it)
                }
            }
            // Linear search by string equality; the first match wins. For example, preselect
            // "1991" in ["1990","1991"] gives position 1, while "2000" finds no match and falls
            // back to 0.
            if (!TextUtils.isEmpty(mOneSelectData)) {
                var curPosition = 0
                val size = mOneLists!!.size
                var i = 0
                while (i < size) {
                    if (mOneLists!![i] == mOneSelectData) {
                        curPosition = i
                        break
                    }
                    i++
                }
                wheel_one?.currentItem = curPosition
            } else {
                wheel_one?.currentItem = 0
            }
        }
        if (mTwoLists != null && mTwoLists!!.isNotEmpty()) {
            wheel_two?.adapter = ArrayWheelAdapter(mTwoLists)
            wheel_two?.setCyclic(mIsLoop)
            wheel_two?.setItemsVisibleCount(mShowItemCount)
            wheel_two?.setDividerType(mDividerType)
            wheel_two?.visibility = View.VISIBLE
            // Second-column changes go to the same ThreeSelectListener, through onTwoItemSelected.
            wheel_two?.setOnItemSelectedListener {
                mThreeSelectListener?.onTwoItemSelected(mTwoLists!![it], it)
            }
            if (!TextUtils.isEmpty(mTwoSelectData)) {
                var curPosition = 0
                val size = mTwoLists!!.size
                var i = 0
                while (i < size) {
                    if (mTwoLists!![i] == mTwoSelectData) {
                        curPosition = i
                        break
                    }
                    i++
                }
                wheel_two?.currentItem = curPosition
            } else {
                wheel_two?.currentItem = 0
            }
        }
        if (mThreeLists != null && mThreeLists!!.isNotEmpty()) {
            wheel_three?.adapter = ArrayWheelAdapter(mThreeLists)
            wheel_three?.setCyclic(mIsLoop)
            wheel_three?.setItemsVisibleCount(mShowItemCount)
            wheel_three?.setDividerType(mDividerType)
            wheel_three?.visibility = View.VISIBLE
            wheel_three?.setOnItemSelectedListener {

                mThreeSelectListener?.onThreeItemSelected(mThreeLists!![it], it)
            }
            if (!TextUtils.isEmpty(mThreeSelectData)) {
                var curPosition = 0
                // Same lookup as the other columns. An unmatched preselection leaves position 0.
                for (i in mThreeLists?.indices!!) {
                    val content = mThreeLists?.get(i)
                    if (content == mThreeSelectData) {
                        curPosition = i
                        break
                    }
                }
                wheel_three?.currentItem = curPosition
            } else {
                wheel_three?.currentItem = 0
            }
        }
    }

    fun setNotSelectText(notSelectText: String?) {
        this.mNotSelectText = notSelectText
    }

    /**
     * Returns the label that the first-wheel listener compares against, falling back to the
     * localized default.
     */
    fun getNotSelectText(): String {
        return mNotSelectText?:mDefaultNotSelectText
    }

    /**
     * Copies the caller's elements into a fresh list, so later changes to the caller's list do not
     * affect the wheel. For example, ["1990","1991"] becomes ["1990","1991",label] when
     * mIsAddNotSelect is true.
     */
    fun setData(oneLists: ArrayList<String>) {
        mOneLists = ArrayList()
        mOneLists?.clear()
        mOneLists?.addAll(oneLists)
        if (mIsAddNotSelect) {
            // An empty custom label counts as unset here (TextUtils.isEmpty), so the default label
            // is appended.
            mOneLists?.add(if (!TextUtils.isEmpty(mNotSelectText)) mNotSelectText!! else mDefaultNotSelectText)
        }
    }

    /**
     * Only the first list gets the not-select entry; the second is a plain copy.
     */
    fun setData(oneLists: ArrayList<String>, twoLists: ArrayList<String>) {
        mOneLists = ArrayList()
        mTwoLists = ArrayList()
        mOneLists?.clear()
        mTwoLists?.clear()
        mOneLists?.addAll(oneLists)
        mTwoLists?.addAll(twoLists)
        if (mIsAddNotSelect) {
            mOneLists?.add(if (!TextUtils.isEmpty(mNotSelectText)) mNotSelectText!! else mDefaultNotSelectText)
        }
    }

    fun setData(oneLists: ArrayList<String>, twoLists: ArrayList<String>, threeLists: ArrayList<String>) {
        mOneLists = ArrayList()
        mTwoLists = ArrayList()
        mThreeLists = ArrayList()
        mOneLists?.clear()
        mTwoLists?.clear()
        mThreeLists?.clear()
        mOneLists?.addAll(oneLists)
        mTwoLists?.addAll(oneLists)
        mThreeLists?.addAll(oneLists)
        mTwoLists = ArrayList(twoLists)
        mThreeLists = ArrayList(threeLists)
        if (mIsAddNotSelect) {
            mOneLists?.add(if (!TextUtils.isEmpty(mNotSelectText)) mNotSelectText!! else mDefaultNotSelectText)
        }
    }

    /**
     * 刷新第一项、第二项或者第三项数据
     */
    fun notifyItem(position: Int, itemLists: ArrayList<String>?) {
        // Null or empty input and positions other than 0–2 are ignored. The matching list is
        // refilled in place, with no not-select entry re-added, and its wheel is reset to index 0.
        if (itemLists != null && itemLists.isNotEmpty()) {
            when (position) {
                0 -> {
                    mOneLists?.clear()
                    mOneLists?.addAll(itemLists)
                    // If setData was never called, mOneLists is still null, so the clear/addAll
                    // above did nothing and no adapter is set.
                    if (mOneLists != null) {
                        wheel_one?.adapter = (ArrayWheelAdapter(mOneLists))
                        wheel_one?.currentItem = 0
                    }
                }
                1 -> {
                    mTwoLists?.clear()
                    mTwoLists?.addAll(itemLists)
                    if (mTwoLists != null) {
                        wheel_two?.adapter = (ArrayWheelAdapter(mTwoLists))
                        wheel_two?.currentItem = 0
                    }
                }
                2 -> {
                    mThreeLists?.clear()
                    mThreeLists?.addAll(itemLists)
                    // mThreeLists starts as an empty list rather than null, so position 2 works
                    // even without a three-list setData.
                    if (mThreeLists != null) {
                        wheel_three?.adapter = (ArrayWheelAdapter(mThreeLists))
                        wheel_three?.currentItem = 0
                    }
                }
            }
        }
    }
    //---------interface
    fun setClickCallbackListener(clickCallbackListener: ClickCallbackListener) {

    }

    fun setTwoSelectListener(twoSelectListener: TwoSelectListener) {

    }

    fun setOneSelectListener(oneSelectListener: OneSelectListener) {

    }

    /**
     * This listener receives selection events from all three wheels, not only the third.
     */
    fun setThreeSelectListener(threeSelectListener: ThreeSelectListener) {
        mThreeSelectListener = threeSelectListener
    }

    interface ClickCallbackListener

    interface OneSelectListener

    interface TwoSelectListener

    /**
     * Called from the wheel listeners as the user scrolls, before any confirm; onOneItemSelected
     * is skipped for the not-select entry.
     */
    interface ThreeSelectListener {
        fun onTwoItemSelected(selectItem: String?, position: Int)
        fun onOneItemSelected(selectItem: String?, position: Int)
        fun onThreeItemSelected(selectItem: String?, position: Int)
    }

    fun setSelectedItemListener(selectedItemListener: SelectedItemListener) {
        mSelectedItemListener=selectedItemListener
    }

    /**
     *
     * @param oneItem 选择的一项
     * @param twoItem 选择的二项
     * @param threeItem 选择的三项
     */
    fun interface SelectedItemListener {
        /**
         * Called once per confirm. An ItemSelectedData with no matching list stays at its
         * defaults.
         */
        fun onItemsSelected(oneItem: ItemSelectedData, twoItem: ItemSelectedData, threeItem: ItemSelectedData)
    }

    //---------interface

    /**
     * 是否添加不选项
     */
    fun setIsAddNotSelect(isAddNotSelect: Boolean) {
        // Read inside setData, so it has no effect on lists that were already set.
        mIsAddNotSelect = isAddNotSelect
    }

    /**
     * 设置是否循环加载，默认 false
     */
    fun setIsLoop(isLoop: Boolean) {
        mIsLoop = isLoop
    }

    /**
     * Passed to setItemsVisibleCount only in setWheelView, so it must be set before show.
     */
    fun setShowItemCount(showItemCount: Int) {
        mShowItemCount = showItemCount
    }

    fun setDividerType(dividerType: WheelView.DividerType) {
        mDividerType = dividerType
    }

    /**
     * 为方法设定大小
     *
     * @param wheelWidthOrPercent  若为整型,则指width的大小，若为小数，则指width的百分比
     * @param wheelHeightOrPercent 若为整型,则指height的大小，若为小数，则指height的百分比
     */
    fun setDialogHeightAndWidth(wheelWidthOrPercent: Double, wheelHeightOrPercent: Double) {
        // Values above 1.0 are pixel sizes, values in (0, 1] are fractions of the screen, and
        // values ≤ 0 leave that dimension as is.
        mWheelHeightOrPercent = wheelHeightOrPercent
        mWheelWidthOrPercent = wheelWidthOrPercent
    }

    /**
     * 给对话框设置Width和Height
     *
     * @param width 为浮点型时表示该长度的百分比，为整型时直接赋值
     *
     * @param resId  若resId为小于等于 0的整数，则不对背景进行修改
     */
    fun setDialogTheme(dialog: Dialog, width: Double, height: Double, resId: Int) {
        // Example: on a 1080×1920 screen, width 0.8 gives 864 px, width 600.0 gives 600 px, and
        // height 0.0 leaves the height untouched. The window must exist, or the !! throws.
        val context = dialog.context
        val dm = context.resources.displayMetrics
        val params = dialog.window!!.attributes
        if (height > 0.0) {
            if (height > 1.0) {
                params.height = height.toInt()
            } else {
                params.height = (dm.heightPixels * height).toInt()
            }
        }
        if (width > 0.0) {
            if (width > 1.0) {
                params.width = width.toInt()
            } else {
                params.width = (dm.widthPixels * width).toInt()
            }
        }
        dialog.window!!.attributes = params
        // A non-positive resId keeps the current window background.
        if (resId > 0) {
            dialog.window!!.setBackgroundDrawable(dialog.context.resources.getDrawable(resId))
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The transparent background is set before super.onCreate and is later replaced in
        // setDialogStyle.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        super.onCreate(savedInstanceState)
        // The layout must contain every id that initView looks up. A missing id leaves that field
        // null and its features silently inactive.
        setContentView(R.layout.dialog_age_sign)

        initView()
    }

    /**
     * Makes the container shared with the age text visible. This does nothing before onCreate has
     * bound the views.
     */
    fun setConstellation(constellation: String) {
        ll_constellation?.visibility = View.VISIBLE
        tv_constellation?.text = constellation
    }

    fun setAge(age: Int) {
        ll_constellation?.visibility = View.VISIBLE
        // The number is followed directly by the localized unit, e.g. 25 becomes "25" plus the
        // unit string.
        tv_age?.text =  "$age${app.locale2.LocaleManager.getString2(R.string.age_unit)}"
    }

    fun setTipsText(tipsText: String) {
        // An empty string leaves the tips view as the layout defined it, rather than clearing it.
        if (TextUtils.isEmpty(tipsText)) {
            return
        }
        tv_tips?.text=tipsText
        tv_tips?.visibility= View.VISIBLE
    }

    private var mOneLists: ArrayList<String>?= null// 第一项
    private var mTwoLists: ArrayList<String>?= null// 第二项
    /**
     * Starts empty rather than null. The non-empty checks in setWheelView and the confirm handler
     * still skip it until data is supplied.
     */
    private var mThreeLists: ArrayList<String>?= ArrayList() // 第三项

    /**
     * Stores a string, not an index. setWheelView matches it by equality, and an absent value
     * falls back to index 0.
     */
    fun setSelectData(oneSelectData: String?) {
        mOneSelectData = oneSelectData
    }

    fun setSelectData(oneSelectData: String?, twoSelectData: String?) {
        mOneSelectData = oneSelectData
        mTwoSelectData = twoSelectData
    }

    fun setSelectData(oneSelectData: String?, twoSelectData: String?, threeSelectData: String?) {
        mOneSelectData = oneSelectData
        mTwoSelectData = twoSelectData
        mThreeSelectData = threeSelectData
    }

    /**
     * Negative indices skip a wheel. No range check is done here, and before onCreate the wheels
     * are null, so nothing happens.
     */
    fun setCurrentItem(oneItem: Int, twoItem: Int, threeItem: Int) {
        if (oneItem >= 0) {
            wheel_one?.setCurrentItem(oneItem)
        }
        if (twoItem >= 0) {
            wheel_two?.setCurrentItem(twoItem)
        }
        if (threeItem >= 0) {
            wheel_three?.setCurrentItem(threeItem)
        }
    }

    @SensorsDataInstrumented
    override fun show() {
        // The show event is tracked after super.show, which is what triggers onCreate on first
        // display.
        super.show()
        DialogTrackHelper.trackDialogShow(this)
    }
}
