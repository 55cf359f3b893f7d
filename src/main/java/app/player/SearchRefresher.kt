/*
 * Refreshes a search repository by calling its refresh once and suspending until it returns.
 */
package app.player

suspend fun refreshSearch(repository: SearchRepository) {
    repository.refresh()
}
