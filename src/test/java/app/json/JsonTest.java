package app.json;

import static org.junit.Assert.assertEquals;

import java.util.List;

import com.albevel.android.BlockedArtist;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import org.junit.Test;

public class JsonTest {
    @Test
    public void storedBlockedArtistsDecodeAndReencode() {
        // The builder action of the app's Json lambdas (JsonLambda 24 and its siblings): unknown keys are skipped.
        JsonFormat json = JsonKt.Json(builder -> {
            builder.ignoreUnknownKeys = true;
            return Unit.INSTANCE;
        });
        KSerializer list = BuiltinSerializersKt.ListSerializer(BlockedArtist.Companion.serializer());
        String stored = "[{\"kind\":\"user\",\"id\":\"7\",\"name\":\"A\",\"followers\":3},"
                + "{\"kind\":\"playlist\",\"id\":\"9\",\"sc_user_ids\":[\"1\",\"2\"]}]";

        List artists = (List) json.decodeFromString(list, stored);

        assertEquals(new BlockedArtist("user", "7", "A", null, CollectionsKt.emptyList()), artists.get(0));
        assertEquals(new BlockedArtist("playlist", "9", "", null, CollectionsKt.listOf("1", "2")), artists.get(1));
        // Defaults (kind "user", empty name, null avatar, no ids) are left out when written back.
        assertEquals("[{\"id\":\"7\",\"name\":\"A\"},{\"kind\":\"playlist\",\"id\":\"9\",\"sc_user_ids\":[\"1\",\"2\"]}]",
                json.encodeToString(list, artists));
    }
}
