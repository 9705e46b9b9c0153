/*
 * Parses the required idOrder string from a navigation Bundle into a read-only holder. fromBundle
 * rejects a missing key or a null value with IllegalArgumentException, so getIdOrder returns a
 * non-null string. It reads the same key that OrderDirections.ActionGoToScreenMoveOrder writes.
 */
package app.navigation2;

import android.os.Bundle;

import java.util.HashMap;

public class MoveOrderFragmentArgs {
    private final HashMap arguments = new HashMap();

    private MoveOrderFragmentArgs() {
    }

    public static MoveOrderFragmentArgs fromBundle(Bundle bundle) {
        MoveOrderFragmentArgs __result = new MoveOrderFragmentArgs();
        // Lets the bundle resolve any class-loaded contents with this app's loader before keys are
        // read.
        bundle.setClassLoader(MoveOrderFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("idOrder")) {
            String idOrder;
            idOrder = bundle.getString("idOrder");
            if (idOrder == null) {
                throw new IllegalArgumentException("Argument \"idOrder\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("idOrder", idOrder);
        } else {
            // idOrder has no default, so a missing key is an error rather than a fallback value.
            throw new IllegalArgumentException("Required argument \"idOrder\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getIdOrder() {
        return (String) arguments.get("idOrder");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MoveOrderFragmentArgs that = (MoveOrderFragmentArgs) object;
        // Any instance built by fromBundle holds the key, so in practice only the string
        // comparison below can differ.
        if (arguments.containsKey("idOrder") != that.arguments.containsKey("idOrder")) {
            return false;
        }
        if (getIdOrder() != null ? !getIdOrder().equals(that.getIdOrder()) : that.getIdOrder() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getIdOrder() != null ? getIdOrder().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MoveOrderFragmentArgs{"
            + "idOrder=" + getIdOrder()
            + "}";
    }
}
