/*
 * Declares one method returning the list of Room values.
 */
package data.access

import app.order.Room
import h5.r_2

interface BadgeSource {
    fun listBadges(): r_2<List<Room>>
}
