package momentchange

import com.alrivio.feature.moment.common.bean.Moment

/** EventBus event: a moment changed (liked, commented...); pages showing it redraw it from [moment]. */
class MomentChangedEvent(val moment: Moment?)
