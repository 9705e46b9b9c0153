package viewmodel

class MutableCreationExtras(
    /**
     * Sets the target instance as a copy of [initialExtras].
     */
    initialExtras: CreationExtras = EmptyExtras
) : CreationExtras() {
    init {
        // Copies the entries, so later sets on either instance stay separate, but the stored
        // objects are shared.
        values.putAll(initialExtras.values)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? {
        return values[key] as T?
    }

    /**
     * Associate [key] with [t] value.
     *
     * @param key key of a [CreationExtras]
     * @param t value for a [key]
     */
    fun <T> set(key: Key<T>, t: T) {
        values[key] = t
    }
}
