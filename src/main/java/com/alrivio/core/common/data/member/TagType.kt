package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

/**
 * Part of Member as the server sends it; no code reads its fields.
 */
class TagType : JsonBean()
