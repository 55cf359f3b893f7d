package cues;

import androidx.media3.common.text.CueGroup;

/** Stand-in for androidx.media3.common.text.CueGroup: EMPTY = EMPTY_TIME_ZERO. */
public final class CueSet {
    public static final CueGroup EMPTY = CueGroup.EMPTY_TIME_ZERO;

    private CueSet() {}
}
