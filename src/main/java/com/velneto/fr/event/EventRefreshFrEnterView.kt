/*
 * Declares an empty JsonBean subclass that holds no fields of its own.
 */
package com.velneto.fr.event

import com.alrivio.core.common.bean.JsonBean

class EventRefreshFrEnterView : JsonBean()
