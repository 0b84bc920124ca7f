package references

import app.library.LibraryViewModel

/**
 * Bound reference to a method of the library view model that takes an id; [kind] selects it:
 * 5 opens a playlist's detail, 6 removes a favourite collection, 7 a favourite track.
 */
class IntArgJobReference(arity: Int, val kind: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, 0), (Any?) -> Any? {

    override fun invoke(id: Any?): Any? {
        val viewModel = receiver as LibraryViewModel
        return when (kind) {
            5 -> viewModel.loadPlaylistDetail(id as Int)
            6 -> viewModel.removeFavoriteCollection(id as Int)
            else -> viewModel.removeFavoriteTrack(id as Int)
        }
    }
}
