/*
 * Fixes b_2 and its builder b_2.a_2 to CameraDialog, adding nothing.
 */
package app.di2;

import app.dialog.CameraDialog;
import e5.b_2;

public interface BaseObjectSubcomponent extends b_2<CameraDialog> {

    abstract class BaseObjectSubcomponentBuilder extends b_2.a_2<CameraDialog> {
    }

}
