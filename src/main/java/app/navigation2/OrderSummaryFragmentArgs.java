/*
 * Reads the required boolean setupRequired from a navigation Bundle into a read-only holder, with
 * the same key and checks as OrderSetupFragmentArgs. fromBundle throws IllegalArgumentException
 * when the key is missing. Any boolean present is accepted, so getSetupRequired always has a value
 * to unbox.
 */
package app.navigation2;

import android.os.Bundle;

import java.util.HashMap;

public class OrderSummaryFragmentArgs {
    private final HashMap arguments = new HashMap();

    private OrderSummaryFragmentArgs() {
    }

    public static OrderSummaryFragmentArgs fromBundle(Bundle bundle) {
        OrderSummaryFragmentArgs __result = new OrderSummaryFragmentArgs();
        // Applies this app's class loader to the bundle before any key is read.
        bundle.setClassLoader(OrderSummaryFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("setupRequired")) {
            boolean setupRequired;
            setupRequired = bundle.getBoolean("setupRequired");
            __result.arguments.put("setupRequired", setupRequired);
        } else {
            throw new IllegalArgumentException("Required argument \"setupRequired\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getSetupRequired() {
        // Unboxing cannot meet null, because fromBundle only returns an instance after storing the
        // flag.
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
        OrderSummaryFragmentArgs that = (OrderSummaryFragmentArgs) object;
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
        // Example: false gives 31 * 1 + 0 = 31, and true gives 32.
        result = 31 * result + (getSetupRequired() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrderSummaryFragmentArgs{"
            + "setupRequired=" + getSetupRequired()
            + "}";
    }
}
