/*
 * Binds b_2 to MoveOrderFragment and nests an empty abstract b_2.a_2 builder for it.
 */
package app.di2;

import com.torvifen.comandi.presentation.fragment.MoveOrderFragment;
import e5.b_2;

public interface MoveOrderFragmentSubcomponent extends b_2<MoveOrderFragment> {

    abstract class MoveOrderFragmentSubcomponentBuilder extends b_2.a_2<MoveOrderFragment> {
    }

}
