/*
 * Parameterizes b_2 with ConfigureManuallyFragment and nests an empty abstract builder extending
 * b_2.a_2 for that same type.
 */
package app.di2;

import com.torvifen.comandi.presentation.fragment.ConfigureManuallyFragment;
import e5.b_2;

public interface ConfigureManuallyFragmentSubcomponent extends b_2<ConfigureManuallyFragment> {

    abstract class ConfigureManuallyFragmentSubcomponentBuilder extends b_2.a_2<ConfigureManuallyFragment> {
    }

}
