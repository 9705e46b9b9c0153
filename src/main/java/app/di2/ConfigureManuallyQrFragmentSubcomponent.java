/*
 * Parameterizes b_2 with ConfigureManuallyQrFragment and nests an empty abstract builder extending
 * b_2.a_2 for that same type.
 */
package app.di2;

import com.torvifen.comandi.presentation.fragment.ConfigureManuallyQrFragment;
import e5.b_2;

public interface ConfigureManuallyQrFragmentSubcomponent extends b_2<ConfigureManuallyQrFragment> {

    abstract class ConfigureManuallyQrFragmentSubcomponentBuilder extends b_2.a_2<ConfigureManuallyQrFragment> {
    }

}
