/*
 * Parameterizes b_2 with SelectCashRegisterFragment and nests an empty abstract b_2.a_2 builder
 * for the same type.
 */
package app.di2;

import com.torvifen.comandi.presentation.fragment.SelectCashRegisterFragment;
import e5.b_2;

public interface SelectCashRegisterFragmentSubcomponent extends b_2<SelectCashRegisterFragment> {

    abstract class SelectCashRegisterFragmentSubcomponentBuilder extends b_2.a_2<SelectCashRegisterFragment> {
    }

}
