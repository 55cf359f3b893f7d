/*
 * Factory whose a() returns a new OfflineCache built from the held client on every call.
 */
package app.player;

public final class ClientHolder implements F1.g_2 {
    public final H4.C_2 client;

    public ClientHolder(H4.C_2 client) {
        this.client = client;
    }

    @Override
    public final F1.h a() {
        return new OfflineCache(this.client);
    }
}
