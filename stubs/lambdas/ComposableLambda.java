package lambdas;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** Stand-in for androidx.compose.runtime.internal.ComposableLambda under the name lambdas.ComposableLambda; W.d_2 implements it. */
public interface ComposableLambda extends Function2, Function3, Function4 {
}
