/*
 * A response envelope whose payload is the list of gift box categories.
 */
package com.alrivio.business.gift.view.panel.bean

import com.alrivio.core.common.api.ResponseBaseBean

class GiftBoxListResponse : ResponseBaseBean<List<GiftBoxItem>>()
