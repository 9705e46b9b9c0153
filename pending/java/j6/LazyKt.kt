package j6

/**
 * Creates a new instance of [Lazy] that computes its value once with the specified [initializer].
 */
public fun <T> lazy(initializer: () -> T): Lazy<T> = n_2(initializer, null)
