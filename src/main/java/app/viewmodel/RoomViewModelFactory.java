package app.viewmodel;

import app.order2.RoomManager;

import i6.a_2;

/**
 * Supplies RoomViewModel from a single RoomManager source.
 */
public final class RoomViewModelFactory implements a_2<RoomViewModel> {
  private final a_2<RoomManager> messageProvider;

  public RoomViewModelFactory(a_2<RoomManager> messageProvider) {
    this.messageProvider = messageProvider;
  }

  public static RoomViewModelFactory create(a_2<RoomManager> messageProvider) {
    return new RoomViewModelFactory(messageProvider);
  }

  @Override
  public RoomViewModel get() {
    return new RoomViewModel(messageProvider.get());
  }
}
