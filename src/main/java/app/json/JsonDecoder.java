package app.json;

import composite.StructureDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.JsonElement;

public interface JsonDecoder extends Decoder, StructureDecoder {

     /**
      * Gives the current value as a JsonElement tree, not as a typed value.
      */
     JsonElement decodeJsonElement();

}
