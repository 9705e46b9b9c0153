/*
 * Parameterizes b_2 with NotificationTableStatusPendingFragment and nests an empty abstract
 * builder extending b_2.a_2 for that same type.
 */
package app.di2;

import app.navigation2.NotificationTableStatusPendingFragment;
import e5.b_2;

public interface NotificationTableStatusPendingFragmentSubcomponent extends b_2<NotificationTableStatusPendingFragment> {

    abstract class NotificationTableStatusPendingFragmentSubcomponentBuilder extends b_2.a_2<NotificationTableStatusPendingFragment> {
    }

}
