/*
 * Reads the required boolean setupRequired from a navigation Bundle into a read-only holder.
 * fromBundle throws IllegalArgumentException only when the key is missing, since a primitive flag
 * has no null case. It reads the key that OrderDirections.ActionGoToScreenOrderSetup.getArguments
 * writes.
 */
package app.navigation2;

import android.os.Bundle;

import java.util.HashMap;

public class OrderSetupFragmentArgs {
    private final HashMap arguments = new HashMap();

    private OrderSetupFragmentArgs() {
    }

    public static OrderSetupFragmentArgs fromBundle(Bundle bundle) {
        OrderSetupFragmentArgs __result = new OrderSetupFragmentArgs();
        bundle.setClassLoader(OrderSetupFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("setupRequired")) {
            boolean setupRequired;
            // Because the key was checked first, a false here is not getBoolean's default for a
            // missing key. A non-boolean value stored under the key would still read as false.
            setupRequired = bundle.getBoolean("setupRequired");
            __result.arguments.put("setupRequired", setupRequired);
        } else {
            throw new IllegalArgumentException("Required argument \"setupRequired\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getSetupRequired() {
        return (boolean) arguments.get("setupRequired");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OrderSetupFragmentArgs that = (OrderSetupFragmentArgs) object;
        if (arguments.containsKey("setupRequired") != that.arguments.containsKey("setupRequired")) {
            return false;
        }
        if (getSetupRequired() != that.getSetupRequired()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: true gives 31 * 1 + 1 = 32, and false gives 31.
        result = 31 * result + (getSetupRequired() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrderSetupFragmentArgs{"
            + "setupRequired=" + getSetupRequired()
            + "}";
    }
}
