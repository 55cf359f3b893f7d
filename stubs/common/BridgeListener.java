package common;

/** Stand-in for the player listener of ExoPlayerImpl's component bridge (internal). */
public interface BridgeListener extends z1.V_2 {
}
