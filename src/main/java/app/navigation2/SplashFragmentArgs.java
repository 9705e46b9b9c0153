/*
 * Reads an optional navigateTo string from a navigation Bundle into a read-only holder. Unlike the
 * other argument classes, fromBundle does not throw for this key. Both a missing key and a stored
 * null leave navigateTo as null.
 */
package app.navigation2;

import android.os.Bundle;

import java.util.HashMap;

public class SplashFragmentArgs {
    private final HashMap arguments = new HashMap();

    private SplashFragmentArgs() {
    }

    public static SplashFragmentArgs fromBundle(Bundle bundle) {
        SplashFragmentArgs __result = new SplashFragmentArgs();
        bundle.setClassLoader(SplashFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("navigateTo")) {
            String navigateTo;
            navigateTo = bundle.getString("navigateTo");
            // There is no null check, so any value getString returns, including null, is stored as
            // is.
            __result.arguments.put("navigateTo", navigateTo);
        } else {
            // Storing null explicitly keeps the key present, so the containsKey check in equals
            // matches an instance built from a bundle that held the key.
            __result.arguments.put("navigateTo", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getNavigateTo() {
        return (String) arguments.get("navigateTo");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SplashFragmentArgs that = (SplashFragmentArgs) object;
        if (arguments.containsKey("navigateTo") != that.arguments.containsKey("navigateTo")) {
            return false;
        }
        if (getNavigateTo() != null ? !getNavigateTo().equals(that.getNavigateTo()) : that.getNavigateTo() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null navigateTo contributes 0, which gives 31.
        result = 31 * result + (getNavigateTo() != null ? getNavigateTo().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SplashFragmentArgs{"
            + "navigateTo=" + getNavigateTo()
            + "}";
    }
}
