/*
 * Holds one shared long value, computed once by h0.E_2.d at class load.
 */
package app.player;

public abstract class Defaults {
    public static final long defaultDuration = h0.E_2.d(4294908476L);
}
