package viewmodel

abstract class CreationExtras {
    /**
     * Values held by these extras, by [Key].
     */
    internal val values: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * The implementations here return null both for an absent key and for a key stored with a null
     * value.
     */
    abstract operator fun <T> get(key: Key<T>): T?

    /**
     * Key for the given creation extra.
     *
     * @param T - value type
     */
    interface Key<T>

    /**
     * An instance that holds no data.
     */
    object EmptyExtras : CreationExtras() {
        /**
         * Has no values. Returns null.
         */
        override fun <T> get(key: Key<T>): T? {
            return null
        }
    }
}
