package com.cydanix.home

import android.view.View
import com.alrivio.core.common.api.ApiResult
import com.alrivio.business.moment.bean.MomentPartnerListFriends
import com.alrivio.business.moment.footmark.PublicLiveFloatDialog
import com.alrivio.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * The friends (or, for league leaders, league rooms) now live, for the home screen's float view.
 * With anyone live the view shows the first one's avatar and the total, and a tap opens the list
 * ([PublicLiveFloatDialog]); with nobody live it hides. [type] is "in_room" or "league".
 */
class LivingRoomsLoadCallback(
    private val fragment: MainFragment,
    private val type: String,
) : (Call<ResponseBaseBean<MomentPartnerListFriends>>, MomentPartnerListFriends?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<MomentPartnerListFriends>>, data: MomentPartnerListFriends?) {
        val floatView = fragment.binding?.friendFloatLivingView ?: return
        val first = data?.list?.firstOrNull()
            ?: data?.leagues?.let { it.families?.firstOrNull() ?: it.room3?.firstOrNull() ?: it.room6?.firstOrNull() }
        val total = data?.total ?: 0
        if (data == null || first == null || total <= 0) {
            fragment.isLoadLiving = false
            floatView.visibility = View.GONE
            return
        }
        fragment.isLoadLiving = true
        floatView.bindData(first.avatar_url, total.toString()) {
            PublicLiveFloatDialog.newInstance(data, type).show(fragment.childFragmentManager, "PublicLiveFloatDialog")
        }
        floatView.visibility = View.VISIBLE
    }
}

/** The server refused the list: nothing is known to be live, so the float view hides. */
class LivingRoomsErrorCallback(
    private val fragment: MainFragment,
) : (Call<ResponseBaseBean<MomentPartnerListFriends>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<MomentPartnerListFriends>>, result: ApiResult?) {
        hideLiving(fragment)
    }
}

/** The request failed (network): the float view hides as for an error. */
class LivingRoomsApiErrorCallback(
    private val fragment: MainFragment,
) : (Call<ResponseBaseBean<MomentPartnerListFriends>>, Throwable) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<MomentPartnerListFriends>>, t: Throwable) {
        hideLiving(fragment)
    }
}

private fun hideLiving(fragment: MainFragment) {
    fragment.isLoadLiving = false
    fragment.binding?.friendFloatLivingView?.visibility = View.GONE
}
