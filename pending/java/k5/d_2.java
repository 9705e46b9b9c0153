/*
 * Holds a value until release: e clears the inherited atomic reference and hands the old value to
 * the subclass's a; f reports whether it is now null.
 */
package k5;

import java.util.concurrent.atomic.AtomicReference;

abstract class d_2<T> extends AtomicReference<T> implements b_2 {

    d_2(T value) {
        super(o5.b_2.d(value, "value is null"));
    }

    // Called with the held value when it is released.
    protected abstract void a(T value);

    @Override
    public final void e() {
        if (get() != null) {
            // getAndSet lets only one of several racing callers receive the value.
            T value = getAndSet(null);
            if (value != null) {
                a(value);
            }
        }
    }

    @Override
    public final boolean f() {
        return get() == null;
    }

}
