/*
 * Binds b_2 to SkuAttributeFilterDialog and nests an empty abstract b_2.a_2 builder for it.
 */
package app.di2;

import app.dialog.SkuAttributeFilterDialog;
import e5.b_2;

public interface SkuAttributeFilterDialogSubcomponent extends b_2<SkuAttributeFilterDialog> {

    abstract class SkuAttributeFilterDialogSubcomponentBuilder extends b_2.a_2<SkuAttributeFilterDialog> {
    }

}
