/*
 * Loads downloaded equipment configs and turns server response beans into a sorted dialog list.
 * tryToGetFragmentsInfoAndShowDialog runs on the IO dispatcher, makes sure the resource bundle
 * exists, parses game_equipment_config.json into configs keyed by id, then calls
 * showFragmentsDialog. That method joins each response to its config by equipmentId and fills the
 * UI bean through fillUiBean with a localized name, icon path and attribute text. It then sorts
 * the list and opens MiningGamePopDialogFragment with it.
 */
package com.velneto.game.mining

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.alrivio.core.common.data.equipment.MiningGameEquipmentResponseBean
import com.velneto.game.mining.bean.MiningGameEquipmentConfigBean
import app.common2.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import resources.StringRes
import app.util5.IoUtils
import app.util5.JsonUtils
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

class MiningGameEquipmentFragmentViewModel : ViewModel() {
    /**
     * Config beans keyed by id; cleared and refilled on every load, so it only ever holds the
     * latest parsed file.
     */
    private val configs = ConcurrentHashMap<Int, MiningGameEquipmentConfigBean>()
    private val configPath by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AppState.getContext().filesDir.absolutePath + "/game_remote/equipment/mining_game_equipment_config"
    }

    // Higher quality first; equal quality ordered by higher id first
    private val comparator = Comparator<MiningGameEquipItem> { o1, o2 ->
        if (o1.quality == o2.quality) {
            // Example: quality 5 id 2, quality 5 id 1 and quality 3 id 9 sort in that order.
            o2.id - o1.id
        } else {
            o2.quality - o1.quality
        }
    }

    /**
     * Each flag is a substring test on the lowercased code, evaluated once on first use.
     */
    private val localeTag by lazy {
        LocaleManager.appLanguageCode.lowercase()
    }
    private val isEnglish by lazy {
        localeTag.contains("en")
    }

    private val isArabic by lazy {
        localeTag.contains("ar")
    }

    private val isTurkish by lazy {
        localeTag.contains("tr")
    }

    private val isChinese by lazy {
        localeTag.contains("zh")
    }


    private fun showFragmentsDialog(
        items: List<MiningGameEquipmentResponseBean>,
        configs: Map<Int, MiningGameEquipmentConfigBean>
    ) {
        val list = ArrayList<MiningGameEquipItem>()
        // Responses whose equipmentId has no config are dropped, so an empty or null config file
        // yields an empty list, yet the dialog is still shown.
        items.forEach { bean ->
            configs[bean.equipmentId]?.let { config ->
                val newBean = MiningGameEquipProgressItem(
                    pieces = bean.pieceNum,
                    total = config.shard
                )
                fillUiBean(newBean, bean, config)
                list.add(newBean)
            }
        }
        list.sortWith(comparator)

        NavigationManager.showDialog(MiningGamePopDialogFragment().apply {
            this.list = list
        })
    }

    private fun fillUiBean(
        uiBean: MiningGameEquipItem,
        responseBean: MiningGameEquipmentResponseBean,
        configBean: MiningGameEquipmentConfigBean
    ) {
        uiBean.id = configBean.id
        uiBean.quality = responseBean.quality
        uiBean.iconPath = configPath + "/" + configBean.icon + ".png"
        // The first matching flag wins, checked as English, Arabic, Turkish, then Chinese; any
        // other language falls back to the default name.
        uiBean.name = if (isEnglish) {
            configBean.nameEn
        } else if (isArabic) {
            configBean.nameAr
        } else if (isTurkish) {
            configBean.nameTr
        } else if (isChinese) {
            configBean.nameZh
        } else {
            configBean.name
        }
        val stringBuilder = StringBuilder()
        // Index of the last attribute, used to skip the trailing newline; a null list gives 0 and
        // an empty description.
        val attributeTotal = responseBean.attributeList?.size?.minus(1) ?: 0
        responseBean.attributeList?.forEachIndexed { index, item ->
            val des = if (item.type == 3) {
                StringRes.typeThreeAttribute
            } else {
                StringRes.defaultAttribute
            }

            stringBuilder.append(LocaleManager.getString(des))
                .append(" + ").append(item.value)
            if (attributeTotal != index) {
                stringBuilder.append("\n")
            }
        }
        uiBean.equipmentDes = stringBuilder.toString()
    }

    private fun getIoDispatcher(): CoroutineContext {
        return Dispatchers.IO + SupervisorJob()
    }


    fun tryToGetFragmentsInfoAndShowDialog(responseList: List<MiningGameEquipmentResponseBean>?) {
        viewModelScope.launch(getIoDispatcher()) {
            var inputStream: FileInputStream? = null
            try {
                // getOrThrow turns a failed download or unzip into an exception, which the catch
                // below logs, so no dialog appears.
                val dir = MiningGameEquipDownloader.downloadAndUnzipResIfIsNeed().getOrThrow()
                val file = File(dir, "game_equipment_config.json")
                inputStream = file.inputStream()
                val type = object :
                    TypeToken<ArrayList<MiningGameEquipmentConfigBean>>() {}.type
                var confs = JsonUtils.fromStream<ArrayList<MiningGameEquipmentConfigBean>>(
                    inputStream, type
                )
                configs.clear()
                configs.putAll(
                    confs?.associateBy {
                        it.id
                    } ?: emptyMap()
                )
                responseList?.let { responseList ->
                    showFragmentsDialog(responseList, configs)
                }
            } catch (e: Throwable) {
                MiningGameEquipModule.logger.logError("MiningGame", e, "init")
            } finally {
                // Runs on every path; the stream is still null if opening the file failed.
                IoUtils.closeQuietly(inputStream)
            }
        }
    }
}
