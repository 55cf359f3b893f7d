package descriptors;

import kotlinx.serialization.descriptors.StructureKind;

/** Stands for kotlinx.serialization.descriptors.StructureKind (LIST). */
public final class JsonElementKind {
    public static final StructureKind.LIST LIST = StructureKind.LIST.INSTANCE;
}
