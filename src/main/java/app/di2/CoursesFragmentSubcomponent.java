/*
 * Binds b_2 and an empty nested b_2.a_2 builder to CoursesFragment.
 */
package app.di2;

import app.navigation2.CoursesFragment;
import e5.b_2;

public interface CoursesFragmentSubcomponent extends b_2<CoursesFragment> {

    abstract class CoursesFragmentSubcomponentBuilder extends b_2.a_2<CoursesFragment> {
    }

}
