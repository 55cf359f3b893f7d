/*
 * Keeps the 36 colours as packed Longs and builds the real ColorScheme from them on first use of
 * real; light() and a() both go through of() to turn a ColorScheme back into Longs.
 */
package L

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Stand-in for material3 ColorScheme under the renamed name L.T_2: its 36 colours (packed Color
 * values, in ColorScheme's order), the first 26 as fields a..z; b(), c(), d() read outline,
 * outlineVariant and surfaceContainer; {@link #getReal} is the real ColorScheme.
 */
class T_2(
    @JvmField val a: Long,
    @JvmField val b: Long,
    @JvmField val c: Long,
    @JvmField val d: Long,
    @JvmField val e: Long,
    @JvmField val f: Long,
    @JvmField val g: Long,
    @JvmField val h: Long,
    @JvmField val i: Long,
    @JvmField val j: Long,
    @JvmField val k: Long,
    @JvmField val l: Long,
    @JvmField val m: Long,
    @JvmField val n: Long,
    @JvmField val o: Long,
    @JvmField val p: Long,
    @JvmField val q: Long,
    @JvmField val r: Long,
    @JvmField val s: Long,
    @JvmField val t: Long,
    @JvmField val u: Long,
    @JvmField val v: Long,
    @JvmField val w: Long,
    @JvmField val x: Long,
    @JvmField val y: Long,
    @JvmField val z: Long,
    private val outline: Long,
    private val outlineVariant: Long,
    private val scrim: Long,
    private val surfaceBright: Long,
    private val surfaceContainer: Long,
    private val surfaceContainerHigh: Long,
    private val surfaceContainerHighest: Long,
    private val surfaceContainerLow: Long,
    private val surfaceContainerLowest: Long,
    private val surfaceDim: Long,
) : material.ColorPalette(s, r) {
    fun b(): Long = outline
    fun c(): Long = outlineVariant
    fun d(): Long = surfaceContainer

    val real: ColorScheme by lazy {
        ColorScheme(
        primary = Color(a.toULong()),
        onPrimary = Color(b.toULong()),
        primaryContainer = Color(c.toULong()),
        onPrimaryContainer = Color(d.toULong()),
        inversePrimary = Color(e.toULong()),
        secondary = Color(f.toULong()),
        onSecondary = Color(g.toULong()),
        secondaryContainer = Color(h.toULong()),
        onSecondaryContainer = Color(i.toULong()),
        tertiary = Color(j.toULong()),
        onTertiary = Color(k.toULong()),
        tertiaryContainer = Color(l.toULong()),
        onTertiaryContainer = Color(m.toULong()),
        background = Color(n.toULong()),
        onBackground = Color(o.toULong()),
        surface = Color(p.toULong()),
        onSurface = Color(q.toULong()),
        surfaceVariant = Color(r.toULong()),
        onSurfaceVariant = Color(s.toULong()),
        surfaceTint = Color(t.toULong()),
        inverseSurface = Color(u.toULong()),
        inverseOnSurface = Color(v.toULong()),
        error = Color(w.toULong()),
        onError = Color(x.toULong()),
        errorContainer = Color(y.toULong()),
        onErrorContainer = Color(z.toULong()),
        outline = Color(outline.toULong()),
        outlineVariant = Color(outlineVariant.toULong()),
        scrim = Color(scrim.toULong()),
        surfaceBright = Color(surfaceBright.toULong()),
        surfaceContainer = Color(surfaceContainer.toULong()),
        surfaceContainerHigh = Color(surfaceContainerHigh.toULong()),
        surfaceContainerHighest = Color(surfaceContainerHighest.toULong()),
        surfaceContainerLow = Color(surfaceContainerLow.toULong()),
        surfaceContainerLowest = Color(surfaceContainerLowest.toULong()),
        surfaceDim = Color(surfaceDim.toULong())
        )
    }

    companion object {
        /**
         * Color.value is a ULong, and toLong() and toULong() keep the same 64 bits, so of(t.real)
         * gives back t's numbers.
         */
        fun of(cs: ColorScheme) = T_2(
            cs.primary.value.toLong(),
            cs.onPrimary.value.toLong(),
            cs.primaryContainer.value.toLong(),
            cs.onPrimaryContainer.value.toLong(),
            cs.inversePrimary.value.toLong(),
            cs.secondary.value.toLong(),
            cs.onSecondary.value.toLong(),
            cs.secondaryContainer.value.toLong(),
            cs.onSecondaryContainer.value.toLong(),
            cs.tertiary.value.toLong(),
            cs.onTertiary.value.toLong(),
            cs.tertiaryContainer.value.toLong(),
            cs.onTertiaryContainer.value.toLong(),
            cs.background.value.toLong(),
            cs.onBackground.value.toLong(),
            cs.surface.value.toLong(),
            cs.onSurface.value.toLong(),
            cs.surfaceVariant.value.toLong(),
            cs.onSurfaceVariant.value.toLong(),
            cs.surfaceTint.value.toLong(),
            cs.inverseSurface.value.toLong(),
            cs.inverseOnSurface.value.toLong(),
            cs.error.value.toLong(),
            cs.onError.value.toLong(),
            cs.errorContainer.value.toLong(),
            cs.onErrorContainer.value.toLong(),
            cs.outline.value.toLong(),
            cs.outlineVariant.value.toLong(),
            cs.scrim.value.toLong(),
            cs.surfaceBright.value.toLong(),
            cs.surfaceContainer.value.toLong(),
            cs.surfaceContainerHigh.value.toLong(),
            cs.surfaceContainerHighest.value.toLong(),
            cs.surfaceContainerLow.value.toLong(),
            cs.surfaceContainerLowest.value.toLong(),
            cs.surfaceDim.value.toLong()
        )

        /** lightColorScheme with primary, background and surface where their mask bit is clear (L.V_2.e). */
        @JvmStatic
        fun light(primary: Long, background: Long, surface: Long, defaults: Int): T_2 {
            // Bit n of defaults stands for lightColorScheme's parameter n, and a set bit keeps its
            // default: V_2.a passes -1, so all three stay default, while 0x2000 keeps only
            // background; no other bit is read.
            fun pick(bit: Int, given: Long, old: Color) = if (defaults and (1 shl bit) == 0) Color(given.toULong()) else old
            val d = lightColorScheme()
            return of(lightColorScheme(
                primary = pick(0, primary, d.primary),
                background = pick(13, background, d.background),
                surface = pick(15, surface, d.surface),
            ))
        }

        /** copy$default: primary, secondary, background, surface and surfaceVariant where their mask bit is clear. */
        @JvmStatic
        fun a(src: T_2, primary: Long, secondary: Long, background: Long, surface: Long, surfaceVariant: Long, defaults: Int): T_2 {
            // Same bit rule as light() for copy's parameters 0, 5, 13, 15 and 17; no other colour
            // can be changed through this call.
            fun pick(bit: Int, given: Long, old: Color) = if (defaults and (1 shl bit) == 0) Color(given.toULong()) else old
            val cs = src.real
            return of(cs.copy(
                primary = pick(0, primary, cs.primary),
                secondary = pick(5, secondary, cs.secondary),
                background = pick(13, background, cs.background),
                surface = pick(15, surface, cs.surface),
                surfaceVariant = pick(17, surfaceVariant, cs.surfaceVariant),
            ))
        }
    }
}
