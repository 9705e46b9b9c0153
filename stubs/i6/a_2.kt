// Adapter: the app's short name for javax.inject.Provider.
package i6

interface a_2<T> : javax.inject.Provider<T>
