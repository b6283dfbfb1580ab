/*
 * An event without fields that the star-selection switch view emits when tapped.
 */
package com.cydanix.dranolor.dranolor_api.mentor.view

import com.alrivio.core.common.bean.JsonBean

class ViewEventStarSelection : JsonBean()
