package com.cydanix.member.icard.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * Every constructor argument except desc must be passed when building this directly, and
 * alteNiaPictureList is the only one that cannot be null. Equality and hashCode cover every
 * field, lists included, so changing a list after the object sits in a hash set or map key breaks
 * lookups.
 */
data class CardInfo(
    var all_area: ArrayList<String>?,
    //我也可选有多少地区
    var all_grading: ArrayList<String>?,
    //所有可选等级
    var all_role: ArrayList<String>?,
    //我的证件我可选有哪些角色
    var all_route: ArrayList<String>?,
    //我的线路可选
    var all_style: ArrayList<String>?,
    //我的证件我可选有哪些风格
    var all_theme: ArrayList<String>?,

    //我的可选主题
    var background: String?,
    var card_id: Int?,
    var card_logo: String?,
    var card_name: String?,
    var fixed_area: String?,

    //我的固定地区
    var fixed_grading: ArrayList<String>?,

    //我的固定等级
    var fixed_role: ArrayList<String>?,

    //我的固定角色
    var fixed_route: ArrayList<String>?,
    //我的固定约玩线路
    var fixed_style: ArrayList<String>?,

    //我的固定风格
    var fixed_theme: ArrayList<String>?,

    //我的固定主题
    var id: Int?,
    var nickname: String?,
    var pictures: ArrayList<Picture>?,
    var edit_logo: String?,
    var edit_bak_color: String?,
    var edit_icon: String?,
    var personal_logo: String?,

    //我的证件
    var personal_bak_color: String?,

    //我的颜色
    var personal_icon: String?,

    //我的图标
    var show_logo: String?,

    //预览图
    var game_icon: String?,
    //套餐角标图标
    var text_icon: String?,

    //版权的icon
    var alteNiaList: ArrayList<ICreateAlteNiaListBean>?,
    var alteNiaPictureList: ArrayList<Picture>,
    var all_use_goal: ArrayList<String>?,

    // 包车/约玩
    var fixed_use_goal: ArrayList<String>?,

    // 包车/约玩   固定
    var desc: String? = null,
) : JsonBean()
