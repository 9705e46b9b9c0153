/*
 * Binds b_2 to MenuEntryCompileFragment and nests an empty abstract b_2.a_2 builder for that type.
 */
package app.di2;

import com.torvifen.comandi.presentation.fragment.MenuEntryCompileFragment;
import e5.b_2;

public interface MenuEntryCompileFragmentSubcomponent extends b_2<MenuEntryCompileFragment> {

    abstract class MenuEntryCompileFragmentSubcomponentBuilder extends b_2.a_2<MenuEntryCompileFragment> {
    }

}
