package viewmodel

import androidx.lifecycle.ViewModel

/**
 * Initializer definition.
 */
class Initializer<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: (CreationExtras) -> T
)
