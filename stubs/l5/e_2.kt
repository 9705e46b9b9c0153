// Adapter: the app's short name for io.reactivex.exceptions.UndeliverableException (final; the
// app only tests for it with `is`, so the name stands for the real class).
package l5

typealias e_2 = io.reactivex.exceptions.UndeliverableException
