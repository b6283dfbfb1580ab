package com.cydanix.dranolor.dranolor_api.event

import com.cydanix.dranolor.dranolor_api.bean.SearchHiPopupData
import com.alrivio.core.common.bean.JsonBean

/**
 * 搜索接口返回需打开呼Ta弹窗
 */
data class EventShowSearchHiPopup(val data: SearchHiPopupData) : JsonBean()
