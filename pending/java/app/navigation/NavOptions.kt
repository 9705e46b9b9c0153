package app.navigation

/**
 * NavOptions stores special options for the navigate action
 *
 * @param launchSingleTop Whether this should be a single top instance of the
 * destination
 * @param restoreState Whether this navigate action should restore any
 * previously saved state.
 * @param popUpToId The destination to pop up to, clearing all the
 * intermediate destinations up to the destination matching popUpToId.
 * @param popUpToInclusive Whether the popUpToId should be popped as well.
 * @param popUpToSaveState Whether the popUpToId should save its state
 * @param enterAnim Custom animation resource for the enter
 * animation.
 * @param exitAnim Custom animation resource for the exit
 * animation.
 * @param popEnterAnim Custom animation resource for the popEnter
 * animation.
 * @param popExitAnim Custom animation resource for the popExit
 * animation.
 */
public class NavOptions internal constructor(
    public val launchSingleTop: Boolean,
    public val restoreState: Boolean,
    public val popUpToId: Int,
    public val popUpToInclusive: Boolean,
    public val popUpToSaveState: Boolean,
    public val enterAnim: Int,
    public val exitAnim: Int,
    public val popEnterAnim: Int,
    public val popExitAnim: Int,
) {
    /**
     * Only the route-based constructor sets this. It stays null when the options are built from an
     * id.
     */
    private var popUpToRoute: String? = null

    /**
     * The id passed on is the hash code of Destination.createRoute(popUpToRoute), so route-based
     * options carry both the route and an id derived from it.
     */
    internal constructor(
        launchSingleTop: Boolean,
        restoreState: Boolean,
        popUpToRoute: String?,
        popUpToInclusive: Boolean,
        popUpToSaveState: Boolean,
        enterAnim: Int,
        exitAnim: Int,
        popEnterAnim: Int,
        popExitAnim: Int
    ) : this(
        launchSingleTop, restoreState,
        Destination.createRoute(popUpToRoute).hashCode(),
        popUpToInclusive, popUpToSaveState,
        enterAnim, exitAnim, popEnterAnim,
        popExitAnim
    ) {
        this.popUpToRoute = popUpToRoute
    }

    /**
     * An exact class match is required, so a subclass instance never equals a NavOptions.
     * popUpToRoute is compared as well, so id-based and route-based options with the same
     * popUpToId are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as NavOptions

        if (launchSingleTop != other.launchSingleTop) return false
        if (restoreState != other.restoreState) return false
        if (popUpToId != other.popUpToId) return false
        if (popUpToRoute != other.popUpToRoute) return false
        if (popUpToInclusive != other.popUpToInclusive) return false
        if (popUpToSaveState != other.popUpToSaveState) return false
        if (enterAnim != other.enterAnim) return false
        if (exitAnim != other.exitAnim) return false
        if (popEnterAnim != other.popEnterAnim) return false
        if (popExitAnim != other.popExitAnim) return false

        return true
    }

    /**
     * This combines the same fields that equals compares, including popUpToRoute, so equal options
     * always share a hash. Booleans count as 1 or 0, and overflow in the 31 * result steps wraps
     * silently in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = if (launchSingleTop) 1 else 0
        result = 31 * result + if (restoreState) 1 else 0
        result = 31 * result + popUpToId
        result = 31 * result + (popUpToRoute?.hashCode() ?: 0)
        result = 31 * result + if (popUpToInclusive) 1 else 0
        result = 31 * result + if (popUpToSaveState) 1 else 0
        result = 31 * result + enterAnim
        result = 31 * result + exitAnim
        result = 31 * result + popEnterAnim
        result = 31 * result + popExitAnim
        return result
    }

    /**
     * Builder for constructing new [NavOptions] instances. The default instance has all of the
     * properties defaulted to their default values.
     */
    public class Builder {
        private var launchSingleTop = false
        private var restoreState = false
        /**
         * popUpToId and every animation start at -1. build passes that -1 through unchanged when
         * the matching setter is never called.
         */
        private var popUpToId: Int = -1
        private var popUpToRoute: String? = null
        private var popUpToSaveState = false
        private var popUpToInclusive = false
        private var enterAnim = -1
        private var exitAnim = -1
        private var popEnterAnim = -1
        private var popExitAnim = -1

        /**
         * Set the custom animation resources to play when this navigation changes the destination.
         *
         * @param enterAnim Custom animation resource to play when entering this destination
         */
        public fun setEnterAnim(
            enterAnim: Int,
        ): Builder {
            this.enterAnim = enterAnim
            return this
        }

        /**
         * Set the custom animation resources to play when this navigation changes the destination.
         *
         * @param exitAnim Custom animation resource to play when exiting this destination
         */
        public fun setExitAnim(
            exitAnim: Int,
        ): Builder {
            this.exitAnim = exitAnim
            return this
        }

        /**
         * Set whether this destination should only be present on the back stack once.
         *
         * @param launchSingleTop true for a single top navigation
         */
        public fun setLaunchSingleTop(
            launchSingleTop: Boolean
        ): Builder {
            this.launchSingleTop = launchSingleTop
            return this
        }

        /**
         * Set the custom animation resources to play when this navigation changes the destination.
         *
         * @param popEnterAnim Custom animation resource to play when entering this destination
         * while popping the backstack
         */
        public fun setPopEnterAnim(
            popEnterAnim: Int,
        ): Builder {
            this.popEnterAnim = popEnterAnim
            return this
        }

        /**
         * Set the custom animation resources to play when this navigation changes the destination.
         *
         * @param popExitAnim Custom animation resource to play when exiting this destination
         * while popping the backstack
         */
        public fun setPopExitAnim(
            popExitAnim: Int
        ): Builder {
            this.popExitAnim = popExitAnim
            return this
        }

        /**
         * Pop up to the given [route] before navigating.
         *
         * @param route The route to pop up to
         * @param inclusive Whether the given destination should be popped as well.
         * @param saveState Whether the back stack and the state of the
         * [route] should be saved for later restoration
         */
        public fun setPopUpToRoute(
            route: String?,
            inclusive: Boolean,
            saveState: Boolean
        ): Builder {
            this.popUpToRoute = route
            // A route and an id are mutually exclusive. Setting a route resets the id to -1, and
            // setPopUpToId clears the route, so the last call wins.
            popUpToId = -1
            this.popUpToInclusive = inclusive
            this.popUpToSaveState = saveState
            return this
        }

        /**
         * saveState defaults to false here. setPopUpToRoute has no default and needs all three
         * arguments.
         */
        public fun setPopUpToId(
            id: Int,
            inclusive: Boolean,
            saveState: Boolean = false
        ): Builder {
            popUpToId = id
            popUpToRoute = null
            this.popUpToInclusive = inclusive
            this.popUpToSaveState = saveState
            return this
        }

        public fun setRestoreState(restoreState: Boolean): Builder {
            this.restoreState = restoreState
            return this
        }

        public fun build(): NavOptions {
            // A non-null route takes precedence. That constructor replaces the stored -1 id with
            // the hash of the created route.
            return if (popUpToRoute != null) {
                NavOptions(launchSingleTop, restoreState, popUpToRoute,
                    popUpToInclusive, popUpToSaveState, enterAnim, exitAnim, popEnterAnim,
                    popExitAnim)
            } else {
                NavOptions(
                    launchSingleTop, restoreState, popUpToId, popUpToInclusive,
                    popUpToSaveState, enterAnim, exitAnim, popEnterAnim, popExitAnim)
            }
        }
    }

}
