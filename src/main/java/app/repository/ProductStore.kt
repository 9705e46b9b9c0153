/*
 * Keeps the current OrderItem3 in one subject that saveVersion, getVersion and listVersions share.
 * Every access to the subject or to the cached observable synchronizes on the store. This way,
 * swapping in a new subject in the dispose callback cannot interleave with a save or a read.
 */
package app.repository

import app.order.OrderItem3
import data.access.VersionRepository

class ProductStore(
) : VersionRepository
{
    private var productSubject = g6.a_2.N<OrderItem3>()
    private var productObservable: h5.l_2<OrderItem3>? = null

    override fun listVersions(): h5.l_2<OrderItem3> =
        synchronized(this) {
            // Builds the observable once and hands the same one to later callers until the dispose
            // callback sets it back to null. The next call then builds a fresh one over the new
            // subject.
            if (productObservable == null) {
                // Completes the current subject and replaces it so later subscribers start over
                val onDispose = {
                    synchronized(this@ProductStore) {
                        productSubject.a()
                        productSubject = g6.a_2.N()
                        productObservable = null
                    }
                }
                productObservable = productSubject.h(onDispose)
                    .F()
                    .E(1)
                    .M()
            }
            productObservable!!
        }

    override fun saveVersion(product: OrderItem3): h5.a_2 =
        h5.a_2.l {
            synchronized(this) {
                productSubject.d(product)
            }
        }

    override fun getVersion(): h5.r_2<OrderItem3> =
        h5.r_2.k {
            synchronized(this) {
                // If the subject yields null, getVersion fails with the RuntimeException below
                // instead of emitting a value.
                productSubject.P()
                    ?: throw RuntimeException("current product not initialized")
            }
        }
}
