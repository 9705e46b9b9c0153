/*
 * Joins Property<T, V> and KProperty<V> under one type and adds no members.
 */
package property

interface Accessor<T, V> : Property<T, V>, KProperty<V>
