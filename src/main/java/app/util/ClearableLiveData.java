/*
 * A LiveData that can be reset to null, and that gives each observer's wrapper a reference to
 * itself.
 */
package app.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public class ClearableLiveData<T> extends LiveData<T> {
    // Every observer is wrapped before it is registered.
    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, new ConsumableObserver<T>(observer, this));
    }

    /**
     * Like setValue, this must be called on the main thread.
     */
    public void clearValue() {
        super.setValue(null);
    }
}
