package k5;

import a6.h_2;

import java.util.ArrayList;
import java.util.List;

public final class a_2 implements b_2, n5.a_2 {

    // Currently held disposables, null when none have been added or after clearing.
    h_2<b_2> e;

    // Set once this container itself has been disposed.
    volatile boolean f;

    // Removes the disposable from this container without disposing it.
    @Override
    public boolean a(b_2 disposable) {
        o5.b_2.d(disposable, "disposables is null");

        // This early exit skips the lock. The flag is checked again under the lock because
        // disposal can happen in between.
        if (f) {
            return false;
        }
        synchronized (this) {
            if (f) {
                return false;
            }

            h_2<b_2> set = e;
            if (set != null && set.e(disposable)) {
                return true;
            }
        }

        return false;
    }

    // Removes the disposable from this container and disposes it.
    @Override
    public boolean b(b_2 disposable) {
        // Only a disposable actually removed here is released; any other is left alone.
        if (a(disposable)) {
            disposable.e();
            return true;
        }
        return false;
    }

    // Adds the disposable; once this container is disposed it is disposed right away instead.
    @Override
    public boolean c(b_2 disposable) {
        o5.b_2.d(disposable, "disposable is null");
        if (!f) {
            synchronized (this) {
                if (!f) {
                    h_2<b_2> set = e;
                    if (set == null) {
                        set = new h_2<b_2>();
                        e = set;
                    }
                    set.a(disposable);
                    return true;
                }
            }
        }
        // Releasing here keeps a disposable from outliving the disposed container.
        disposable.e();
        return false;
    }

    // Disposes all held disposables while this container stays usable.
    public void d() {
        if (f) {
            return;
        }

        h_2<b_2> set;
        synchronized (this) {
            if (f) {
                return;
            }

            set = e;
            // The set is detached under the lock and released outside it, so release code never
            // runs while the lock is held.
            e = null;
        }

        g(set);
    }

    @Override
    public void e() {
        if (f) {
            return;
        }
        h_2<b_2> set;
        synchronized (this) {
            if (f) {
                return;
            }

            // Set before detaching, so a later c() releases its argument instead of adding it to a
            // set that no one releases.
            f = true;
            set = e;
            e = null;
        }

        g(set);
    }

    @Override
    public boolean f() {
        return f;
    }

    // Disposes every entry, collecting failures and rethrowing them afterwards.
    void g(h_2<b_2> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        Object[] array = set.b();
        // One failure does not stop the loop; every entry is released before anything is thrown.
        for (Object o : array) {
            if (o instanceof b_2) {
                try {
                    ((b_2)o).e();
                } catch (Throwable ex) {
                    l5.b_2.b(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw a6.e_2.c(errors.get(0));
            }
            throw new l5.a_2(errors);
        }
    }
}
