/*
 * Reads the idOrderItem string out of a navigation Bundle into a read-only holder. fromBundle is
 * the only way to build one. It throws IllegalArgumentException if the key is absent or maps to
 * null, so every instance holds a non-null value.
 */
package app.navigation2;

import android.os.Bundle;

import java.util.HashMap;

public class MenuEntryCompileFragmentArgs {
    private final HashMap arguments = new HashMap();

    private MenuEntryCompileFragmentArgs() {
    }

    public static MenuEntryCompileFragmentArgs fromBundle(Bundle bundle) {
        MenuEntryCompileFragmentArgs __result = new MenuEntryCompileFragmentArgs();
        // Set before any key is read, so that Parcelable or Serializable contents can be resolved
        // with this app's class loader.
        bundle.setClassLoader(MenuEntryCompileFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("idOrderItem")) {
            String idOrderItem;
            idOrderItem = bundle.getString("idOrderItem");
            // A key that is present but holds null is rejected like a missing key, with a
            // different message.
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
        MenuEntryCompileFragmentArgs that = (MenuEntryCompileFragmentArgs) object;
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
        // Example: idOrderItem "x" gives 31 * 1 + 120 = 151. No action id is mixed in, unlike in
        // the directions class.
        result = 31 * result + (getIdOrderItem() != null ? getIdOrderItem().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MenuEntryCompileFragmentArgs{"
            + "idOrderItem=" + getIdOrderItem()
            + "}";
    }
}
