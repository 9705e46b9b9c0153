/*
 * Turns the idOrderItem string in a navigation Bundle into a read-only holder. fromBundle is the
 * only way to create one. It throws IllegalArgumentException if the key is missing or holds null,
 * so getIdOrderItem always returns a non-null string. The key matches what both
 * ProductCompileDirections and OrderDirections put into their product compile bundles.
 */
package app.navigation2;

import android.os.Bundle;

import java.util.HashMap;

public class ProductCompileFragmentArgs {
    private final HashMap arguments = new HashMap();

    private ProductCompileFragmentArgs() {
    }

    public static ProductCompileFragmentArgs fromBundle(Bundle bundle) {
        ProductCompileFragmentArgs __result = new ProductCompileFragmentArgs();
        // Applies this app's class loader to the bundle before keys are read.
        bundle.setClassLoader(ProductCompileFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("idOrderItem")) {
            String idOrderItem;
            idOrderItem = bundle.getString("idOrderItem");
            // A present key with a null or non-string value reads as null from getString and is
            // rejected here.
            if (idOrderItem == null) {
                throw new IllegalArgumentException("Argument \"idOrderItem\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("idOrderItem", idOrderItem);
        } else {
            throw new IllegalArgumentException("Required argument \"idOrderItem\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getIdOrderItem() {
        return (String) arguments.get("idOrderItem");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProductCompileFragmentArgs that = (ProductCompileFragmentArgs) object;
        if (arguments.containsKey("idOrderItem") != that.arguments.containsKey("idOrderItem")) {
            return false;
        }
        if (getIdOrderItem() != null ? !getIdOrderItem().equals(that.getIdOrderItem()) : that.getIdOrderItem() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: "x" gives 31 * 1 + 120 = 151.
        result = 31 * result + (getIdOrderItem() != null ? getIdOrderItem().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductCompileFragmentArgs{"
            + "idOrderItem=" + getIdOrderItem()
            + "}";
    }
}
