/*
 * Runs under Robolectric with a bare Application, widens each short literal entry into a full id,
 * then asserts the id's resource type and that its drawable loads or its string is non-empty. Full
 * R ids pass through unchanged.
 */
package com.albevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every resource id the code uses, literal or by R name, resolves in the app's resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its own issue
public class ResourceIdsTest {
    // literal ids in the code: 0x7f04xxxx drawables, 0x7f0axxxx strings (entry parts below)
    private static final int[] DRAWABLES = {0xb, 0x16, 0x1c, 0x1d, 0x1e, 0x29, 0x2a, 0x2c, 0x2e, 0x30, 0x31, 0x33,
        0x38, 0x39, 0x3a, 0x3d, 0x3f, 0x41, 0x42,
        R.drawable.ic_audio_output, R.drawable.ic_close, R.drawable.ic_download, R.drawable.ic_equalizer, R.drawable.ic_file,
        R.drawable.ic_info, R.drawable.ic_radio, R.drawable.ic_repeat, R.drawable.ic_servers, R.drawable.ic_share,
        R.drawable.ic_shuffle, R.drawable.ic_skip_next, R.drawable.ic_skip_previous};
    /**
     * Short entries here get the 0x7f0a0000 prefix in the test, while R.string ids are already
     * full and are left alone.
     */
    private static final int[] STRINGS = {0x7, 0x8, 0x13, 0x1f, 0x2a, 0x32, 0x56, 0x57, 0x68, 0x6a, 0x6b, 0x70,
        0x71, 0x72, 0x73, 0x7a, 0x82, 0x84, 0x90, 0x92, 0xa7, 0xa9, 0xb5, 0xd0, 0xdc, 0xe3, 0xef, 0xf0, 0xf7, 0x113,
        0x114, 0x115, 0x11f, 0x139, 0x144, 0x163, 0x169, 0x16b, 0x16c, 0x17a, 0x17d, 0x1c6, 0x1c7, 0x1c9, 0x1ca,
        0x1cb, 0x1cc, 0x1d2, 0x1d5, 0x1e2, 0x1e3, 0x1e4, 0x1e5, 0x1e7, 0x1f0, 0x1f1, 0x1fa, 0x1fe, 0x216, 0x21f,
        0x228, 0x245, 0x246, 0x247, 0x249, 0x24a, 0x24b, 0x24d, 0x24e, 0x256, 0x258, 0x25a, 0x25b, 0x25e, 0x25f,
        0x275, 0x27e, 0x296, 0x297, 0x299, 0x29d, 0x2a0, 0x2a1, 0x2a2, 0x2a3, 0x2a4, 0x2a9, 0x2aa, 0x2af, 0x2b0,
        0x2b2, 0x2dc, 0x2dd,
        R.string.added_to_folder, R.string.albums_count, R.string.availability, R.string.daily_top_added,
        R.string.disclaimer_text, R.string.error_connection, R.string.error_link_expired, R.string.error_login_failed,
        R.string.error_login_timeout, R.string.error_no_tracks_in_stations, R.string.liked_tracks_cache_total,
        R.string.notif_downloads, R.string.object_file_et, R.string.offline_mode_auto, R.string.online_mode_auto,
        R.string.player_not_ready, R.string.plays_compact, R.string.preview_only, R.string.scan_voucher,
        R.string.source_album_plays, R.string.success_device_enabled, R.string.sync, R.string.sync_error_fmt,
        R.string.toast_token_not_found, R.string.tracks_count, R.string.unblock_failed, R.string.app_name};

    /**
     * One test covers both arrays, so the first failing id stops the run. The failure message
     * shows that id in hex.
     */
    @Test
    public void everyIdTheCodeUsesResolves() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (int id : DRAWABLES) {
            // An entry below 0x10000 holds only the entry part: 0xb becomes 0x7f040000 | 0xb =
            // 0x7f04000b. An R.drawable id is already at least 0x10000 and keeps its value.
            id = id < 0x10000 ? 0x7f040000 | id : id;
            // getResourceTypeName throws Resources.NotFoundException for an id that doesn't exist.
            // The equality check also fails an id that exists under another type.
            assertEquals("drawable", res.getResourceTypeName(id));
            assertNotNull(Integer.toHexString(id), res.getDrawable(id, null));
        }
        for (int id : STRINGS) {
            // The same widening as above, with the string prefix: 0x7 becomes 0x7f0a0007.
            id = id < 0x10000 ? 0x7f0a0000 | id : id;
            assertEquals("string", res.getResourceTypeName(id));
            // A string that resolves but is empty still fails, with its hex id as the message.
            assertFalse(Integer.toHexString(id), res.getString(id).isEmpty());
        }
    }
}
