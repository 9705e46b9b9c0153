package state

/**
 * No-op string callback; instance is a shared reusable object.
 */
class IgnoreString : (String) -> Unit {

    companion object {
        val instance = IgnoreString()
    }

    override fun invoke(it: String) {
        // Accepts a string and intentionally does nothing with it.
    }

}
