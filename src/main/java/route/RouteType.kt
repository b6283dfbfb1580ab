package route

/**
 * Kind of component a route opens: an Activity is started, a Fragment is created with the route
 * parameters as arguments, a component is created and returned.
 */
enum class RouteType {
    ACTIVITY,
    FRAGMENT,
    COMPONENT
}
