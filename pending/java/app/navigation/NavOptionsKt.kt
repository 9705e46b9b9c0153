/*
 * Builds NavOptions by running a block on a fresh NavOptionsBuilder.
 */
package app.navigation

public inline fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
    return NavOptionsBuilder().apply(optionsBuilder).build()
}
