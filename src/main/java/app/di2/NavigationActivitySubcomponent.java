/*
 * Binds b_2 to NavigationActivity and nests an empty abstract b_2.a_2 builder for it.
 */
package app.di2;

import com.torvifen.comandi.presentation.activity.NavigationActivity;
import e5.b_2;

public interface NavigationActivitySubcomponent extends b_2<NavigationActivity> {

    abstract class NavigationActivitySubcomponentBuilder extends b_2.a_2<NavigationActivity> {
    }

}
