/*
 * Two-argument function whose behaviour is chosen by the $type int given at construction. Types 0
 * to 4 each call one PlayerDialogs function with the composer from the first argument. Type 5
 * appends a coroutine context element to a comma-separated string. Any other type adds one element
 * to an accumulated CoroutineContext.
 */
package app.player;

public final class CombinedReducer implements e4.e_2 {
    public final int $type;

    /**
     * The first int is not stored; only the second sets $type.
     */
    public CombinedReducer(int ignored, int type) {
        this.$type = type;
    }

    public CombinedReducer(int type) {
        this.$type = type;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        int i = this.$type;
        switch (i) {
            case 0:
                O.o_2 composer = (O.o_2) obj;
                ((Number) obj2).intValue();
                PlayerDialogs.CloudFileDetails(O.b_2.y(1), composer);
                return R3.z_2.a;
            case 1:
                O.o_2 composer2 = (O.o_2) obj;
                ((Number) obj2).intValue();
                PlayerDialogs.ErrorState(O.b_2.y(1), composer2);
                return R3.z_2.a;
            case 2:
                O.o_2 composer3 = (O.o_2) obj;
                ((Number) obj2).intValue();
                PlayerDialogs.YandexLoginSection(O.b_2.y(1), composer3);
                return R3.z_2.a;
            case 3:
                O.o_2 composer4 = (O.o_2) obj;
                ((Number) obj2).intValue();
                PlayerDialogs.CloudStatus(O.b_2.y(1), composer4);
                return R3.z_2.a;
            case 4:
                O.o_2 composer5 = (O.o_2) obj;
                ((Number) obj2).intValue();
                PlayerDialogs.DownloadProgress(O.b_2.y(1), composer5);
                return R3.z_2.a;
            case 5:
                String str = (String) obj;
                kotlin.coroutines.CoroutineContext.Element item = (kotlin.coroutines.CoroutineContext.Element) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "acc");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "element");
                // With an empty accumulator the element is returned alone, so folding a, b, c from
                // "" gives "a, b, c" with no leading separator.
                if (str.length() == 0) {
                    return item.toString();
                }
                return str + ", " + item;
            default:
                kotlin.coroutines.CoroutineContext acc = (kotlin.coroutines.CoroutineContext) obj;
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(acc, "acc");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(element, "element");
                // Any element with the same key is dropped from the accumulator first, so the new
                // element replaces it rather than sitting beside it.
                kotlin.coroutines.CoroutineContext remaining = acc.minusKey(element.getKey());
                kotlin.coroutines.EmptyCoroutineContext empty = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
                // If nothing else remains, the method falls through and returns the element alone.
                if (remaining != empty) {
                    kotlin.coroutines.ContinuationInterceptor.Key interceptorKey = kotlin.coroutines.ContinuationInterceptor.Key;
                    kotlin.coroutines.ContinuationInterceptor interceptor = (kotlin.coroutines.ContinuationInterceptor) remaining.get(interceptorKey);
                    // With no interceptor present, the element is simply chained after what
                    // remains.
                    if (interceptor == null) {
                        return new kotlin.coroutines.CombinedContext(remaining, element);
                    }
                    kotlin.coroutines.CoroutineContext rest = remaining.minusKey(interceptorKey);
                    // When the interceptor was the only other entry, the result is the element
                    // followed by the interceptor.
                    if (rest == empty) {
                        return new kotlin.coroutines.CombinedContext(element, interceptor);
                    }
                    // Otherwise the interceptor is taken out and re-added last, after both the
                    // rest and the new element.
                    obj2 = new kotlin.coroutines.CombinedContext(new kotlin.coroutines.CombinedContext(rest, element), interceptor);
                }
                return (kotlin.coroutines.CoroutineContext) obj2;
        }
    }
}
