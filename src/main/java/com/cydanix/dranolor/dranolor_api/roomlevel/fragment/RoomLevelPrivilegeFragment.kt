/*
 * Shows a room level's privileges in a vertical RecyclerView, followed by one extra item that
 * carries a table of heat settings. onCreateView inflates the binding once and creates the
 * adapter; bindData then builds the list from a RoomLevelBean and passes it to that adapter.
 * bindData needs the view to exist first: before onCreateView, mAdapter and mBinding are null, so
 * the call changes nothing on screen. checkEmpty toggles the empty view after setup and after each
 * bind.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.TimeFormatUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FragmentRoomLevelUpPrivilegeListBinding
import com.cydanix.dranolor.dranolor_api.roomlevel.adapter.RoomLevelUpPrivilegeListAdapter
import app.auth5.AuthManager
import app.locale2.LocaleManager
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.room_level.RoomHeatingTableBean
import com.alrivio.core.common.data.room_level.RoomLevelBean
import com.alrivio.core.common.data.room_level.RoomPrivilegeBean
import com.alrivio.core.uikit.containers.BaseFragment

class RoomLevelPrivilegeFragment : BaseFragment() {
    private var mAdapter: RoomLevelUpPrivilegeListAdapter? = null
    private var mBinding: FragmentRoomLevelUpPrivilegeListBinding? = null
    private var mMember: Member? = null

    companion object {
        /**
         * Arguments are an empty Bundle; all content arrives later through bindData.
         */
        fun newInstance() = RoomLevelPrivilegeFragment().apply { arguments = Bundle() }
    }

    /**
     * The empty view shows when the adapter is missing or its privilege list is null or empty.
     */
    private fun checkEmpty() {
        mBinding?.emptyView?.visibility =
            if (mAdapter?.getPrivileges().isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Runs before any data is bound, so the empty state reflects whatever the new adapter holds.
     */
    private fun initData() {
        checkEmpty()
    }

    private fun initView() {
        val context = context ?: return
        setImmersive(true)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding?.recyclerView?.layoutManager = layoutManager
        mAdapter = RoomLevelUpPrivilegeListAdapter()
        mBinding?.recyclerView?.adapter = mAdapter
    }

    /**
     * Builds a flat list of table cells, three per row: first a header row of localized titles,
     * then one row per heat setting with level range, daily heat times and duration.
     */
    fun bindData(data: RoomLevelBean?) {
        val privileges = ArrayList<RoomPrivilegeBean>()
        // The level's privileges are copied into a new list, so appending the table item does not
        // change data.privileges.
        data?.privileges?.let { privileges.addAll(it) }
        val headingTableList = ArrayList<RoomHeatingTableBean>()
        val headingTableBean1 = RoomHeatingTableBean()
        headingTableBean1.text = LocaleManager.getString2(StringRes2.levelRangeTitle)
        headingTableBean1.bgColor = "#100943"
        headingTableList.add(headingTableBean1)
        val headingTableBean3 = RoomHeatingTableBean()
        headingTableBean3.text = LocaleManager.getString2(StringRes2.dailyHeatTimesTitle)
        headingTableBean3.bgColor = "#100943"
        headingTableList.add(headingTableBean3)
        val headingTableBean2 = RoomHeatingTableBean()
        headingTableBean2.text = LocaleManager.getString2(StringRes2.heatDurationTitle)
        headingTableBean2.bgColor = "#100943"
        headingTableList.add(headingTableBean2)
        if (data != null) {
            val roomHeatSettings = data.roomHeatSettings
            if (roomHeatSettings != null) {
                // Rows are shaded in bands of three settings: indexes 0 to 2 are transparent, 3 to
                // 5 use #131541, and 6 to 8 are transparent again.
                for ((index, item) in roomHeatSettings.withIndex()) {
                    // Alternate the row background every three settings
                    var bgColor = if ((index / 3) % 2 == 0) "#00000000" else "#131541"

                    val heatingTableBean1 = RoomHeatingTableBean()
                    heatingTableBean1.text = "Lv.${item.minLevel} - Lv.${item.maxLevel}"
                    heatingTableBean1.bgColor = bgColor
                    headingTableList.add(heatingTableBean1)

                    val headingTableBean3 = RoomHeatingTableBean()
                    headingTableBean3.text = LocaleManager.getFormattedString(StringRes2.dailyHeatTimesFormat, item.dailyHeatTimes)
                    headingTableBean3.bgColor = bgColor
                    headingTableList.add(headingTableBean3)

                    val heatingTableBean2 = RoomHeatingTableBean()
                    heatingTableBean2.text = TimeFormatUtils.formatCountdown(item.heatDuration)
                    heatingTableBean2.bgColor = bgColor
                    headingTableList.add(heatingTableBean2)
                }
            }
        }

        // The table item always goes last with itemType 1, even when data is null, so the list
        // passed to the adapter holds at least this item.
        val packageHeadePrivilegeItem = RoomPrivilegeBean()
        packageHeadePrivilegeItem.heatingTableList = headingTableList
        packageHeadePrivilegeItem.itemType = 1
        privileges.add(packageHeadePrivilegeItem)
        mAdapter?.setPrivileges(privileges)
        checkEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so setup, the adapter and the member lookup
        // run only on the first call.
        if (mBinding == null) {
            mBinding = FragmentRoomLevelUpPrivilegeListBinding.inflate(inflater, container, false)
            mMember = AuthManager.getMemberManager().member
            initView()
            initData()
        }
        return mBinding?.root
    }

}
