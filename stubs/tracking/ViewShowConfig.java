// Stand-in for the outside APM SDK's view-show settings (tracking.ViewShowConfig): the id of the
// view whose first showing ends an activity's "created to view shown" time. Those ids come with
// the SDK's own settings, which no registry serves and the app never fetches, so no activity has
// a target view.
package tracking;

public class ViewShowConfig {
    public static Integer getTargetViewId(String activityName) {
        return null;
    }
}
