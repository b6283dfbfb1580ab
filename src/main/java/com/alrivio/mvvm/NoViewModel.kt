package com.alrivio.mvvm

import android.app.Application

/**
 * ViewModel with no model, for screens needing only base behaviour.
 */
class NoViewModel(application: Application):BaseViewModel<BaseModel>(application)
