package model

import com.cydanix.dranolor.dranolor_api.bean.DranoLorIMBean

/**
 * Event posted when an "IntimatePop" room message arrives that is not a locked-room agreement;
 * it carries the whole message for the screen that shows the pop-up.
 */
class EffectView2(val data: DranoLorIMBean)
