/*
 * TypeToken subclass that captures JackpotWinBean? so Gson can read the generic type.
 */
package com.velneto.telnolio.game.fragment

import com.google.gson.reflect.TypeToken
import com.velneto.ui.res.jackpot.JackpotWinBean

class JackpotWinTypeToken : TypeToken<JackpotWinBean?>()
