/*
 * Profile fields for one user: avatar, name, avatar frame and member id, all nullable.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.BaseBean

data class UserData(var avatar: String?,
                    var name: String?,
                    var avatar_frame: String?, //头像框
                    var member_id: String?) : BaseBean()
