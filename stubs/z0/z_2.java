package z0;

import kotlin.jvm.functions.Function0;

/** Stands for the type of ComposeUiNode.Companion.getConstructor(): a Function0 making a layout node. */
public interface z_2 extends Function0<Object> {
}
