/*
 * Variant of ComponentContext exposing both a shared view and a shared model; both type parameters
 * are covariant.
 */
package componentcontext

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import view.refresh.ActivityHost

class ViewModelComponent2<out VIEW, out MODEL>(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    rootComponent: ActivityHost,
    val globalView: VIEW,
    val globalModel: MODEL,
    extend: ComponentExtend = ComponentExtend()
) : ComponentContext(
    context, lifecycleOwner, rootComponent, extend
)
