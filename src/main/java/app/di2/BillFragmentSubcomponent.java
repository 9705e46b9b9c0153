/*
 * Fixes b_2 and its nested builder b_2.a_2 to BillFragment, adding no members.
 */
package app.di2;

import com.torvifen.comandi.presentation.fragment.BillFragment;
import e5.b_2;

public interface BillFragmentSubcomponent extends b_2<BillFragment> {

    abstract class BillFragmentSubcomponentBuilder extends b_2.a_2<BillFragment> {
    }

}
