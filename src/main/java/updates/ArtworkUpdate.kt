package updates

import androidx.media3.session.CommandButton

/** The session's "set media button preferences" task (kind 6) that SessionCore hands to its controllers. */
class ArtworkUpdate(@JvmField val kind: Int, @JvmField val buttons: List<CommandButton>)
