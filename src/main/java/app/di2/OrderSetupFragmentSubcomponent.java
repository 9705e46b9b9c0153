/*
 * Binds b_2 to OrderSetupFragment and nests an empty abstract b_2.a_2 builder for it.
 */
package app.di2;

import com.torvifen.comandi.presentation.fragment.OrderSetupFragment;
import e5.b_2;

public interface OrderSetupFragmentSubcomponent extends b_2<OrderSetupFragment> {

    abstract class OrderSetupFragmentSubcomponentBuilder extends b_2.a_2<OrderSetupFragment> {
    }

}
