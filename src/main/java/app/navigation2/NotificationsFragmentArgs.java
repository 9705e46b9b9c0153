/*
 * Reads the required navigateTo string from a navigation Bundle into a read-only holder.
 * fromBundle throws IllegalArgumentException when the key is missing or maps to null. A built
 * instance therefore always carries a non-null navigateTo, unlike SplashFragmentArgs, which
 * accepts null.
 */
package app.navigation2;

import android.os.Bundle;

import java.util.HashMap;

public class NotificationsFragmentArgs {
    private final HashMap arguments = new HashMap();

    private NotificationsFragmentArgs() {
    }

    public static NotificationsFragmentArgs fromBundle(Bundle bundle) {
        NotificationsFragmentArgs __result = new NotificationsFragmentArgs();
        // Applies this app's class loader to the bundle before any key is read.
        bundle.setClassLoader(NotificationsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("navigateTo")) {
            String navigateTo;
            navigateTo = bundle.getString("navigateTo");
            // Bundle.getString returns null both for a stored null and for a non-string value
            // under the key, so either case ends here.
            if (navigateTo == null) {
                throw new IllegalArgumentException("Argument \"navigateTo\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("navigateTo", navigateTo);
        } else {
            throw new IllegalArgumentException("Required argument \"navigateTo\" is missing and does not have an android:defaultValue");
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
        NotificationsFragmentArgs that = (NotificationsFragmentArgs) object;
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
        // Example: navigateTo "x" hashes to 31 * 1 + 120 = 151. Equal strings give equal hashes,
        // which matches equals.
        result = 31 * result + (getNavigateTo() != null ? getNavigateTo().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NotificationsFragmentArgs{"
            + "navigateTo=" + getNavigateTo()
            + "}";
    }
}
