package componentcontext

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import view.refresh.ActivityHost

// MVVM框架组件
class ModelComponent<out MODEL>(
  context: Context,
  lifecycleOwner: LifecycleOwner,
  rootComponent: ActivityHost,
  val globalModel: MODEL,
  extend: ComponentExtend = ComponentExtend()
) : ComponentContext(
  context, lifecycleOwner, rootComponent, extend
)
