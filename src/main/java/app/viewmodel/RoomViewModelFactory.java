/*
 * Wraps one provider and builds a new RoomViewModel from it on each get.
 */
package app.viewmodel;

import app.order2.RoomManager;

import javax.inject.Provider;

/**
 * Supplies RoomViewModel from a single RoomManager source.
 */
public final class RoomViewModelFactory implements Provider<RoomViewModel> {
  private final Provider<RoomManager> messageProvider;

  public RoomViewModelFactory(Provider<RoomManager> messageProvider) {
    this.messageProvider = messageProvider;
  }

  public static RoomViewModelFactory create(Provider<RoomManager> messageProvider) {
    return new RoomViewModelFactory(messageProvider);
  }

  @Override
  public RoomViewModel get() {
    // messageProvider is asked on every call, not once at construction.
    return new RoomViewModel(messageProvider.get());
  }
}
