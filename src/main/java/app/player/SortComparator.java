/*
 * Provides eleven orderings behind one Comparator, with variant selecting the comparison that
 * compare applies. Each branch reduces both items to a key and hands the pair to A1.j_2.A. Cases
 * 1, 3, 8, 9 and the default pass the second item's key first, which reverses their order relative
 * to cases 0, 2 and 4 to 7.
 */
package app.player;

import com.albevel.android.KeyCache;
import com.albevel.android.Track;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SortComparator implements Comparator {
    public final int variant;

    public SortComparator(int i) {
        this.variant = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // Outputs are ordered by the position of their kind in this list
                AudioOutput first = (AudioOutput) obj;
                // For example, a "wired" output gets rank 1 and a "usb" output rank 3, so wired
                // sorts ahead of usb.
                Integer firstRank = S3.n_2.e0(new String[]{"speaker", "wired", "bt", "usb", "hdmi"}).indexOf(first.kind);
                AudioOutput second = (AudioOutput) obj2;
                return A1.j_2.A(firstRank,
                        S3.n_2.e0(new String[]{"speaker", "wired", "bt", "usb", "hdmi"}).indexOf(second.kind));
            }
            case 1: {
                // Descending; tracks without a timestamp count as 0
                Long secondTimestamp = ((Track) obj2).timestamp;
                Long second = secondTimestamp != null ? secondTimestamp.longValue() : 0L;
                Long firstTimestamp = ((Track) obj).timestamp;
                return A1.j_2.A(second, firstTimestamp != null ? firstTimestamp.longValue() : 0L);
            }
            case 2: {
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps the lower-casing the same whatever the device locale, so names
                // that differ only in case compare as equal.
                String first = ((NamedItem) obj).name.toLowerCase(locale);
                String second = ((NamedItem) obj2).name.toLowerCase(locale);
                return A1.j_2.A(first, second);
            }
            case 3: {
                // Keys present in the cache come first
                ConcurrentHashMap entries = KeyCache.entries;
                return A1.j_2.A(entries.containsKey((String) obj2), entries.containsKey((String) obj));
            }
            case 4: {
                // Values whose number cannot be parsed count as 0
                Integer firstNumber = n4.t_2.h0(n4.m_2.z0((String) obj, "r"));
                Integer first = firstNumber != null ? firstNumber.intValue() : 0;
                Integer secondNumber = n4.t_2.h0(n4.m_2.z0((String) obj2, "r"));
                return A1.j_2.A(first, secondNumber != null ? secondNumber.intValue() : 0);
            }
            case 5:
                return A1.j_2.A(((G1.j_2) obj).j, ((G1.j_2) obj2).j);
            case 6:
                // File.lastModified reports 0 for a file that does not exist, so such files
                // compare as the oldest.
                return A1.j_2.A(((File) obj).lastModified(), ((File) obj2).lastModified());
            case 7: {
                // Rank 0 for the default key, 2 for ignored sources, 1 for everything else
                String first = (String) obj;
                String firstKey = SourceRules.normalize(first);
                boolean firstIgnored = SourceRules.isIgnored(first);
                int secondRank = 1;
                // The ignored check runs before the default check, so an ignored source ranks 2
                // even when it normalizes to Sources.DEFAULT.
                Integer firstRank = firstIgnored ? 2 : Intrinsics.areEqual(firstKey, Sources.DEFAULT) ? 0 : 1;
                String second = (String) obj2;
                String secondKey = SourceRules.normalize(second);
                if (SourceRules.isIgnored(second)) {
                    secondRank = 2;
                } else if (Intrinsics.areEqual(secondKey, Sources.DEFAULT)) {
                    secondRank = 0;
                }
                return A1.j_2.A(firstRank, secondRank);
            }
            case 8: {
                Boolean second = (Boolean) obj2;
                Boolean first = (Boolean) obj;
                // The values are passed second-first, as in case 3, so the two Booleans compare in
                // reverse.
                return A1.j_2.A(second, first);
            }
            case 9:
                // Entries are compared by their Integer values with the second entry first, the
                // same reversal as case 1.
                return A1.j_2.A((Integer) ((Map.Entry) obj2).getValue(), (Integer) ((Map.Entry) obj).getValue());
            default:
                // Each stream's mimeType is checked against "audio/mp4", and the two results are
                // compared second-first, as in cases 3 and 8.
                return A1.j_2.A(n4.t_2.g0(((MediaStream) obj2).mimeType, "audio/mp4", false),
                        n4.t_2.g0(((MediaStream) obj).mimeType, "audio/mp4", false));
        }
    }
}
