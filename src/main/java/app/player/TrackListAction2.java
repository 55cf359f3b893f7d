/*
 * Runs one of three actions on a track list, chosen by kind. Kind 0 saves the result of B0, called
 * on the list with the separator ",", through saveEqualizer with -1 and true. Kind 1 returns the
 * list's size, and any other kind returns an iterator over the list.
 */
package app.player;

import android.content.SharedPreferences;

import e4.Function0;
import kotlin.Unit;

import java.util.List;

public final class TrackListAction2 implements Function0 {
    public final int kind;
    public final List tracks;

    public TrackListAction2(int i3, List list) {
        this.kind = i3;
        this.tracks = list;
    }

    @Override
    public final Object invoke() {
        List list = this.tracks;
        switch (this.kind) {
            case 0:
                SharedPreferences sharedPreferences = NetworkUtils.prefs;
                NetworkUtils.saveEqualizer(-1, S3.m_2.B0(list, ",", null, null, null, 62), true);
                return Unit.INSTANCE;
            case 1:
                // The result type differs per kind (Unit, Integer or Iterator), so callers must
                // know which kind they built.
                return Integer.valueOf(list.size());
            default:
                return list.iterator();
        }
    }
}
