/*
 * Binds b_2 to ReservationsFragment and nests an empty abstract b_2.a_2 builder for that type.
 */
package app.di2;

import com.torvifen.comandi.presentation.fragment.ReservationsFragment;
import e5.b_2;

public interface ReservationsFragmentSubcomponent extends b_2<ReservationsFragment> {

    abstract class ReservationsFragmentSubcomponentBuilder extends b_2.a_2<ReservationsFragment> {
    }

}
