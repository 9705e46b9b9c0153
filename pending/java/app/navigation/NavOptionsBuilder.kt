package app.navigation

/**
 * DSL for constructing a new [NavOptions]
 */

public class NavOptionsBuilder {
    private var launchSingleTop = false
    private var restoreState = false
    private var popUpToId: Int = -1
    private var popUpToRoute: String? = null
    private var popUpToInclusive = false
    private var popUpToSaveState = false
    /**
     * Animations go straight into this wrapped builder on each anim call. The single-top, restore
     * and pop-up fields are only copied in when build runs.
     */
    private val builder = NavOptions.Builder()

    /**
     * Set special animation options for the navigation to this destination.
     *
     * @param animBuilder Animation resources to be applied as part of this navigation action
     */
    public fun anim(animBuilder: AnimBuilder.() -> Unit) {
        val animBuilderInstance = AnimBuilder()
        animBuilder(animBuilderInstance)
        builder
            .setEnterAnim(animBuilderInstance.enterAnim)
            .setExitAnim(animBuilderInstance.exitAnim)
            .setPopEnterAnim(animBuilderInstance.popEnterAnim)
            .setPopExitAnim(animBuilderInstance.popExitAnim)
    }

    /**
     * Pop up to a destination before navigating. This pops all non-matching destinations
     * from the back stack until this destination is found.
     *
     * @param popUpToId The destination to pop up to, clearing all the intermediate
     * destinations.
     * @param popUpToBuilder Builder block used to configure extra parameters for this method.
     */
    public fun popUpTo(
        popUpToId: Int,
        popUpToBuilder: PopUpToBuilder.() -> Unit
    ) {
        setPopUpToId(popUpToId)
        setPopUpToRoute(null)
        val popUpTo = PopUpToBuilder().apply(popUpToBuilder)
        // These are read after setPopUpToId has reset inclusive to false, so the values from the
        // block always win.
        popUpToInclusive = popUpTo.inclusive
        popUpToSaveState = popUpTo.saveState
    }

    public fun build(): NavOptions {
        builder.setLaunchSingleTop(launchSingleTop)
        builder.setRestoreState(restoreState)

        // set Route by default
        if (popUpToRoute != null) {
            builder.setPopUpToRoute(
                popUpToRoute,
                popUpToInclusive,
                popUpToSaveState
            )
        } else {
            // If popUpTo was never called, the id -1 and both false flags are passed through.
            builder.setPopUpToId(
                id = popUpToId,
                inclusive = popUpToInclusive,
                saveState = popUpToSaveState
            )
        }

        return builder.build()
    }

    public fun setLaunchSingleTop(launchSingleTop: Boolean) {
        this.launchSingleTop = launchSingleTop
    }

    /**
     * inclusive is reset on every id change, so a caller relying on inclusive must set it again
     * afterwards.
     */
    public fun setPopUpToId(popUpToId: Int) {
        this.popUpToId = popUpToId
        this.popUpToInclusive = false
    }

    private fun setPopUpToRoute(popUpToRoute: String?) {
        if (popUpToRoute != null) {
            // A blank or whitespace-only route fails with IllegalArgumentException. A null route
            // leaves the current route unchanged.
            require(!popUpToRoute.isBlank()) {
                "Cannot pop up to an empty route"
            }
            this.popUpToRoute = popUpToRoute
            this.popUpToInclusive = false
        }
    }
}
