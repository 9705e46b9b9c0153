/*
 * Binds b_2 to NotificationsFragment and nests an empty abstract b_2.a_2 builder for that type.
 */
package app.di2;

import com.torvifen.comandi.presentation.fragment.NotificationsFragment;
import e5.b_2;

public interface NotificationsFragmentSubcomponent extends b_2<NotificationsFragment> {

    abstract class NotificationsFragmentSubcomponentBuilder extends b_2.a_2<NotificationsFragment> {
    }

}
