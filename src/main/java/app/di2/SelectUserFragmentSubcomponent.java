/*
 * Binds b_2 to SelectUserFragment and nests an empty abstract b_2.a_2 builder for it.
 */
package app.di2;

import com.torvifen.comandi.presentation.fragment.SelectUserFragment;
import e5.b_2;

public interface SelectUserFragmentSubcomponent extends b_2<SelectUserFragment> {

    abstract class SelectUserFragmentSubcomponentBuilder extends b_2.a_2<SelectUserFragment> {
    }

}
