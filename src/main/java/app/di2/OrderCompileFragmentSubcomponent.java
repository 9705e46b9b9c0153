/*
 * Binds b_2 to OrderCompileFragment and nests an empty abstract b_2.a_2 builder for that type.
 */
package app.di2;

import com.torvifen.comandi.presentation.fragment.OrderCompileFragment;
import e5.b_2;

public interface OrderCompileFragmentSubcomponent extends b_2<OrderCompileFragment> {

    abstract class OrderCompileFragmentSubcomponentBuilder extends b_2.a_2<OrderCompileFragment> {
    }

}
