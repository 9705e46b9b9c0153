/*
 * Binds b_2 and an empty nested b_2.a_2 builder to SkusFragment.
 */
package app.di2;

import app.navigation2.SkusFragment;
import e5.b_2;

public interface SkusFragmentSubcomponent extends b_2<SkusFragment> {

    abstract class SkusFragmentSubcomponentBuilder extends b_2.a_2<SkusFragment> {
    }

}
