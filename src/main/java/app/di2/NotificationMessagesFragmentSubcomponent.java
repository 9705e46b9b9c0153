/*
 * Binds b_2 to NotificationMessagesFragment and nests an empty abstract b_2.a_2 builder for that
 * type.
 */
package app.di2;

import app.navigation2.NotificationMessagesFragment;
import e5.b_2;

public interface NotificationMessagesFragmentSubcomponent extends b_2<NotificationMessagesFragment> {

    abstract class NotificationMessagesFragmentSubcomponentBuilder extends b_2.a_2<NotificationMessagesFragment> {
    }

}
