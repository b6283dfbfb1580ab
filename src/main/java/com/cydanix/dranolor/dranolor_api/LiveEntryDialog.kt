/*
 * Fills a two-button dialog for entering a live room: the title is formatted with the room's
 * title_theme, confirm runs EnterLiveAction and cancel does nothing. The room and the shared
 * liveParams ref go to EnterLiveAction unchanged, so a later write to liveParams.element is still
 * seen when confirm is tapped.
 */
package com.cydanix.dranolor.dranolor_api

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.uikit.component.ButtonDialogApi
import kotlin.jvm.internal.Ref
import app.locale2.LocaleManager

internal class LiveEntryDialog(
    private val room: DranoLorRoom?,
    private val liveParams: Ref.ObjectRef<LiveParamsBean?>
) : (ButtonDialogApi) -> Unit {
    override fun invoke(dialog: ButtonDialogApi) {
        dialog.setTitle(
            LocaleManager.getFormattedString(
                StringRes2.enter_room_dialog_title,
                room?.title_theme
            )
        )
        dialog.setPositiveButton(
            LocaleManager.getString2(StringRes2.confirm),
            EnterLiveAction(room, liveParams)
        )
        dialog.setNegativeButton(
            LocaleManager.getString2(StringRes2.cancel),
            CancelAction
        )
    }
}
