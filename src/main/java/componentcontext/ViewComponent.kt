/*
 * Variant of ComponentContext that also exposes a shared view object; the covariant VIEW lets
 * subtypes be used as supertypes.
 */
package componentcontext

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import view.refresh.ActivityHost

class ViewComponent<out VIEW>(
  context: Context,
  lifecycleOwner: LifecycleOwner,
  rootComponent: ActivityHost,
  val globalView: VIEW,
  extend: ComponentExtend = ComponentExtend()
) : ComponentContext(
  context, lifecycleOwner, rootComponent, extend
)
