/*
 * Applies b_2 and an empty abstract b_2.a_2 builder to ConnectionService, declaring nothing
 * further.
 */
package app.di2;

import com.torvifen.comandi.service.ConnectionService;
import e5.b_2;

public interface ConnectionServiceSubcomponent extends b_2<ConnectionService> {

    abstract class ConnectionServiceSubcomponentBuilder extends b_2.a_2<ConnectionService> {
    }

}
