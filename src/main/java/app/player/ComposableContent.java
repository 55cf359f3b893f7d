/*
 * Draws one piece of composable content, chosen by variant, when invoked with a composer and an
 * int of change bits. The int held in groupId is turned into the value to draw and handed to
 * L.C2_2.b, with the rest of that call's arguments at fixed values. Most variants turn it through
 * A1.j_2.V, and the default through QueueActionsKt.resolveQueueIcon. Variant 1 goes through
 * r0.c_2.m0 and L.l0_2.a instead. Variants 0, 2 and 3 run the same code.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContent implements Function2 {
    public final int variant;
    public final int groupId;
    public static final Object CONTENT_1619211470 = HolderBodies.unused;
    public static final Object CONTENT_NEG1057071323 = HolderBodies.unused;
    public static final Object CONTENT_303017752 = HolderBodies.unused;
    public static final Object CONTENT_NEG318462658 = HolderBodies.unused;
    public static final Object CONTENT_NEG1354873823 = HolderBodies.unused;
    public static final Object CONTENT_1151636611 = HolderBodies.unused;
    public static final Object CONTENT_NEG663398610 = HolderBodies.unused;
    public static final Object CONTENT_NEG312033065 = HolderBodies.unused;
    public static final Object CONTENT_1851062282 = HolderBodies.unused;

    /**
     * The first argument becomes groupId and the second the variant, the reverse of the order in
     * which the fields are declared.
     */
    public ComposableContent(int i, int i2) {
        this.variant = i2;
        this.groupId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        O.o_2 composer = (O.o_2) obj;
        Number number = (Number) obj2;
        Unit unit = Unit.INSTANCE;
        int i2 = this.groupId;
        // Each branch skips composing when nothing changed and the composer allows skipping
        switch (this.variant) {
            case 0:
                // Only the low two bits of the int matter here. For 6, 6 & 3 = 2, so the
                // composer's B() decides whether R() runs instead. For 5, 5 & 3 = 1, so the
                // content is drawn whatever B() returns.
                if ((number.intValue() & 3) != 2 || !composer.B()) {
                    L.C2_2.b(A1.j_2.V(i2, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                } else {
                    composer.R();
                }
                return unit;
            case 1:
                if ((number.intValue() & 3) != 2 || !composer.B()) {
                    // Variant 1 passes the result of r0.c_2.m0 for groupId rather than A1.j_2.V,
                    // and calls L.l0_2.a with its own trailing arguments 48 and 12.
                    L.l0_2.a(r0.c_2.m0(i2, composer, 0), null, null, 0L, composer, 48, 12);
                } else {
                    composer.R();
                }
                return unit;
            case 2:
                if ((number.intValue() & 3) != 2 || !composer.B()) {
                    L.C2_2.b(A1.j_2.V(i2, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                } else {
                    composer.R();
                }
                return unit;
            case 3:
                if ((number.intValue() & 3) != 2 || !composer.B()) {
                    L.C2_2.b(A1.j_2.V(i2, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                } else {
                    composer.R();
                }
                return unit;
            default:
                if ((number.intValue() & 3) != 2 || !composer.B()) {
                    // Any variant outside 0 to 3 lands here, so an unexpected variant still draws
                    // the queue icon instead of failing.
                    L.C2_2.b(QueueActionsKt.resolveQueueIcon(i2, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.R();
                }
                return unit;
        }
    }
}
