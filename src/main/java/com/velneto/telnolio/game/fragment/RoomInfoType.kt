/*
 * Captures the generic HashMap<String, Any?> type for Gson, which type erasure would otherwise
 * hide.
 */
package com.velneto.telnolio.game.fragment

import com.google.gson.reflect.TypeToken

internal class RoomInfoType : TypeToken<HashMap<String, Any?>>()
