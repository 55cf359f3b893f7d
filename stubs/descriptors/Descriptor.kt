package descriptors

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/** Stands for kotlinx.serialization.descriptors.SerialDescriptor under the name descriptors.Descriptor. */
@OptIn(SealedSerializationApi::class)
class Descriptor(real: SerialDescriptor) : SerialDescriptor by real
