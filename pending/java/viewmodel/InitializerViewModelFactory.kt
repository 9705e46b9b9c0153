package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A factory implementation that delegates calls for different view model classes to a specific
 * initializer for that class. If no initializer was given tied to this class at construction time,
 * an IllegalArgumentException will be thrown.
 *
 * @param initializers (vararg) list of [Initializer]s for all supported ViewModel classes.
 */
class InitializerViewModelFactory(
    private vararg val initializers: Initializer<*>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The last initializer registered for the class wins
        var result: T? = null
        // No break, so every initializer is checked.
        for (initializer in initializers) {
            // Exact class equality, so an initializer for a superclass or subclass of modelClass
            // never matches.
            if (initializer.clazz == modelClass) {
                result = initializer.initializer(extras) as? T
            }
        }
        // Null here means no initializer matched the class.
        if (result != null) {
            return result
        } else {
            throw IllegalArgumentException(
                "No initializer set for given class ${modelClass.name}"
            )
        }
    }
}
