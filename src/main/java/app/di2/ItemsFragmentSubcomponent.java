/*
 * Binds b_2 and an empty nested b_2.a_2 builder to ItemsFragment.
 */
package app.di2;

import app.navigation2.ItemsFragment;
import e5.b_2;

public interface ItemsFragmentSubcomponent extends b_2<ItemsFragment> {

    abstract class ItemsFragmentSubcomponentBuilder extends b_2.a_2<ItemsFragment> {
    }

}
