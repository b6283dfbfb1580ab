/*
 * Fetches the VIP configuration through the member API and publishes the resulting bean to
 * observers of vipInfo.
 */
package com.cydanix.member.info.viewmodel

import androidx.lifecycle.ViewModel
import app.client.NetworkManager
import app.member.MemberApi
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.vip.VipInfoBean
import com.alrivio.core.common.utils.lifecycle.WrapLivedata

class VipInfoViewModel : ViewModel() {

    val vipInfo = WrapLivedata<VipInfoBean>()

    /**
     * Each call issues a new request; on success the bean, possibly null, is posted to vipInfo.
     */
    fun loadVipInfo() {
        request(NetworkManager.createService(MemberApi::class.java).getVipConfig()) {
            setOnSuccess { _, bean: VipInfoBean? ->
                vipInfo.postValue(bean)
            }
        }
    }
}
