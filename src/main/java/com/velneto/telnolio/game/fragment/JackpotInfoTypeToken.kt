/*
 * TypeToken subclass that captures JackpotInfoBean? so Gson can read the generic type.
 */
package com.velneto.telnolio.game.fragment

import com.google.gson.reflect.TypeToken
import com.velneto.ui.res.jackpot.JackpotInfoBean

class JackpotInfoTypeToken : TypeToken<JackpotInfoBean?>()
