package com.velneto.game.mining.component.gamedialog.viewmodel

import androidx.lifecycle.ViewModel

/**
 * 种田弹窗根Component的数据准备
 */
class FarmGameDialogRootComponentViewModel : ViewModel() {


}
