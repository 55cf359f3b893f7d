/*
 * Callback that saves the captured artist through ArtistPrefs and returns Unit. Both branches of
 * the mode switch make the same save call, so the mode value does not change what happens.
 */
package app.player;

import com.albevel.android.Artist;
import com.albevel.android.ArtistPrefs;

public final class ArtistPersister implements e4.a_2 {
    public final int mode;
    public final Artist artist;

    public ArtistPersister(Artist artist, int mode) {
        this.mode = mode;
        this.artist = artist;
    }

    @Override
    public final Object b() {
        int mode = this.mode;
        Artist source = this.artist;
        kotlin.Unit unit = R3.z_2.a;
        switch (mode) {
            case 0:
                ArtistPrefs.save(source);
                return unit;
            default:
                ArtistPrefs.save(source);
                return unit;
        }
    }
}
