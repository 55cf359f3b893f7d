/*
 * A decoder that also serves as a composite decoder and can hand back the current input as a
 * JsonElement tree.
 */
package app.json;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.JsonElement;

public interface JsonDecoder extends Decoder, CompositeDecoder {

     /**
      * Returns the current value as an element instead of decoding it into a typed object.
      */
     JsonElement decodeJsonElement();

}
