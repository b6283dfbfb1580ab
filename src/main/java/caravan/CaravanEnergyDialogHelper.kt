/*
 * Shows the caravan more-energy dialog through NavigationManager, at most one at a time. It does
 * nothing when there is no fragment manager, or when a fragment tagged with the dialog's class
 * name already exists.
 */
package caravan

import app.dialog2.IdleTimer
import app.navigation2.NavigationManager
import app.route.Route2
import com.alrivio.feature.game_caravan.dialog.CaravanMoreEnergyDialog

internal object CaravanEnergyDialogHelper {
  fun showMoreEnergyDialog(requireRoute: Route2) {
    val navigationManager = NavigationManager
    val manager = navigationManager.getFragmentManager() ?: return

    val existing = manager.findFragmentByTag(CaravanMoreEnergyDialog::class.java.name)
    if (existing != null) return

    val dialog = CaravanMoreEnergyDialog()
    val idleTimer = IdleTimer().apply {
      counter = 2
    }
    navigationManager.showDialog(
      dialog,
      manager,
      dialogShowConfig = idleTimer
    )
  }
}
