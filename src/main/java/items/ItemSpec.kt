package items

/** What one plain list item shows: a title, an optional second line and artwork. */
data class ItemSpec(val title: String, val subtitle: String? = null, val artworkUrl: String? = null)
