/*
 * Binds b_2 to CourseChoiceItemsFragment and nests an empty abstract b_2.a_2 builder for that
 * type.
 */
package app.di2;

import app.navigation2.CourseChoiceItemsFragment;
import e5.b_2;

public interface CourseChoiceItemsFragmentSubcomponent extends b_2<CourseChoiceItemsFragment> {

    abstract class CourseChoiceItemsFragmentSubcomponentBuilder extends b_2.a_2<CourseChoiceItemsFragment> {
    }

}
