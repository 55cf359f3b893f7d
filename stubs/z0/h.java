package z0;

import kotlin.jvm.functions.Function2;

/** Stands for the type of the ComposeUiNode.Companion setters: Function2 of (node, value). */
public interface h extends Function2<Object, Object, Object> {
}
