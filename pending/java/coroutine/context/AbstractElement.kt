package coroutine.context

/**
 * An abstract implementation of [CoroutineContext.Element]. It serves as a convenient base class for implementing a
 * [CoroutineContext.Element] with a given [key].
 */
abstract class AbstractElement(
    override val key: CoroutineContext.Key<*>
) : CoroutineContext.Element
