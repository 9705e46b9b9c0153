/*
 * Offers static factories for eight navigation actions from this screen. Five need no arguments
 * and return a plain direction holding just an action id. MoveOrderAction, NotificationsAction and
 * OrderSummaryAction each take one argument in their factory. Each stores it in a map under a
 * fixed key and copies it into a fresh Bundle in getArguments. Equality and hash codes of those
 * three depend on the stored argument and the action id, so two directions built with the same
 * value compare equal.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torvifen.comandi.R;

import java.util.HashMap;

public class ScreenActions {
    @NonNull
    public static NavDirections actionGoToScreenBill() {
        return new ActionOnlyNavDirections(R.id.action_go_to_screen_bill);
    }

    @NonNull
    public static NavDirections actionGoToScreenConnectedCashRegister() {
        return new ActionOnlyNavDirections(R.id.action_go_to_screen_connected_cash_register);
    }

    @NonNull
    public static MoveOrderAction actionGoToScreenMoveOrder(@NonNull String idOrder) {
        return new MoveOrderAction(idOrder);
    }

    @NonNull
    public static NotificationsAction actionGoToScreenNotifications(@NonNull String navigateTo) {
        return new NotificationsAction(navigateTo);
    }

    @NonNull
    public static OrderSummaryAction actionGoToScreenOrderSummary(boolean setupRequired) {
        return new OrderSummaryAction(setupRequired);
    }

    @NonNull
    public static NavDirections actionGoToScreenPay() {
        return new ActionOnlyNavDirections(R.id.action_go_to_screen_pay);
    }

    @NonNull
    public static NavDirections actionGoToScreenReservations() {
        return new ActionOnlyNavDirections(R.id.action_go_to_screen_reservations);
    }

    @NonNull
    public static NavDirections actionGoToScreenSettings() {
        return new ActionOnlyNavDirections(R.id.action_go_to_screen_settings);
    }

    public static class MoveOrderAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private MoveOrderAction(@NonNull String idOrder) {
            // The annotation is not checked at run time, so this line rejects a null idOrder with
            // an IllegalArgumentException at creation.
            if (idOrder == null) {
                throw new IllegalArgumentException("Argument \"idOrder\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("idOrder", idOrder);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outResult = new Bundle();
            // The constructor always stores idOrder, so this check always passes and the bundle
            // always carries it.
            if (arguments.containsKey("idOrder")) {
                __outResult.putString("idOrder", (String) arguments.get("idOrder"));
            }
            return __outResult;
        }

        @Override
        public int getActionId() {
            return R.id.action_go_to_screen_move_order;
        }

        @NonNull
        public String getIdOrder() {
            // Never null for an instance made through the factory, because the constructor refuses
            // null.
            return (String) arguments.get("idOrder");
        }

        @Override
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            MoveOrderAction that = (MoveOrderAction) object;
            if (arguments.containsKey("idOrder") != that.arguments.containsKey("idOrder")) {
                return false;
            }
            if (getIdOrder() != null ? !getIdOrder().equals(that.getIdOrder()) : that.getIdOrder() != null) {
                return false;
            }
            // getActionId returns the same constant for every MoveOrderAction, so this comparison
            // always holds once the classes match. The same is true of the other two actions.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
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

    public static class NotificationsAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private NotificationsAction(@NonNull String navigateTo) {
            // The same run-time null check as for idOrder, so a null navigateTo fails with
            // IllegalArgumentException at creation.
            if (navigateTo == null) {
                throw new IllegalArgumentException("Argument \"navigateTo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("navigateTo", navigateTo);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outResult = new Bundle();
            if (arguments.containsKey("navigateTo")) {
                // navigateTo is always present after construction, so it is always written as a
                // string.
                __outResult.putString("navigateTo", (String) arguments.get("navigateTo"));
            }
            return __outResult;
        }

        @Override
        public int getActionId() {
            return R.id.action_go_to_screen_notifications;
        }

        @NonNull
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
            NotificationsAction that = (NotificationsAction) object;
            if (arguments.containsKey("navigateTo") != that.arguments.containsKey("navigateTo")) {
                return false;
            }
            if (getNavigateTo() != null ? !getNavigateTo().equals(that.getNavigateTo()) : that.getNavigateTo() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getNavigateTo() != null ? getNavigateTo().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGoToScreenNotifications(actionId=" + getActionId() + "){"
                    + "navigateTo=" + getNavigateTo()
                    + "}";
        }
    }

    public static class OrderSummaryAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private OrderSummaryAction(boolean setupRequired) {
            // The boolean is boxed into a Boolean to fit the untyped map and is unboxed again on
            // every read.
            this.arguments.put("setupRequired", setupRequired);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outResult = new Bundle();
            if (arguments.containsKey("setupRequired")) {
                // Written with putBoolean so the receiving screen reads it as a primitive boolean.
                __outResult.putBoolean("setupRequired", (Boolean) arguments.get("setupRequired"));
            }
            return __outResult;
        }

        @Override
        public int getActionId() {
            return R.id.action_go_to_screen_order_summary;
        }

        public boolean getSetupRequired() {
            // Unboxing cannot meet a null here, because the constructor always stores the key with
            // a boxed primitive.
            return (Boolean) arguments.get("setupRequired");
        }

        @Override
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OrderSummaryAction that = (OrderSummaryAction) object;
            if (arguments.containsKey("setupRequired") != that.arguments.containsKey("setupRequired")) {
                return false;
            }
            if (getSetupRequired() != that.getSetupRequired()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // true counts as 1 and false as 0, so for true the result is 31 * 32 + actionId, which
            // is 992 plus the action id.
            result = 31 * result + (getSetupRequired() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGoToScreenOrderSummary(actionId=" + getActionId() + "){"
                    + "setupRequired=" + getSetupRequired()
                    + "}";
        }
    }
}
