/*
 * Binds b_2 to CourseChoiceSkusFragment and nests an empty abstract b_2.a_2 builder for it.
 */
package app.di2;

import app.navigation2.CourseChoiceSkusFragment;
import e5.b_2;

public interface CourseChoiceSkusFragmentSubcomponent extends b_2<CourseChoiceSkusFragment> {

    abstract class CourseChoiceSkusFragmentSubcomponentBuilder extends b_2.a_2<CourseChoiceSkusFragment> {
    }

}
