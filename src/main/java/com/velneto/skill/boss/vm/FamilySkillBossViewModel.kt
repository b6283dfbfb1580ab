/*
 * Keeps family skill boss activity info in a StateFlow for observers. requestFamilySkillBossInfo
 * sends the given JSON through the API inside viewModelScope and publishes the response.
 */
package com.velneto.skill.boss.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import api.FamilySkillBossApi
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.skill.boss.bean.FamilySkillBossActivityInfoBean
import network.ApiClient

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class FamilySkillBossViewModel : ViewModel() {
    private val tag = "FamilySkillBossViewModel"

    /**
     * Starts with a default bean, so collectors of info get a value before any request returns.
     */
    private val mutableInfo = MutableStateFlow(FamilySkillBossActivityInfoBean())
    val info = mutableInfo.asStateFlow()

    fun requestFamilySkillBossInfo(json: String) {
        viewModelScope.launchSafe {
            try {
                val infoBean =
                    ApiClient.instance.create(FamilySkillBossApi::class.java).getFamilySkillBossInfo(json)
                // A null response leaves the last value in place, and a thrown error does the same
                // because the catch swallows it.
                infoBean?.let {
                    mutableInfo.emit(it)
                }
            } catch (e: Throwable) {
                // request failures are ignored
            }
        }
    }
}
