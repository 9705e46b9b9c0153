// Adapter: the app's short name for io.reactivex.exceptions.CompositeException (final, so it is
// wrapped as the cause).
package l5

import io.reactivex.exceptions.CompositeException

class a_2(errors: Iterable<Throwable>) : RuntimeException(CompositeException(errors))
