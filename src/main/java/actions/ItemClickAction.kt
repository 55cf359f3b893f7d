package actions

/** A row's click: hands the row's item to the list's click handler (kind 4). */
class ItemClickAction(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val onClick: (Any?) -> Any?,
    private val item: Any?,
) : () -> Any? {
    override fun invoke() = onClick(item)
}
