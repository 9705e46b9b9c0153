package data.access

import app.order.Modifier
import h5.r_2

/**
 * Both arguments are plain strings; returns a list of Modifier values.
 */
interface ThreadSearch {
    fun searchThreads(characterId: String, rootDir: String): r_2<List<Modifier>>
}
