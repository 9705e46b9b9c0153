/*
 * Binds b_2 to MenuCompileFragment and nests an empty abstract b_2.a_2 builder for it.
 */
package app.di2;

import com.torvifen.comandi.presentation.fragment.MenuCompileFragment;
import e5.b_2;

public interface MenuCompileFragmentSubcomponent extends b_2<MenuCompileFragment> {

    abstract class MenuCompileFragmentSubcomponentBuilder extends b_2.a_2<MenuCompileFragment> {
    }

}
