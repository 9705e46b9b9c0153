/*
 * Sealed dispatcher type built on DispatcherBase and Dispatcher; subclasses must share its package
 * and module.
 */
package app.ui

import app.dispatch.Dispatcher
import app.dispatch.DispatcherBase

sealed class MainDispatcher : DispatcherBase(), Dispatcher
