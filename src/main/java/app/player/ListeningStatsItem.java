/*
 * Lazy-list and animated-visibility content lambdas, selected by variant. Variant 0 renders a
 * listening-statistics block from the ListeningStats held in first. The block has two rows of stat
 * cells with deltas against the previous period, a timeline chart whose gaps are filled per month,
 * day or week and cached per stats instance, a breakdown chart, and a section title when the list
 * in second is non-empty. Any other variant shows a configuration sheet for the ConfigHolder in
 * first, with a dismiss action built on the MutableState in second.
 */
package app.player;

import com.albevel.android.ListeningStats;
import com.albevel.android.StatsTotals;
import com.albevel.android.TimelinePoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ListeningStatsItem implements e4.Function3 {
    /**
     * Picks the branch in invoke. first and second hold different types per branch and are cast
     * there without checks, so a mismatched pair fails with ClassCastException.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    public ListeningStatsItem(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // e4.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                O.o_2 composer = (O.o_2) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // The body is skipped only when the change flags report the item inputs unchanged
                // and the composer can skip.
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.R();
                } else {
                    androidx.compose.ui.Modifier modifier = a0.o_2.a;
                    // A vertical gap of 10 comes before the first row; the second row gets a gap
                    // of 8.
                    w.c_2.a(composer, androidx.compose.foundation.layout.c_2.g(modifier, 10));
                    float spacing = 8;
                    w.g_2 arrangement = w.j_2.g(spacing);
                    a0.i_2 alignment = a0.c_2.r;
                    // Both rows use an arrangement spaced by 8 with the same alignment.
                    w.T_2 measurePolicy = w.S_2.a(arrangement, alignment, composer, 6);
                    // The hash, local map and materialized modifier are read before the node
                    // starts and are written into the node below.
                    int hash = composer.P_3;
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.m();
                    androidx.compose.ui.Modifier materialized = a0.a_2.c(composer, modifier);
                    z0.j_2.h.getClass();
                    z0.z_2 constructor = z0.i_2.b;
                    // When O_3 is set a new node is created from constructor; otherwise the
                    // existing node is reused.
                    composer.a0();
                    if (composer.O_3) {
                        composer.l(constructor);
                    } else {
                        composer.k0();
                    }
                    z0.h setMeasurePolicy = z0.i_2.e;
                    O.b_2.v(composer, setMeasurePolicy, measurePolicy);
                    z0.h setLocalMap = z0.i_2.d;
                    O.b_2.v(composer, setLocalMap, localMap);
                    z0.h setHash = z0.i_2.f;
                    // The hash is written only when O_3 is set or the stored value differs from
                    // the current hash.
                    if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), Integer.valueOf(hash))) {
                        e1.a_2.k(hash, composer, hash, setHash);
                    }
                    z0.h setModifier = z0.i_2.c;
                    O.b_2.v(composer, setModifier, materialized);
                    w.U_2 rowScope = w.U_2.a;
                    // totals is read directly, while previousTotals may be null, and in that case
                    // each delta gets a null previous value.
                    ListeningStats stats = (ListeningStats) this.first;
                    StatsTotals totals = stats.totals;
                    StatsTotals previousTotals = stats.previousTotals;
                    // Listening time goes through formatDuration, while the three counts are shown
                    // as plain numbers. All four deltas compare against the same previous totals.
                    FlowOps.showStatRow(StatsFormat.formatDuration(totals.listeningTime, composer), A1.j_2.V(2131362394, composer), StatsFormat.formatDelta(totals.listeningTime, previousTotals != null ? Long.valueOf(previousTotals.listeningTime) : null), rowScope.a(modifier, 1.0f, true), composer, 0);
                    FlowOps.showStatRow(String.valueOf(totals.playCount), A1.j_2.V(2131362390, composer), StatsFormat.formatDelta(totals.playCount, previousTotals != null ? Long.valueOf(previousTotals.playCount) : null), rowScope.a(modifier, 1.0f, true), composer, 0);
                    // Closes the first row. The second row repeats the same node setup with its
                    // own measure policy and modifier.
                    composer.p(true);
                    w.c_2.a(composer, androidx.compose.foundation.layout.c_2.g(modifier, spacing));
                    w.T_2 measurePolicy2 = w.S_2.a(w.j_2.g(spacing), alignment, composer, 6);
                    int hash2 = composer.P_3;
                    androidx.compose.runtime.CompositionLocalMap localMap2 = composer.m();
                    androidx.compose.ui.Modifier materialized2 = a0.a_2.c(composer, modifier);
                    composer.a0();
                    if (composer.O_3) {
                        composer.l(constructor);
                    } else {
                        composer.k0();
                    }
                    O.b_2.v(composer, setMeasurePolicy, measurePolicy2);
                    O.b_2.v(composer, setLocalMap, localMap2);
                    if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), Integer.valueOf(hash2))) {
                        e1.a_2.k(hash2, composer, hash2, setHash);
                    }
                    O.b_2.v(composer, setModifier, materialized2);
                    // Track and artist counts fill the second row, each compared with its
                    // previous-period count.
                    FlowOps.showStatRow(String.valueOf(totals.trackCount), A1.j_2.V(2131362399, composer), StatsFormat.formatDelta(totals.trackCount, previousTotals != null ? Long.valueOf(previousTotals.trackCount) : null), rowScope.a(modifier, 1.0f, true), composer, 0);
                    FlowOps.showStatRow(String.valueOf(totals.artistCount), A1.j_2.V(2131362373, composer), StatsFormat.formatDelta(totals.artistCount, previousTotals != null ? Long.valueOf(previousTotals.artistCount) : null), rowScope.a(modifier, 1.0f, true), composer, 0);
                    composer.p(true);
                    composer.W(-1142362194);
                    List timeline = stats.timeline;
                    Object points = timeline;
                    // The timeline title and chart are emitted only when the timeline has points.
                    if (!timeline.isEmpty()) {
                        FlowOps.SectionTitle(A1.j_2.V(2131362395, composer), composer, 0);
                        composer.W(-1142357981);
                        // The filled list is recomputed only when stats changes or nothing is
                        // remembered yet; other recompositions reuse it.
                        boolean changed = composer.g(stats);
                        Object remembered = composer.L();
                        if (changed || remembered == O.k_2.a) {
                            String granularity = stats.granularity;
                            if (!timeline.isEmpty()) {
                                // Fill in the missing periods between the first and last one; on any error the
                                // original points are kept
                                Object filled;
                                try {
                                    filled = timeline;
                                    String rangeEnd = stats.rangeEnd;
                                    String rangeStart = stats.rangeStart;
                                    // Month granularity: points are grouped by month index in
                                    // first-seen order, and several points for the same month are
                                    // later merged into one.
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(granularity, "month")) {
                                        LinkedHashMap byMonth = new LinkedHashMap<>();
                                        Iterator iterator = timeline.iterator();
                                        while (iterator.hasNext()) {
                                            Object point = iterator.next();
                                            Integer month = StatsFormat.parseMonthIndex(((TimelinePoint) point).date);
                                            Object group = byMonth.get(month);
                                            if (group == null) {
                                                group = new ArrayList<>();
                                                byMonth.put(month, group);
                                            }
                                            ((List) group).add(point);
                                        }
                                        ArrayList months = S3.m_2.t0((Iterable) byMonth.keySet());
                                        if (!months.isEmpty()) {
                                            Integer start = StatsFormat.parseMonthIndex(rangeStart);
                                            // The range starts at the earlier of the requested
                                            // start (when it parses) and a month from the keys. It
                                            // ends at the later of the requested end and a month
                                            // from the keys, so requested bounds can only widen
                                            // it.
                                            int min = Math.min(start != null ? start.intValue()
                                                    : ((Number) S3.m_2.F0(months)).intValue(),
                                                    ((Number) S3.m_2.F0(months)).intValue());
                                            Integer end = StatsFormat.parseMonthIndex(rangeEnd);
                                            int max = Math.max(end != null ? end.intValue()
                                                    : ((Number) S3.m_2.E0(months)).intValue(),
                                                    ((Number) S3.m_2.E0(months)).intValue());
                                            // Spans over 240 months leave the points unfilled;
                                            // with min 100 and max 400, the span of 300 exceeds
                                            // the cap.
                                            if (max - min <= 240) {
                                                k4.b_2 range = new k4.d_2(min, max, 1);
                                                ArrayList monthPoints = new ArrayList<>(S3.o_2.k0(range, 10));
                                                Iterator rangeIterator = range.iterator();
                                                while (((k4.c_2) rangeIterator).k) {
                                                    // Every month index from min to max inclusive gets
                                                    // exactly one point, so the result has max - min + 1
                                                    // entries.
                                                    int monthIndex = ((k4.c_2) rangeIterator).a();
                                                    List group = (List) byMonth.get(monthIndex);
                                                    // Months with data collapse to one merged point. An
                                                    // empty month gets a new point labelled with year
                                                    // index/12 and month index%12+1, so index 25 gives
                                                    // year 2, month 2.
                                                    monthPoints.add(group != null ? StatsFormat.mergePoints(group)
                                                            : new TimelinePoint(monthIndex / 12 + "-"
                                                            + n4.m_2.x0(String.valueOf(monthIndex % 12 + 1), 2),
                                                            6));
                                                }
                                                filled = monthPoints;
                                            }
                                        }
                                    } else {
                                        // Day uses a step of 1 and week a step of 7. Any other
                                        // granularity keeps step 0 and leaves the points as given.
                                        long step = 0L;
                                        if (kotlin.jvm.internal.Intrinsics.areEqual(granularity, "day")) {
                                            step = 1L;
                                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(granularity, "week")) {
                                            step = 7L;
                                        }
                                        if (step != 0L) {
                                            LinkedHashMap byPeriod = new LinkedHashMap<>();
                                            Iterator iterator = timeline.iterator();
                                            while (iterator.hasNext()) {
                                                Object point = iterator.next();
                                                // Points are grouped by the epoch day parsed from
                                                // their date, in first-seen order.
                                                Long day = StatsFormat.parseEpochDay(((TimelinePoint) point).date);
                                                Object group = byPeriod.get(day);
                                                if (group == null) {
                                                    group = new ArrayList<>();
                                                    byPeriod.put(day, group);
                                                }
                                                ((List) group).add(point);
                                            }
                                            ArrayList days = S3.m_2.t0((Iterable) byPeriod.keySet());
                                            if (!days.isEmpty()) {
                                                Long start = StatsFormat.parseEpochDay(rangeStart);
                                                Long end = StatsFormat.parseEpochDay(rangeEnd);
                                                // firstDay and lastDay start from keys of the map
                                                // and only move in whole steps, which keeps them
                                                // aligned with those keys.
                                                long firstDay = ((Number) S3.m_2.F0(days)).longValue();
                                                f4.t_2 lastDay = new f4.t_2();
                                                lastDay.i = ((Number) S3.m_2.E0(days)).longValue();
                                                // Extend the range back to the requested start and forward to the requested end
                                                if (start != null) {
                                                    // Steps back while the earlier period is not before
                                                    // start. With firstDay 100, step 7 and start 90, it
                                                    // stops at 93, since 86 < 90.
                                                    while (true) {
                                                        long previous = firstDay - step;
                                                        if (previous < start) {
                                                            break;
                                                        }
                                                        firstDay = previous;
                                                    }
                                                }
                                                if (end != null) {
                                                    // Steps forward while still within end. lastDay 100,
                                                    // step 7 and end 115 give 107, then 114, and stop
                                                    // since 121 > 115.
                                                    while (lastDay.i + step <= end) {
                                                        lastDay.i += step;
                                                    }
                                                }
                                                // More than 400 steps between the bounds keeps the
                                                // original points. step is 1 or 7 here, so the
                                                // division never divides by zero.
                                                if ((lastDay.i - firstDay) / step <= 400L) {
                                                    // The filled list starts at firstDay and advances by
                                                    // step, with lastDay and byPeriod passed to the
                                                    // stages that bound and map it.
                                                    m4.g_2 periods = m4.i_2.S(firstDay, new StepLambdas(1, step));
                                                    D4.P_2 untilLast = new D4.P_2(8, lastDay);
                                                    c4.h bounded = new c4.h(2, untilLast, periods);
                                                    D4.P_2 toPoint = new D4.P_2(9, byPeriod);
                                                    filled = m4.i_2.W(new c4.h(3, toPoint, bounded));
                                                }
                                            }
                                        }
                                    }
                                } catch (Throwable th) {
                                    // Any exception while filling, including a failed parse or
                                    // cast, becomes a failure value, and the unfilled timeline is
                                    // then used.
                                    filled = R3.ResultKt.createFailure(th);
                                }
                                if (!(filled instanceof kotlin.Result.Failure)) {
                                    points = filled;
                                }
                                points = (List) points;
                            }
                            // The chosen list is stored so later compositions with the same stats
                            // reuse it without recomputing.
                            composer.h0(points);
                            remembered = points;
                        }
                        List list = (List) remembered;
                        composer.p(false);
                        androidx.compose.runtime.ProvidableCompositionLocal colorSchemeLocal = L.V_2.a;
                        // The chart colors come from two fields of the color scheme read through
                        // the composition local.
                        StatsFormat.TimelineChart(list, ((L.T_2) composer.k(colorSchemeLocal)).a, ((L.T_2) composer.k(colorSchemeLocal)).r, null, composer, 0);
                    }
                    composer.p(false);
                    composer.W(-1142352909);
                    // The breakdown title and chart appear only when breakdown is non-empty, and
                    // the chart uses three scheme colors.
                    if (!stats.breakdown.isEmpty()) {
                        FlowOps.SectionTitle(A1.j_2.V(2131362392, composer), composer, 0);
                        androidx.compose.runtime.ProvidableCompositionLocal colorSchemeLocal2 = L.V_2.a;
                        long color1 = ((L.T_2) composer.k(colorSchemeLocal2)).a;
                        long color2 = ((L.T_2) composer.k(colorSchemeLocal2)).r;
                        long color3 = ((L.T_2) composer.k(colorSchemeLocal2)).s;
                        StatsFormat.BreakdownChart(stats.breakdown, color1, color2, color3, null, composer, 0);
                    }
                    composer.p(false);
                    // second must be an ArrayList here. Only its emptiness is checked, and just
                    // the section title is emitted.
                    if (!((ArrayList) this.second).isEmpty()) {
                        FlowOps.SectionTitle(A1.j_2.V(2131362398, composer), composer, 0);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Any variant other than 0 needs first to be a ConfigHolder and second a MutableState.
            default: {
                androidx.compose.animation.AnimatedVisibilityScope visibilityScope = (androidx.compose.animation.AnimatedVisibilityScope) obj;
                O.o_2 composer = (O.o_2) obj2;
                ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                composer.W(-676475204);
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.second;
                boolean changed = composer.g(state);
                Object remembered = composer.L();
                // The dismiss action is rebuilt only when the state object changes, so the sheet
                // receives a stable callback.
                if (changed || remembered == O.k_2.a) {
                    remembered = new StateLambdas(state, 25);
                    composer.h0(remembered);
                }
                e4.Function0 onDismiss = (e4.Function0) remembered;
                composer.p(false);
                FlowOps.ConfigSheet((G2.ConfigHolder) this.first, onDismiss, composer, 0);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
