/*
 * Binds b_2 to TablesStatusFragment and nests an empty abstract b_2.a_2 builder for that type.
 */
package app.di2;

import com.torvifen.comandi.presentation.fragment.TablesStatusFragment;
import e5.b_2;

public interface TablesStatusFragmentSubcomponent extends b_2<TablesStatusFragment> {

    abstract class TablesStatusFragmentSubcomponentBuilder extends b_2.a_2<TablesStatusFragment> {
    }

}
