package com.cydanix.dress_up_mall.dialog

import androidx.annotation.Keep
import format.DataFormat
import route.RouteType
import injector.Injector
import injection.BaseInjection
import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

@Keep
class BuyMountDialogInjection : BaseInjection<BuyMountDialog>(){

    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // Copies the msg_data route argument into data when Router.inject runs. The TypeToken
        // gives its DranoLorRoomMsg type, and data stays unchanged if the target is not a
        // BuyMountDialog or the value is null.
        val provide = target as? BuyMountDialog
        val variable = injector.getVariable(this, provide, "msg_data", object : TypeToken<DranoLorRoomMsg>(){}.type, DranoLorRoomMsg::class, DataFormat.AUTO) as DranoLorRoomMsg?
        if (variable != null && provide != null) {
            provide.data = variable
        }
    }
}
