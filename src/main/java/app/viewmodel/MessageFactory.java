package app.viewmodel;

import app.order2.RoomManager;

import i6.a_2;

/**
 * Supplies RoomViewModel from a single RoomManager source.
 */
public final class MessageFactory implements a_2<RoomViewModel> {
  private final a_2<RoomManager> messageProvider;

  public MessageFactory(a_2<RoomManager> messageProvider) {
    this.messageProvider = messageProvider;
  }

  public static MessageFactory create(a_2<RoomManager> messageProvider) {
    return new MessageFactory(messageProvider);
  }

  @Override
  public RoomViewModel get() {
    return new RoomViewModel(messageProvider.get());
  }
}
