/*
 * Binds b_2 to OrderTagDialogFragment and nests an empty abstract b_2.a_2 builder for it.
 */
package app.di2;

import app.dialog.OrderTagDialogFragment;
import e5.b_2;

public interface OrderTagDialogFragmentSubcomponent extends b_2<OrderTagDialogFragment> {

    abstract class OrderTagDialogFragmentSubcomponentBuilder extends b_2.a_2<OrderTagDialogFragment> {
    }

}
