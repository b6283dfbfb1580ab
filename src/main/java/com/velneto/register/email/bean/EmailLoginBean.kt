/*
 * Carries the email login fields (action, email, captcha and auth id) between Android components
 * as a Parcelable. The parcel constructor and writeToParcel must use the same field order.
 */
package com.velneto.register.email.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.login.auth.AuthScene

@Keep
class EmailLoginBean() : Parcelable {
    /**
     * Defaults to the login scene value, so a new bean means login unless action is overwritten.
     */
    var action: String? = AuthScene.LOGIN.value

    var email: String? = null

    var captcha: String? = null

    var authId: String? = null

    /**
     * Reads in the order writeToParcel writes: email, captcha, action, authId. Any reorder on one
     * side only shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        email = parcel.readString()
        captcha = parcel.readString()
        action = parcel.readString()
        authId = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(captcha)
        parcel.writeString(action)
        parcel.writeString(authId)
    }

    companion object CREATOR : Parcelable.Creator<EmailLoginBean> {
        override fun createFromParcel(parcel: Parcel): EmailLoginBean {
            return EmailLoginBean(parcel)
        }

        override fun newArray(size: Int): Array<EmailLoginBean?> {
            return arrayOfNulls(size)
        }
    }
}
