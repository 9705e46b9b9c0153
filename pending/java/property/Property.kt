package property

import lambda.Function1

interface Property<T, V> : KProperty<V>, Function1<T, V> {
    /**
     * Returns the value of the property for the given object.
     */
    fun get(receiver: T): V

    /**
     * The binding reads a V from a T and is named as a source of T.
     */
    fun getBinding(): Binding<T, V>

    /**
     * Named function that reads the property value from a receiver.
     */
    interface Binding<T, V> : NamedSource<T>, Function1<T, V>
}
