package actions

/** The track sheet's artist (21) and profile-link (22) options: decoding.ActionRunner's actions of that kind. */
class ArtistActionRunner(kind: Int, target: Any?, payload: Any?) :
    () -> Any? by decoding.ActionRunner(kind, target, payload)
