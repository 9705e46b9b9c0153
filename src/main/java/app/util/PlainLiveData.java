/*
 * Makes the protected LiveData.setValue public, so callers outside can set values on this
 * clearable LiveData.
 */
package app.util;

public class PlainLiveData<T> extends ClearableLiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
