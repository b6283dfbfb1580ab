/*
 * Message wrapper whose single required field maps the JSON key bingo to a BingoProcessBean.
 */
package com.alrivio.core.common.data.zalvonor

import app.bingo.BingoProcessBean
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class BingoProcessMsgBean (

    @SerializedName("bingo")
    var bean: BingoProcessBean)
    : JsonBean()
