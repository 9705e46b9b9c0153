/*
 * Binds b_2 to OrderSummaryFragment and nests an empty abstract b_2.a_2 builder for that type.
 */
package app.di2;

import com.torvifen.comandi.presentation.fragment.OrderSummaryFragment;
import e5.b_2;

public interface OrderSummaryFragmentSubcomponent extends b_2<OrderSummaryFragment> {

    abstract class OrderSummaryFragmentSubcomponentBuilder extends b_2.a_2<OrderSummaryFragment> {
    }

}
