package com.velneto.register.email

// InputType 取值：145 为可见密码，129 为隐藏密码
object RegisterCodes {
    /**
     * Each is TYPE_CLASS_TEXT (1) plus a variation flag, 144 or 128.
     */
    val firstCode = 145;  val secondCode = 129
}
