/*
 * Binds b_2 to SettingsFragment and nests an empty abstract b_2.a_2 builder for it.
 */
package app.di2;

import com.torvifen.comandi.presentation.fragment.SettingsFragment;
import e5.b_2;

public interface SettingsFragmentSubcomponent extends b_2<SettingsFragment> {

    abstract class SettingsFragmentSubcomponentBuilder extends b_2.a_2<SettingsFragment> {
    }

}
