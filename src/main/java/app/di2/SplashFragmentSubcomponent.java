/*
 * Fixes b_2 and its nested builder b_2.a_2 to SplashFragment, adding no members.
 */
package app.di2;

import com.torvifen.comandi.presentation.fragment.SplashFragment;
import e5.b_2;

public interface SplashFragmentSubcomponent extends b_2<SplashFragment> {

    abstract class SplashFragmentSubcomponentBuilder extends b_2.a_2<SplashFragment> {
    }

}
