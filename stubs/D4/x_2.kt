package D4

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/** Stands for kotlinx.serialization.descriptors.SerialDescriptor under the name D4.x_2; hands every member on to the real one. */
@OptIn(SealedSerializationApi::class)
class x_2(real: SerialDescriptor) : SerialDescriptor by real
