package builtins

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/** Stands for the list SerialDescriptor of kotlinx's ListSerializer; hands every member on to the real one. */
@OptIn(SealedSerializationApi::class)
class JsonDescriptorTable(real: SerialDescriptor) : SerialDescriptor by real
