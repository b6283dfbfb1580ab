/*
 * Supplies Gson's reflected Int type for reading the injected jump_id value.
 */
package com.alrivio.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken

class JumpIdTypeToken : TypeToken<Int>()
