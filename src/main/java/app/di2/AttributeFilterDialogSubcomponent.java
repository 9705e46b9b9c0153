/*
 * Fixes b_2 and its nested builder b_2.a_2 to AttributeFilterDialog, adding no members.
 */
package app.di2;

import app.dialog.AttributeFilterDialog;
import e5.b_2;

public interface AttributeFilterDialogSubcomponent extends b_2<AttributeFilterDialog> {

    abstract class AttributeFilterDialogSubcomponentBuilder extends b_2.a_2<AttributeFilterDialog> {
    }

}
