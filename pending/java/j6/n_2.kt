/*
 * Lazy value computed at most once, using a double-checked read of a volatile field. The first
 * access runs the initializer inside synchronized on the lock, which is the instance itself unless
 * one is given. It then stores the result and drops the initializer, and later reads return the
 * stored value without locking.
 */
package j6

import java.io.Serializable

internal class n_2<out T>(
    private var initializer: (() -> T)?,
    lock: Any? = null,
) : Lazy<T>, Serializable {
    /**
     * A sentinel rather than null marks the value as not computed, because null is a valid result.
     */
    @Volatile private var _value: Any? = UNINITIALIZED_VALUE
    private val lock: Any = lock ?: this

    override val value: T
        get() {
            val v = _value
            if (v !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return v as T
            }

            return synchronized(lock) {
                val v1 = _value
                if (v1 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (v1 as T)
                } else {
                    // If the initializer throws, _value keeps the sentinel, so the next access
                    // runs it again.
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Dropping the initializer lets it and whatever it captures be garbage
                    // collected.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
