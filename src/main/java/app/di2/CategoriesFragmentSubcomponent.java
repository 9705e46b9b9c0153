/*
 * Both b_2 and the empty nested builder b_2.a_2 take CategoriesFragment as their type argument.
 */
package app.di2;

import app.navigation2.CategoriesFragment;
import e5.b_2;

public interface CategoriesFragmentSubcomponent extends b_2<CategoriesFragment> {

    abstract class CategoriesFragmentSubcomponentBuilder extends b_2.a_2<CategoriesFragment> {
    }

}
