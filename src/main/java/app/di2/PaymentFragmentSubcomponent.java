/*
 * Fixes b_2 and its nested builder b_2.a_2 to PaymentFragment, adding no members.
 */
package app.di2;

import com.torvifen.comandi.presentation.fragment.PaymentFragment;
import e5.b_2;

public interface PaymentFragmentSubcomponent extends b_2<PaymentFragment> {

    abstract class PaymentFragmentSubcomponentBuilder extends b_2.a_2<PaymentFragment> {
    }

}
