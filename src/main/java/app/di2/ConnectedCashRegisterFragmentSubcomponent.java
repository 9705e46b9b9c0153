/*
 * Parameterizes b_2 with ConnectedCashRegisterFragment and nests an empty abstract builder that
 * extends b_2.a_2 for the same type.
 */
package app.di2;

import com.torvifen.comandi.presentation.fragment.ConnectedCashRegisterFragment;
import e5.b_2;

public interface ConnectedCashRegisterFragmentSubcomponent extends b_2<ConnectedCashRegisterFragment> {

    abstract class ConnectedCashRegisterFragmentSubcomponentBuilder extends b_2.a_2<ConnectedCashRegisterFragment> {
    }

}
