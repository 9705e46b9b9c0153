// Adapter: the app's short name for io.reactivex.functions.Function.
package m5;

import io.reactivex.functions.Function;

public interface j_2<T, R> extends Function<T, R> {}
