/*
 * Saves a ConnectedCashRegister value and reads the stored one back.
 */
package data.access

import app.order.ConnectedCashRegister
import h5.a_2
import h5.r_2

interface ImageStore {
    fun saveImage(image: ConnectedCashRegister): a_2
    fun listImages(): r_2<ConnectedCashRegister>
}
