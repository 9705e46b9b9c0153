/*
 * Fixes b_2 and its nested builder b_2.a_2 to OrderTagsFragment, adding no members.
 */
package app.di2;

import app.navigation2.OrderTagsFragment;
import e5.b_2;

public interface OrderTagsFragmentSubcomponent extends b_2<OrderTagsFragment> {

    abstract class OrderTagsFragmentSubcomponentBuilder extends b_2.a_2<OrderTagsFragment> {
    }

}
