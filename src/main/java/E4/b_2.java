/*
 * A concrete JsonFormat that hands its configuration and serializers module straight to the
 * superclass and adds no behavior.
 */
package E4;

import app.json.JsonConfiguration;
import app.json.JsonFormat;
import kotlinx.serialization.modules.SerializersModule;

public final class b_2 extends JsonFormat {

    public b_2(JsonConfiguration jsonConfiguration, SerializersModule serializersModule) {
        super(jsonConfiguration, serializersModule);
    }

}
