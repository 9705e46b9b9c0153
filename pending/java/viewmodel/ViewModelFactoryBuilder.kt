package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class ViewModelFactoryBuilder {
    private val initializers = mutableListOf<Initializer<*>>()

    /**
     * Add [clazz] to the builder, and set [initializer] for building it.
     *
     * @param clazz - class reference of ViewModel
     * @param initializer - lambda to create [clazz]
     */
    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: CreationExtras.() -> T
    ) {
        // Duplicates for one class are kept, and the factory uses the last one added.
        initializers.add(Initializer(clazz.java, initializer))
    }

    /**
     * Build a factory that will include elements added to builder at the moment.
     *
     * @return New [ViewModelProvider.Factory]
     */
    fun build(): ViewModelProvider.Factory {
        // Copies the list, so initializers added after build() never reach a factory already
        // built.
        return InitializerViewModelFactory(*initializers.toTypedArray())
    }
}
