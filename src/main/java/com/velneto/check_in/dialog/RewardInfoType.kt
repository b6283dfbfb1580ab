/*
 * Captures the full DailyCheckInBean type for Gson type lookups.
 */
package com.velneto.check_in.dialog

import com.google.gson.reflect.TypeToken
import com.velneto.check_in.bean.DailyCheckInBean

class RewardInfoType : TypeToken<DailyCheckInBean>()
