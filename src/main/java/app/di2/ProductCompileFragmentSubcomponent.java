/*
 * Binds b_2 to ProductCompileFragment and nests an empty abstract b_2.a_2 builder for that type.
 */
package app.di2;

import com.torvifen.comandi.presentation.fragment.ProductCompileFragment;
import e5.b_2;

public interface ProductCompileFragmentSubcomponent extends b_2<ProductCompileFragment> {

    abstract class ProductCompileFragmentSubcomponentBuilder extends b_2.a_2<ProductCompileFragment> {
    }

}
