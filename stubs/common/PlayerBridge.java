package common;

/** Stand-in for an ExoPlayerImpl component (internal) holding a handler, its player listener and the player. */
public final class PlayerBridge {
    public final Object handler;
    public final Object listener;
    public final Object player;

    public PlayerBridge(HandlerWrapper handler, BridgeListener listener, Object player) {
        this.handler = handler;
        this.listener = listener;
        this.player = player;
    }
}
