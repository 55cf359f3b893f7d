/*
 * Draws one of three filter chips inside a lazy list item. kind chooses the liked, wave or
 * downloads entry, and the chip shows as selected when selectedKey equals that key. The click
 * handler is an ItemClickAction2 built from title, onChange, onClick and the same kind index. It
 * is kept through the composer and rebuilt only when one of those inputs changes. The three
 * branches differ only in the key, the int passed as the third Chip argument and the index given
 * to ItemClickAction2.
 */
package app.player;

public final class FilterChipItem implements e4.Function3 {
    public final int kind;
    public final String selectedKey;
    public final String title;
    public final e4.Function2 onChange;
    public final e4.Function0 onClick;

    /**
     * Argument order differs from field order: kind comes last, after the two strings and the two
     * callbacks.
     */
    public FilterChipItem(String str, String str2, e4.Function2 function2, e4.Function0 function0, int i5) {
        this.kind = i5;
        this.selectedKey = str;
        this.title = str2;
        this.onChange = function2;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kind 0 is liked and 1 is wave; any other value, negatives included, takes the downloads
        // branch.
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                O.Composer composer = (O.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Throws if the item scope is null, before anything is drawn.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                // Draws unless the flags masked with 0x11 equal exactly 16 and composer.B() also
                // holds. For example, 16 & 0x11 = 16 goes on to ask B(), while 17 & 0x11 = 17
                // draws at once. Otherwise composer.R() runs instead of the chip.
                if ((intValue & 0x11) != 16 || !composer.B()) {
                    boolean z4 = kotlin.jvm.internal.Intrinsics.areEqual(this.selectedKey, "liked");
                    composer.W(1940064686);
                    final e4.Function2 function2 = this.onChange;
                    final e4.Function0 function0 = this.onClick;
                    // Uses a single | rather than ||, so all three composer.g calls run every
                    // time, whatever the earlier ones return.
                    boolean changed = composer.g(function2) | composer.g(function0) | composer.g(this.title);
                    Object yVarL2 = composer.L();
                    // The value from composer.L() is reused only when none of the three inputs
                    // changed and it is not O.k_2.a. Otherwise a new action replaces it through
                    // h0, so a changed title or callback always gets a fresh action.
                    if (changed || yVarL2 == O.k_2.a) {
                        yVarL2 = new ItemClickAction2(this.title, this.onChange, this.onClick, 0);
                        composer.h0(yVarL2);
                    }
                    final e4.Function0 action = (e4.Function0) yVarL2;
                    composer.p(false);
                    FilterChipUi.Chip(z4, this.title, Integer.valueOf(2130968604), null, action, composer, 0, 8);
                    break;
                } else {
                    composer.R();
                    break;
                }
            case 1:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                O.Composer composer2 = (O.Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyItemScope2, "$this$item");
                if ((intValue2 & 0x11) != 16 || !composer2.B()) {
                    boolean z42 = kotlin.jvm.internal.Intrinsics.areEqual(this.selectedKey, "wave");
                    composer2.W(1940068716);
                    final e4.Function2 function22 = this.onChange;
                    final e4.Function0 function02 = this.onClick;
                    boolean yVarL3 = composer2.g(function22) | composer2.g(function02) | composer2.g(this.title);
                    Object yVarL22 = composer2.L();
                    if (yVarL3 || yVarL22 == O.k_2.a) {
                        yVarL22 = new ItemClickAction2(this.title, this.onChange, this.onClick, 1);
                        composer2.h0(yVarL22);
                    }
                    final e4.Function0 function03 = (e4.Function0) yVarL22;
                    composer2.p(false);
                    FilterChipUi.Chip(z42, this.title, Integer.valueOf(2130968642), null, function03, composer2, 0, 8);
                    break;
                } else {
                    composer2.R();
                    break;
                }
            default:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope3 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                O.Composer composer3 = (O.Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyItemScope3, "$this$item");
                if ((intValue3 & 0x11) != 16 || !composer3.B()) {
                    boolean z43 = kotlin.jvm.internal.Intrinsics.areEqual(this.selectedKey, "downloads");
                    composer3.W(1940073142);
                    final e4.Function2 function23 = this.onChange;
                    final e4.Function0 function04 = this.onClick;
                    boolean yVarL4 = composer3.g(function23) | composer3.g(function04) | composer3.g(this.title);
                    Object yVarL23 = composer3.L();
                    if (yVarL4 || yVarL23 == O.k_2.a) {
                        yVarL23 = new ItemClickAction2(this.title, this.onChange, this.onClick, 2);
                        composer3.h0(yVarL23);
                    }
                    final e4.Function0 function05 = (e4.Function0) yVarL23;
                    composer3.p(false);
                    FilterChipUi.Chip(z43, this.title, Integer.valueOf(2130968598), null, function05, composer3, 0, 8);
                    break;
                } else {
                    composer3.R();
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
