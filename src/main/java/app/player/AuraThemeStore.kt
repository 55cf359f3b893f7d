/*
 * Keeps the user's selected aura as Compose state and mirrors it into SharedPreferences under the
 * keys "id" and "hex". fetchAura loads an aura from ApiClient and routes it: the signed-in user's
 * own aura goes through persistAura, and any other user's aura is put in auraCache, keyed by the
 * raw id passed in. prefs must be assigned before sp is read.
 */
package app.player

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import com.albevel.android.ApiClient
import com.albevel.android.AuraInfo

// Accent-theme / aura-theme store.

object AuraThemeStore {

    var prefs: SharedPreferences? = null
    /**
     * Throws a NullPointerException if read before prefs is set.
     */
    var sp: SharedPreferences
        get() = prefs!!
        set(value) { prefs = value }
    val aura: MutableState<AuraInfo?> get() = selectedAura
    val auraCache = mutableStateMapOf<String, AuraInfo>()

    @JvmStatic
    fun persistAura(info: AuraInfo?) {
        // An aura with a null id counts as no aura, so the stored values get wiped.
        selectedAura.value = info?.takeIf { it.id != null }
        val store = prefs ?: return
        store.edit().apply {
            // clear() empties the whole preferences file, not only these two keys.
            if (selectedAura.value == null) clear() else {
                putString("id", selectedAura.value?.id)
                putString("hex", selectedAura.value?.hex)
            }
        }.apply()
    }

    suspend fun fetchAura(m: String) {
        if (Session.isGuest()) return
        // A failed or empty fetch returns without touching either the selection or the cache.
        val info = try { ApiClient.getAura(m) } catch (_: Throwable) { null } ?: return
        // Only the current user's aura becomes the selected one; others are cached.
        if (AppUtils.normalizeId(m) == AppUtils.normalizeId(Session.userId())) persistAura(info)
        else auraCache[m] = info
    }

    val selectedAura: MutableState<AuraInfo?> = mutableStateOf(null)

    private val presets = listOf(
        AuraPreset("aurora", listOf(0xFF7C3AED.toInt(), 0xFF06B6D4.toInt(), 0xFFEC4899.toInt()), 0xFFA855F7.toInt()),
        AuraPreset("magma",  listOf(0xFFFF5500.toInt(), 0xFFFF0080.toInt(), 0xFFFF8A00.toInt()), 0xFFFF5500.toInt()),
        AuraPreset("cyber",  listOf(0xFF06B6D4.toInt(), 0xFF3B82F6.toInt(), 0xFF10B981.toInt()), 0xFF06B6D4.toInt()),
        AuraPreset("void",   listOf(0xFF3F3F46.toInt(), 0xFF52525B.toInt(), 0xFF71717A.toInt()), 0xFFD4D4DC.toInt()),
        AuraPreset("sunset", listOf(0xFFF97316.toInt(), 0xFFFB7185.toInt(), 0xFFA855F7.toInt()), 0xFFFB7185.toInt()),
        AuraPreset("forest", listOf(0xFF10B981.toInt(), 0xFF84CC16.toInt(), 0xFF065F46.toInt()), 0xFF10B981.toInt()),
        AuraPreset("ocean",  listOf(0xFF0EA5E9.toInt(), 0xFF06B6D4.toInt(), 0xFF1E3A8A.toInt()), 0xFF0EA5E9.toInt()),
    )
}
