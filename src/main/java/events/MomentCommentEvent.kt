package events

import androidx.recyclerview.widget.RecyclerView
import app.event.EventBase
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.MomentComment

/**
 * 评论变更事件
 */
class MomentCommentEvent(
    var fromPage: String?,
    var comment: MomentComment?,
    var moment: Moment? = null,
    var momentPosition: Int = RecyclerView.NO_POSITION,
    var isStart: Boolean = false,
    /** Set when sending the comment failed; receivers then skip adding it to their list. */
    var isFailed: Boolean = false
) : EventBase()
