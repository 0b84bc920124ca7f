package support

import app.library.LibraryViewModel

/**
 * Bound reference to a no-argument method of the library view model; [kind] selects the method:
 * 5 loadPlaylists, 6 the history reload (reloadHistory), 7 loadFavorites, 8 closePlaylistDetail.
 */
class NoArgJobReference(arity: Int, val kind: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, 0), () -> Any? {

    override fun invoke(): Any? {
        val viewModel = receiver as LibraryViewModel
        when (kind) {
            5 -> viewModel.loadPlaylists()
            6 -> viewModel.reloadHistory()
            7 -> viewModel.loadFavorites()
            else -> viewModel.closePlaylistDetail()
        }
        return Unit
    }
}
