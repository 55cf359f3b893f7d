package com.albevel.android

import android.content.Context
import android.net.Uri
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonArray

// A backup is the JSON list of the local playlists (deleted ones left out), as LocalPlaylistManager stores them.

private val backupJson = Json { ignoreUnknownKeys = true }

/** Writes the backup to the chosen file; false when it cannot be written. */
class BackupExportBlock(private val context: Context, private val uri: Uri) {
    operator fun invoke(): Boolean = runCatching {
        val text = backupJson.encodeToString(
            ListSerializer(LocalPlaylist.serializer()), LocalPlaylistManager.playlists.filter { !it.deleted },
        )
        context.contentResolver.openOutputStream(uri, "wt")!!.use { it.write(text.toByteArray()) }
    }.isSuccess
}

/** Adds the playlists of a backup file that are not here yet; false when the file is not a backup. */
class BackupImportBlock(private val context: Context, private val uri: Uri) {
    operator fun invoke(): Boolean = runCatching {
        val text = context.contentResolver.openInputStream(uri)!!.use { it.readBytes().toString(Charsets.UTF_8) }
        backupJson.parseToJsonElement(text).jsonArray
        LocalPlaylistManager.restorePlaylists(text, true)
    }.isSuccess
}
