// Adapter: the app's short name for androidx.collection.ArraySet (final, so it hands on to one).
package p

import androidx.collection.ArraySet

class b_2<E> : MutableSet<E> by ArraySet<E>()
