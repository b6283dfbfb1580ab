/*
 * Implements the open dialog's OuterInterface without overriding any member.
 */
package com.cydanix.dranolor.dranolor_api.boss

import com.velneto.dialog.RoomBossOpenDialog

class BossOpenDialogListener : RoomBossOpenDialog.OuterInterface
