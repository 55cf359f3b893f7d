package app.player

/** A source chip (0 liked, 1 wave, 2 downloads): the source is picked with its title, then the picker closes. */
class ItemClickAction2(private val title: String, private val onChange: e4.Function2, private val onClick: e4.Function0, private val index: Int) : e4.a_2 {
    override fun b(): Any? {
        onChange.invoke(
            when (index) {
                0 -> "liked"
                1 -> "wave"
                else -> "downloads"
            },
            title,
        )
        onClick.invoke()
        return Unit
    }
}
