/*
 * Parameterizes b_2 with NotificationTableStatusFragment and nests an empty abstract b_2.a_2
 * builder for the same type.
 */
package app.di2;

import app.navigation2.NotificationTableStatusFragment;
import e5.b_2;

public interface NotificationTableStatusFragmentSubcomponent extends b_2<NotificationTableStatusFragment> {

    abstract class NotificationTableStatusFragmentSubcomponentBuilder extends b_2.a_2<NotificationTableStatusFragment> {
    }

}
