package moment

import app.event.EventBase

/** moment 模块 base */
class MomentBase : EventBase()
