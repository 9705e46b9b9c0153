/*
 * Random source returning the java.util.Random held by its ImplStorage.
 */
package app.random

import java.util.Random

class StoredRandomSource : AbstractRandomSource() {

    private val implStorage = ImplStorage()

    override fun getRandom(): Random {
        return implStorage.get()
    }

}
