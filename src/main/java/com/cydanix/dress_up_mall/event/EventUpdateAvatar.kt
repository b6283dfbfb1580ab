/*
 * Declares a class with no fields; only its type carries meaning.
 */
package com.cydanix.dress_up_mall.event

import com.alrivio.core.common.bean.JsonBean

class EventUpdateAvatar : JsonBean()
