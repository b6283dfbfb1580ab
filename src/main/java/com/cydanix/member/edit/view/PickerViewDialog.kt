/*
 * Shows a bottom-anchored dialog with up to three scroll wheels, each filled from a list of
 * strings, and reports the chosen entries when the user confirms. Callers set lists, preselected
 * values, size and wheel options through setters before the first show(), because onCreate reads
 * those fields once to inflate the binding, size the window and configure the wheels. The confirm
 * button reads each wheel's current index and the matching string into ItemSelectedData objects.
 * It keeps those strings as the values to preselect next time and hands the objects to
 * SelectedItemListener. An optional "not select" entry can be appended to the first list, and
 * choosing it hides the other wheels.
 */
package com.cydanix.member.edit.view

import resources.DialogTheme
import resources.EffectView2
import resources.StringRes2
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.contrarywind.view.WheelView
import com.cydanix.member.edit.bean.ItemSelectedData
import com.cydanix.member.edit.databinding.DialogPickerviewBinding
import adapter.ArrayWheelAdapter
import app.locale2.LocaleManager

/**
 * Sizing, wheel options and lists are read only in onCreate, so changing them after the first
 * show() does not alter wheels already built, except through notifyItem and setCurrentItem.
 */
class PickerViewDialog(
    val mContext: Context
) :
    AlertDialog(mContext) {

    /**
     * These three strings are matched by text against their lists in setWheelView to choose each
     * wheel's starting position, and the confirm handler overwrites them with the last confirmed
     * entries.
     */
    private var mOneSelectData: String? = null
    private var mTwoSelectData: String? = null   //数据回显用
    private var mThreeSelectData: String? = null //数据回显用
    /**
     * Fallback for the not-select entry, used whenever mNotSelectText is null or empty.
     */
    private val mDefaultNotSelectText: String =
        LocaleManager.getString2(StringRes2.pickerNotSelect).toString() //不选时的默认显示
    /**
     * Must be set before setData, because setData appends the not-select text at the moment it is
     * called.
     */
    private var mNotSelectText: String? = null           // 不选时的显示
    /**
     * Values up to 1.0 are a fraction of the screen width and larger values are pixels; the
     * default 1.0 means full screen width.
     */
    private var mWheelWidthOrPercent = 1.0              //占屏比或宽  当大于1时 为宽
    /**
     * Same rule as the width, but 0.0 leaves the window height as it was.
     */
    private var mWheelHeightOrPercent = 0.0             //占屏比或高  当大于1时 为高
    private var mOneLists: ArrayList<String>? = null    //一级数据
    private var mTwoLists: ArrayList<String>? = null    //二级数据
    /**
     * Starts empty while the other two lists start null, so the third wheel is skipped by every
     * isNullOrEmpty check until data for it is given.
     */
    private var mThreeLists: ArrayList<String>? = ArrayList()  //三级数据
    /**
     * Applies to all three setData overloads, and only to the first list.
     */
    private var mIsAddNotSelect: Boolean =
        true                 //是否添加(不选)显示，如果添加，默认放在最后一项
    private var mShowItemCount = 7                           //滚轮显示的条目数
    private var mIsLoop: Boolean = false                     //设置滚轮是否无限滚动
    private var mBinding: DialogPickerviewBinding? = null
    private var mDividerType: WheelView.DividerType = WheelView.DividerType.FILL                   // "---"连接线
    private var mClickCallbackListener: ClickCallbackListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every later access goes through mBinding?, so setters that touch views, such as
        // setTipsText or setCurrentItem, do nothing before this runs.
        mBinding = DialogPickerviewBinding.inflate(layoutInflater)
        mBinding?.root?.let { setContentView(it) }

        initView()
    }

    /**
     * initView
     */
    private fun initView() {
        // The window style is applied before the wheels are filled and before the buttons are
        // wired, and all of it runs once per dialog instance.
        setDialogStyle()
        setWheelView()
        setOnClickContent()
    }


    /**
     * set dialog style
     */
    private fun setDialogStyle() {
        // The window is anchored to the bottom with its slide animation before its size and
        // background are set.
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(EffectView2.bottomDialogAnim) //添加动画
        // Passes this dialog as the target, so the size fields set through setDialogHeightAndWidth
        // take effect here.
        setDialogTheme(
            this,
            mWheelWidthOrPercent,
            mWheelHeightOrPercent,
            DialogTheme.dialogBackground
        )
    }

    /**
     * setOnClickContent
     */
    private fun setOnClickContent() {
        //关闭
        mBinding?.tvCancel?.setOnClickListener {
            dismiss()
        }

        //选中
        mBinding?.tvConfirm?.setOnClickListener {
            // The dialog closes first, but the wheel views stay readable, so the indices below
            // still reflect the user's choice.
            dismiss()
            //获取选中的索引
            val oneItem = ItemSelectedData()
            // For an empty or null list the item is passed on with no position or content
            // assigned, and the stored value becomes whatever content that object starts with.
            if (!mOneLists.isNullOrEmpty()) {
                val oneItemIndex = mBinding?.wheelOne?.currentItem ?: 0
                oneItem.position = oneItemIndex
                oneItem.content = mOneLists?.get(oneItemIndex)
            }
            mOneSelectData = oneItem.content

            val twoItem = ItemSelectedData()
            if (!mTwoLists.isNullOrEmpty()) {
                val twoItemIndex = mBinding?.wheelTwo?.currentItem ?: 0
                twoItem.position = twoItemIndex
                twoItem.content = mTwoLists?.get(twoItemIndex)
            }
            mTwoSelectData = twoItem.content

            val threeItem = ItemSelectedData()
            if (!mThreeLists.isNullOrEmpty()) {
                val threeItemIndex = mBinding?.wheelThree?.currentItem ?: 0
                threeItem.position = threeItemIndex
                threeItem.content = mThreeLists?.get(mBinding?.wheelThree?.currentItem ?: 0)
            }
            mThreeSelectData = threeItem.content


            // All three items are always passed, even when only one wheel is in use; listeners
            // tell a used wheel from an unused one by its content.
            mSelectedItemListener?.onItemsSelected(oneItem, twoItem, threeItem)
        }
    }


    /**
     * setWheelView
     */
    private fun setWheelView() {
        //第一项
        if (!mOneLists.isNullOrEmpty()) {
            // Each wheel is set up only when its list has entries, and becomes VISIBLE only then.
            mBinding?.wheelOne?.adapter = ArrayWheelAdapter(mOneLists)
            mBinding?.wheelOne?.setCyclic(mIsLoop)
            mBinding?.wheelOne?.setItemsVisibleCount(mShowItemCount)
            mBinding?.wheelOne?.setDividerType(mDividerType)
            mBinding?.wheelOne?.visibility = View.VISIBLE
            // Fires on every scroll stop of the first wheel, not only when the user confirms.
            mBinding?.wheelOne?.setOnItemSelectedListener {
                // When the entry is the not-select text, the second and third wheels become
                // INVISIBLE, so they keep their layout space. The handler then returns early, so
                // ThreeSelectListener is not told about this choice.
                if (mOneLists?.get(it) == (mNotSelectText
                        ?: mDefaultNotSelectText)
                ) {
                    if (!mTwoLists.isNullOrEmpty()) mBinding?.wheelTwo?.visibility = View.INVISIBLE
                    if (!mThreeLists.isNullOrEmpty()) mBinding?.wheelThree?.visibility = View.INVISIBLE
                    return@setOnItemSelectedListener
                } else {
                    if (!mTwoLists.isNullOrEmpty()) mBinding?.wheelTwo?.visibility = View.VISIBLE
                    if (!mThreeLists.isNullOrEmpty()) mBinding?.wheelThree?.visibility = View.VISIBLE
                }
                if (mThreeSelectListener != null)
                    mThreeSelectListener?.onOneItemSelected(mOneLists?.get(it), it)
            }

            //设置选中数据
            if (!TextUtils.isEmpty(mOneSelectData)) {
                var index = 0
                for (i in mOneLists!!.indices) {
                    if (mOneLists!![i] == mOneSelectData) {
                        index = i
                        break
                    }
                }
                mBinding?.wheelOne?.currentItem = index
            } else mBinding?.wheelOne?.currentItem = 0
        }


        //第二项
        if (!mTwoLists.isNullOrEmpty()) {
            mBinding?.wheelTwo?.adapter = ArrayWheelAdapter(mTwoLists)
            mBinding?.wheelTwo?.setCyclic(mIsLoop)
            mBinding?.wheelTwo?.setItemsVisibleCount(mShowItemCount)
            mBinding?.wheelTwo?.setDividerType(mDividerType)
            mBinding?.wheelTwo?.visibility = View.VISIBLE
            mBinding?.wheelTwo?.setOnItemSelectedListener {
                if (mThreeSelectListener != null)
                    mThreeSelectListener?.onTwoItemSelected(mTwoLists!![it], it)
            }

            //设置选中数据
            if (!TextUtils.isEmpty(mTwoSelectData)) {
                var index = 0
                for (i in mTwoLists!!.indices) {
                    if (mTwoLists!![i] == mTwoSelectData) {
                        index = i
                        break
                    }
                }
                mBinding?.wheelTwo?.currentItem = index
            } else mBinding?.wheelTwo?.currentItem = 0
        }


        // The second and third wheels follow the same pattern as the first, but their selection
        // listeners only report to ThreeSelectListener and change no visibility.
        if (!mThreeLists.isNullOrEmpty()) {
            //第三项
            mBinding?.wheelThree?.adapter = ArrayWheelAdapter(mThreeLists)
            mBinding?.wheelThree?.setCyclic(mIsLoop)
            mBinding?.wheelThree?.setItemsVisibleCount(mShowItemCount)
            mBinding?.wheelThree?.setDividerType(mDividerType)
            mBinding?.wheelThree?.visibility = View.VISIBLE
            mBinding?.wheelThree?.setOnItemSelectedListener {
                if (mThreeSelectListener != null)
                    mThreeSelectListener?.onThreeItemSelected(mThreeLists!![it], it)
            }

            //设置选中数据
            if (!TextUtils.isEmpty(mThreeSelectData)) {
                var index = 0
                for (i in mThreeLists?.indices!!) {
                    if (mThreeLists?.get(i) == mThreeSelectData) {
                        index = i
                        break
                    }
                }
                mBinding?.wheelThree?.currentItem = index
            } else mBinding?.wheelThree?.currentItem = 0
        }
    }


    /**
     * set  dialog data
     */
    fun setData(
        oneLists: ArrayList<String>,
        twoLists: ArrayList<String>,
        threeLists: ArrayList<String>,
    ) {
        // The first list is copied into a new ArrayList, so appending the not-select entry does
        // not change the caller's list.
        mOneLists = ArrayList()
        mTwoLists = ArrayList()
        mThreeLists = ArrayList()
        mOneLists?.clear()
        mTwoLists?.clear()
        mThreeLists?.clear()
        mOneLists?.addAll(oneLists)
        mTwoLists?.addAll(oneLists)
        mThreeLists?.addAll(oneLists)

        // After these assignments the second and third fields refer to the caller's own lists, so
        // a later notifyItem(1 or 2) clears and refills those same lists.
        mTwoLists = twoLists
        mThreeLists = threeLists
        // A not-select text that is null or empty falls back to the default, so the appended entry
        // is never blank.
        if (mIsAddNotSelect) mOneLists?.add(
            if (!TextUtils.isEmpty(mNotSelectText))
                mNotSelectText!!
            else mDefaultNotSelectText
        )

    }

    fun setData(oneLists: ArrayList<String>, twoLists: ArrayList<String>) {
        // Both lists are copied here, so notifyItem changes only the dialog's copies.
        mOneLists = ArrayList()
        mTwoLists = ArrayList()
        mOneLists?.clear()
        mTwoLists?.clear()
        mOneLists?.addAll(oneLists)
        mTwoLists?.addAll(twoLists)
        if (mIsAddNotSelect) mOneLists?.add(
            if (!TextUtils.isEmpty(mNotSelectText))
                mNotSelectText!!
            else mDefaultNotSelectText
        )
    }


    /**
     * set  dialog data
     */
    fun setData(oneLists: ArrayList<String>) {
        // Leaves the second and third lists untouched, so data from an earlier setData call on the
        // same instance is still shown.
        mOneLists = ArrayList()
        mOneLists?.clear()
        mOneLists?.addAll(oneLists)
        if (mIsAddNotSelect) mOneLists?.add(
            if (!TextUtils.isEmpty(mNotSelectText))
                mNotSelectText!!
            else mDefaultNotSelectText
        )
    }


    /**
     * setSelectData
     * @param oneSelectData String
     */
    fun setSelectData(oneSelectData: String?) {
        mOneSelectData = oneSelectData
    }

    /**
     * setSelectData
     * @param oneSelectData String
     * @param twoSelectData String*/
    fun setSelectData(oneSelectData: String?, twoSelectData: String?) {
        mOneSelectData = oneSelectData
        mTwoSelectData = twoSelectData
    }

    /**
     * A negative index skips that wheel, so a caller can move only some wheels, for example (2,
     * -1, -1).
     */
    fun setCurrentItem(oneItem: Int, twoItem: Int, threeItem: Int) {
        if (oneItem >= 0) mBinding?.wheelOne?.currentItem = oneItem
        if (twoItem >= 0) mBinding?.wheelTwo?.currentItem = twoItem
        if (threeItem >= 0) mBinding?.wheelThree?.currentItem = threeItem
    }

    /**
     * setSelectData
     * @param oneSelectData String
     * @param twoSelectData String
     * @param threeSelectData String
     */
    fun setSelectData(
        oneSelectData: String?,
        twoSelectData: String?,
        threeSelectData: String?
    ) {
        mOneSelectData = oneSelectData
        mTwoSelectData = twoSelectData
        mThreeSelectData = threeSelectData
    }

    /**
     * set not data text
     */
    fun setNotSelectText(notSelectText: String?) {
        mNotSelectText = notSelectText
    }

    /**
     * set  Dialog's theme
     */
    fun setDialogTheme(context: Dialog, width: Double, height: Double, dialogTheme: Int) {
        // Sizes are computed from the display metrics of the dialog's own context.
        val dm = context.context.resources.displayMetrics
        val dialogWindow: Window = context.window!!
        val lp = dialogWindow.attributes
        // For example, height 0.5 on a 2000-pixel-tall screen gives 1000 px, height 800.0 gives
        // 800 px, and 1.0 gives the full screen height.
        if (height > 0.0) {
            if (height > 1.0) {
                lp.height = height.toInt()
            } else lp.height = (dm.heightPixels * height).toInt()
        }

        // Width 0.8 on a 1080-pixel-wide screen gives 864 px.
        if (width > 0.0) {
            if (width > 1.0) {
                lp.width = width.toInt()
            } else lp.width = (dm.widthPixels * width).toInt()
        }
        context.window!!.attributes = lp
        // A value of 0 or below keeps the window's existing background.
        if (dialogTheme > 0) context.window!!.setBackgroundDrawable(
            context.context.resources.getDrawable(
                dialogTheme
            )
        )
    }


    /**
     * 通知需要改变的item
     * @param position Int
     * @param itemLists ArrayList<String>?
     */
    fun notifyItem(position: Int, itemLists: ArrayList<String>?) {
        // Refills one wheel in place, with 0, 1 or 2 selecting the first, second or third wheel,
        // and moves it back to index 0. Null or empty lists and other positions are ignored. This
        // lets a ThreeSelectListener swap the entries of a dependent wheel.
        if (itemLists.isNullOrEmpty()) return
        when (position) {
            0 -> {
                // The not-select entry is not added again here, so refilling the first wheel drops
                // it unless the new list contains it.
                mOneLists?.clear()
                mOneLists?.addAll(itemLists)

                // A list field that is still null skips both the refill and the adapter update, so
                // notifyItem cannot create a wheel that setData never filled.
                if (mOneLists != null) {
                    mBinding?.wheelOne?.setAdapter(ArrayWheelAdapter<String>(mOneLists))
                    mBinding?.wheelOne?.setCurrentItem(0)
                }
            }
            1 -> {
                mTwoLists?.clear()
                mTwoLists?.addAll(itemLists)

                if (mTwoLists != null) {
                    mBinding?.wheelTwo?.setAdapter(ArrayWheelAdapter<String>(mTwoLists))
                    mBinding?.wheelTwo?.setCurrentItem(0)
                }
            }
            2 -> {
                mThreeLists?.clear()
                mThreeLists?.addAll(itemLists)

                if (mThreeLists != null) {
                    mBinding?.wheelThree?.setAdapter(ArrayWheelAdapter<String>(mThreeLists))
                    mBinding?.wheelThree?.setCurrentItem(0)
                }
            }
        }
    }

    /**********************************************************************/
    //set listen
    private var mSelectedItemListener: SelectedItemListener? =
        null                                  // select item
    private var mOneSelectListener: OneSelectListener? =
        null
    private var mTwoSelectListener: TwoSelectListener? =
        null
    private var mThreeSelectListener: ThreeSelectListener? =
        null

    fun setOneSelectListener(oneSelectListener: OneSelectListener) {
    }

    fun setTwoSelectListener(twoSelectListener: TwoSelectListener) {
    }

    /**
     * Receives the per-wheel scroll events from the selection listeners built in setWheelView.
     */
    fun setThreeSelectListener(mThreeSelectListener: ThreeSelectListener) {
        this.mThreeSelectListener = mThreeSelectListener
    }

    /**
     * Receives the three items built when the user taps confirm.
     */
    fun setSelectedItemListener(selectedItemListener: SelectedItemListener) {
        mSelectedItemListener = selectedItemListener
    }

    fun setClickCallbackListener(clickCallbackListener: ClickCallbackListener) {
    }

    /**********************************************************************/
    //set measure

    /**
     * set show dialog width
     * @param widthOrPercent Double  当大于1时 作为屏宽度 否则为屏幕宽度占用比例
     * @param heightOrPercent Double 当大于1时 作为屏高度 否则为屏幕高度占用比例
     */
    fun setDialogHeightAndWidth(widthOrPercent: Double, heightOrPercent: Double) {
        // See the field comments for how each value is read as a fraction or as pixels.
        mWheelHeightOrPercent = heightOrPercent
        mWheelWidthOrPercent = widthOrPercent
    }

    /**
     * the number of item will be show Default number is 7
     * @param showItemCount Int
     */
    fun setShowItemCount(showItemCount: Int) {
        mShowItemCount = showItemCount
    }

    /**
     * 设置分隔线的样式 (默认为 FILL)
     * @param dividerType
     */
    fun setDividerType(dividerType: WheelView.DividerType) {
        mDividerType = dividerType
    }

    /**
     * wheel view is cycle
     * @param isLoop
     */
    fun setIsLoop(isLoop: Boolean) {
        mIsLoop = isLoop
    }

    /**
     * wheel view is add "不限"选项
     * @param isAddNotSet Boolean
     */
    fun setIsAddNotSelect(isAddNotSet: Boolean) {
        mIsAddNotSelect = isAddNotSet
    }

    override fun show() {
        super.show()
    }

    fun setTipsText(pText: String) {
        // An empty text leaves the tips view as it was, hidden or showing its earlier text.
        if (TextUtils.isEmpty(pText)) {
            return
        }
        mBinding?.tvTips?.text = pText
        mBinding?.tvTips?.visibility = View.VISIBLE
    }

    /**
     * The age and constellation setters share the same container and make it visible.
     */
    fun setAge(pAge: Int) {
        mBinding?.layoutAgeInfo?.visibility = View.VISIBLE
        mBinding?.tvAge?.text = pAge.toString() + LocaleManager.getString2(StringRes2.ageUnit)
    }

    fun setConstellation(pConstellation: String) {
        mBinding?.layoutAgeInfo?.visibility = View.VISIBLE
        mBinding?.tvConstellation?.text = pConstellation
    }

    fun getNotSelectText(): String {
        // An empty but non-null text is returned as is, unlike setData, which substitutes the
        // default for empty text.
        if (mNotSelectText == null) {
            return mDefaultNotSelectText
        }
        return mNotSelectText!!
    }

    /**
     * select change listen
     */
    interface SelectedItemListener {
        fun onItemsSelected(
            oneItem: ItemSelectedData,
            twoItem: ItemSelectedData,
            threeItem: ItemSelectedData
        )
    }

    interface ClickCallbackListener {}

    interface OneSelectListener {}

    /**
     * select change listen
     */
    interface TwoSelectListener {}

    /**
     * select change listen
     */
    interface ThreeSelectListener {
        fun onOneItemSelected(selectItem: String?, position: Int)
        fun onTwoItemSelected(selectItem: String?, position: Int)
        fun onThreeItemSelected(selectItem: String?, position: Int)
    }
}
