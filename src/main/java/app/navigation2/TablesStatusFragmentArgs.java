/*
 * Rebuilds the tables-status screen's optional navigateTo argument from a Bundle and exposes it
 * through a getter, with value-based equality, hashing and a printable form.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public class TablesStatusFragmentArgs {
    private final HashMap arguments = new HashMap();

    /**
     * The constructor is private, so fromBundle is the only way to get an instance.
     */
    private TablesStatusFragmentArgs() {
    }

    @NonNull
    public static TablesStatusFragmentArgs fromBundle(@NonNull Bundle savedInstanceState) {
        TablesStatusFragmentArgs __result = new TablesStatusFragmentArgs();
        // Sets the class loader the bundle uses to unpack stored values, before any key is read.
        savedInstanceState.setClassLoader(TablesStatusFragmentArgs.class.getClassLoader());
        if (savedInstanceState.containsKey("navigateTo")) {
            String navigateTo;
            navigateTo = savedInstanceState.getString("navigateTo");
            __result.arguments.put("navigateTo", navigateTo);
        } else {
            // A missing key is stored as null, so after fromBundle the map always holds navigateTo
            // and the key check in equals always matches.
            __result.arguments.put("navigateTo", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getNavigateTo() {
        return (String) arguments.get("navigateTo");
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TablesStatusFragmentArgs that = (TablesStatusFragmentArgs) object;
        if (arguments.containsKey("navigateTo") != that.arguments.containsKey("navigateTo")) {
            return false;
        }
        return getNavigateTo() != null ? getNavigateTo().equals(that.getNavigateTo()) : that.getNavigateTo() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a null navigateTo the hash is 31, and otherwise it is 31 plus the string's hash.
        result = 31 * result + (getNavigateTo() != null ? getNavigateTo().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TablesStatusFragmentArgs{"
                + "navigateTo=" + getNavigateTo()
                + "}";
    }
}
