/*
 * Fixes b_2 and its nested builder b_2.a_2 to FilterByRoomDialog, adding no members.
 */
package app.di2;

import app.dialog.FilterByRoomDialog;
import e5.b_2;

public interface FilterByRoomDialogSubcomponent extends b_2<FilterByRoomDialog> {

    abstract class FilterByRoomDialogSubcomponentBuilder extends b_2.a_2<FilterByRoomDialog> {
    }

}
