/*
 * Pairs a numeric itemId with its title; both are required and mutable.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

class PopupMenuEntry(var itemId: Int,var title: String):JsonBean()
