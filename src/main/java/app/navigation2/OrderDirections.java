/*
 * Collects navigation actions of two kinds. Four take no arguments and return
 * ActionOnlyNavDirections. Three build nested NavDirections classes that carry one argument each.
 * Each nested class stores its argument in a private map from a private constructor, copies it
 * into a new Bundle in getArguments, and reports a fixed action id. The matching argument classes
 * read the same keys in fromBundle. Every factory call returns a new object, and equals and
 * hashCode treat two objects of the same class as equal when their argument and action id match.
 */
package app.navigation2;

import android.os.Bundle;

import com.torvifen.comandi.R;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Actions leaving the order screen. actionGoToScreenMenuCompile and actionGoToScreenOrderCompile
 * use the same action ids as ProductCompileDirections and OrderCompileDirections.
 */
public class OrderDirections {
    public static NavDirections actionGoToScreenBill() {
        return new ActionOnlyNavDirections(R.id.action_go_to_screen_bill);
    }

    public static NavDirections actionGoToScreenMenuCompile() {
        return new ActionOnlyNavDirections(R.id.action_go_to_screen_menu_compile);
    }

    /**
     * Throws IllegalArgumentException on a null idOrder, because the constructor checks it before
     * the object is returned.
     */
    public static ActionGoToScreenMoveOrder actionGoToScreenMoveOrder(String idOrder) {
        return new ActionGoToScreenMoveOrder(idOrder);
    }

    public static NavDirections actionGoToScreenOrderCompile() {
        return new ActionOnlyNavDirections(R.id.action_go_to_screen_order_compile);
    }

    /**
     * A primitive boolean cannot be null, so unlike the string actions this factory has no failure
     * case.
     */
    public static ActionGoToScreenOrderSetup actionGoToScreenOrderSetup(boolean setupRequired) {
        return new ActionGoToScreenOrderSetup(setupRequired);
    }

    public static NavDirections actionGoToScreenPay() {
        return new ActionOnlyNavDirections(R.id.action_go_to_screen_pay);
    }

    /**
     * Uses the same argument key and action id as
     * ProductCompileDirections.actionGoToScreenProductCompile, but a distinct nested class.
     * Objects from the two factories are therefore never equal, because equals compares classes
     * first.
     */
    public static ActionGoToScreenProductCompile actionGoToScreenProductCompile(String idOrderItem) {
        return new ActionGoToScreenProductCompile(idOrderItem);
    }

    public static class ActionGoToScreenMoveOrder implements NavDirections {
        /**
         * Holds only the idOrder key, which the constructor puts once. Nothing else writes to the
         * map.
         */
        private final HashMap arguments = new HashMap();

        private ActionGoToScreenMoveOrder(String idOrder) {
            if (idOrder == null) {
                throw new IllegalArgumentException("Argument \"idOrder\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("idOrder", idOrder);
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // Builds a fresh Bundle on each call, with idOrder under the key
            // MoveOrderFragmentArgs.fromBundle expects. The containsKey guard always holds here.
            Bundle __result = new Bundle();
            if (arguments.containsKey("idOrder")) {
                String idOrder = (String) arguments.get("idOrder");
                __result.putString("idOrder", idOrder);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This is a constant for the class, so the action id check in equals always passes
            // between two ActionGoToScreenMoveOrder objects.
            return R.id.action_go_to_screen_move_order;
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
            ActionGoToScreenMoveOrder that = (ActionGoToScreenMoveOrder) object;
            // Always equal for two instances, since each constructor stores the key. The real
            // comparison is the string check below.
            if (arguments.containsKey("idOrder") != that.arguments.containsKey("idOrder")) {
                return false;
            }
            if (getIdOrder() != null ? !getIdOrder().equals(that.getIdOrder()) : that.getIdOrder() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: with idOrder "x" this is 31 + 120 = 151; the next line gives 31 * 151 +
            // getActionId().
            result = 31 * result + (getIdOrder() != null ? getIdOrder().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGoToScreenMoveOrder(actionId=" + getActionId() + "){"
                    + "idOrder=" + getIdOrder()
                    + "}";
        }
    }

    public static class ActionGoToScreenOrderSetup implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGoToScreenOrderSetup(boolean setupRequired) {
            // Autoboxes the flag to Boolean for the raw map, and getSetupRequired unboxes it back.
            this.arguments.put("setupRequired", setupRequired);
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("setupRequired")) {
                // Casting the boxed value to boolean unboxes it. The constructor always stored a
                // value, so this cannot hit null.
                boolean setupRequired = (boolean) arguments.get("setupRequired");
                // Written with putBoolean so that OrderSetupFragmentArgs.fromBundle can read it
                // back with getBoolean.
                __result.putBoolean("setupRequired", setupRequired);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_go_to_screen_order_setup;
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
            ActionGoToScreenOrderSetup that = (ActionGoToScreenOrderSetup) object;
            if (arguments.containsKey("setupRequired") != that.arguments.containsKey("setupRequired")) {
                return false;
            }
            // Primitive comparison, since this argument has no null case.
            if (getSetupRequired() != that.getSetupRequired()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: true gives 31 * 1 + 1 = 32; the next line gives 31 * 32 + getActionId() = 992 + getActionId().
            result = 31 * result + (getSetupRequired() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGoToScreenOrderSetup(actionId=" + getActionId() + "){"
                    + "setupRequired=" + getSetupRequired()
                    + "}";
        }
    }

    public static class ActionGoToScreenProductCompile implements NavDirections {
        /**
         * Holds only idOrderItem, which is set once and is non-null after the constructor's check.
         */
        private final HashMap arguments = new HashMap();

        private ActionGoToScreenProductCompile(String idOrderItem) {
            // Rejecting null here keeps getArguments from writing a null that
            // ProductCompileFragmentArgs.fromBundle would reject.
            if (idOrderItem == null) {
                throw new IllegalArgumentException("Argument \"idOrderItem\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("idOrderItem", idOrderItem);
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // Builds a new Bundle on each call, with idOrderItem under the key
            // ProductCompileFragmentArgs reads.
            Bundle __result = new Bundle();
            if (arguments.containsKey("idOrderItem")) {
                String idOrderItem = (String) arguments.get("idOrderItem");
                __result.putString("idOrderItem", idOrderItem);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_go_to_screen_product_compile;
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
            ActionGoToScreenProductCompile that = (ActionGoToScreenProductCompile) object;
            if (arguments.containsKey("idOrderItem") != that.arguments.containsKey("idOrderItem")) {
                return false;
            }
            if (getIdOrderItem() != null ? !getIdOrderItem().equals(that.getIdOrderItem()) : that.getIdOrderItem() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: idOrderItem "x" gives 31 + 120 = 151, then 31 * 151 + getActionId() = 4681
            // + getActionId().
            result = 31 * result + (getIdOrderItem() != null ? getIdOrderItem().hashCode() : 0);
            // Including the action id matches equals, which also compares it.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Debug text only. equals and hashCode do not depend on it.
            return "ActionGoToScreenProductCompile(actionId=" + getActionId() + "){"
                    + "idOrderItem=" + getIdOrderItem()
                    + "}";
        }
    }
}
