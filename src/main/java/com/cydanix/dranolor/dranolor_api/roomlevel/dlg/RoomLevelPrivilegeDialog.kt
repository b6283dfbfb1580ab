/*
 * Shows a bottom dialog listing a room level's privileges followed by a heating-rules table, built
 * from a RoomLevelBean passed through the fragment arguments. newInstance stores the bean under
 * KEY_DATA and shows the dialog, and onCreate reads it back. onCreateView inflates the binding and
 * creates the adapter in initView, then onViewCreated fills that adapter in bindData, so bindData
 * depends on initView having run first. onStart sizes the window to most of the screen height and
 * pins it to the bottom.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.util5.ScreenUtils2
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogRoomLevelPrivilegeBinding
import com.cydanix.dranolor.dranolor_api.roomlevel.adapter.RoomLevelUpPrivilegeListAdapter
import com.cydanix.TimeFormatUtils
import com.cydanix.ViewUtils
import com.alrivio.core.common.data.room_level.RoomHeatingHelpBean
import com.alrivio.core.common.data.room_level.RoomHeatingTableBean
import com.alrivio.core.common.data.room_level.RoomLevelBean
import com.alrivio.core.common.data.room_level.RoomPrivilegeBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment

/**
 * 查看特权
 */
class RoomLevelPrivilegeDialog : BaseBottomDialogFragment() {

    private var bean: RoomLevelBean? = null

    private var binding: PublicLiveDialogRoomLevelPrivilegeBinding? = null

    private var mAdapter: RoomLevelUpPrivilegeListAdapter? = null

    /**
     * Dismisses only while attached and holding a fragment manager, so a late call after
     * detachment does nothing.
     */
    override fun dismissAllowingStateLoss() {
        if (isAdded) {
            if (fragmentManager != null) {
                super.dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val KEY_DATA = "room_level_task_data"

        /**
         * The dialog is already shown through NavigationManager when returned, and this function
         * never returns null despite the nullable type.
         */
        fun newInstance(bean: RoomLevelBean): RoomLevelPrivilegeDialog? {
            val dialog = RoomLevelPrivilegeDialog()
            val args = Bundle()
            args.putSerializable(KEY_DATA, bean)
            dialog.arguments = args
            NavigationManager.showDialog(dialog)
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast leaves bean null when the argument is missing or of another type, and
        // bindData then builds only the header row of the table.
        bean = arguments?.getSerializable(KEY_DATA) as? RoomLevelBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept if the view is recreated, but initView still runs each time and
        // attaches a new adapter.
        if (binding == null) {
            binding =
                PublicLiveDialogRoomLevelPrivilegeBinding.inflate(inflater, container, false)
        }
        initView(bean)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // For example, a 2000 px screen gives 1520 px; a non-positive height falls back to 610 dp.
        var h = ScreenUtils2.getScreenHeight() * 0.76f
        if (h <= 0) {
            h = ViewUtils.dpToPx(610).toFloat()
        }
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, h.toInt())
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindData(bean)
    }

    private fun bindData(bean: RoomLevelBean?) {
        // Server privileges come first, then one extra item of itemType 1 carrying the table, so
        // this list is never empty.
        val dataList = mutableListOf<RoomPrivilegeBean>()
        //房间特权数据
        dataList.addAll(bean?.privileges ?: mutableListOf())

        //房间等级提升对应 自动加热规则表格
        val headList = mutableListOf<RoomHeatingTableBean>()
        val bgHeadColor = "#100943"
        val bean1 = RoomHeatingTableBean()
        bean1.text = LocaleManager.getString2(StringRes2.heatingLevelTitle)
        bean1.bgColor = bgHeadColor
        headList.add(bean1)
        val bean2 = RoomHeatingTableBean()
        bean2.text = LocaleManager.getString2(StringRes2.heatingTimesTitle)
        bean2.bgColor = bgHeadColor
        headList.add(bean2)
        val bean3 = RoomHeatingTableBean()
        bean3.text = LocaleManager.getString2(StringRes2.heatingDurationTitle)
        bean3.bgColor = bgHeadColor
        headList.add(bean3)
        val bgColor1 = "#00000000"
        val bgColor2 = "#131541"
        // The table is a flat list of three cells per row (level range, daily times, duration)
        // after the three header cells; two settings give nine cells in total, with rows at even
        // indexes transparent and odd ones #131541.
        bean?.roomHeatSettings?.forEachIndexed { index, bean4 ->
            val bgColor = if (index % 2 == 0) {
                bgColor1
            } else {
                bgColor2
            }
            val nBean = RoomHeatingTableBean()
            nBean.text = "Lv.${bean4.minLevel} - Lv.${bean4.maxLevel}"
            nBean.bgColor = bgColor
            headList.add(nBean)
            val nBean1 = RoomHeatingTableBean()
            nBean1.text = LocaleManager.getFormattedString(StringRes2.heatingTimesFormat, bean4.dailyHeatTimes)
            nBean1.bgColor = bgColor
            headList.add(nBean1)
            val nBean2 = RoomHeatingTableBean()
            nBean2.text = TimeFormatUtils.formatCountdown(bean4.heatDuration)
            nBean2.bgColor = bgColor
            headList.add(nBean2)
        }

        val bean4 = RoomPrivilegeBean()
        bean4.heatingTableList = headList
        bean4.itemType = 1

        dataList.add(bean4)

        // If initView returned early because context was null, mAdapter is null and nothing is
        // shown.
        mAdapter?.setPrivileges(dataList)

        checkEmpty()
    }

    private fun checkEmpty() {
        val dataList = mAdapter?.getPrivileges()
        // The empty view shows only when the adapter is missing or holds no items; because
        // bindData always appends the table item, it stays hidden whenever the adapter exists.
        binding?.linearLayout?.visibility = if (dataList.isNullOrEmpty()) View.VISIBLE else {
            View.GONE
        }
    }

    private fun initView(bean: RoomLevelBean?) {
        // Without a context, no adapter or close listener is set up.
        val activity = context ?: return
        binding?.run {
            val layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
            )
            recyclerView.layoutManager = layoutManager
            val mAdapter = RoomLevelUpPrivilegeListAdapter()
            this@RoomLevelPrivilegeDialog.mAdapter = mAdapter
            recyclerView.adapter = mAdapter

            imageView.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

}
