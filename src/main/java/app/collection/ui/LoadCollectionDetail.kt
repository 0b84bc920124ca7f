/*
 * Fetches one collection's detail by id and returns success or the thrown error as a Result rather
 * than throwing.
 */
package app.collection.ui

import com.dalvifen.sleep.data.remote.CollectionDetailDto

class LoadCollectionDetail(
    private val collectionId: Int,
    private val viewModel: CollectionViewModel,
) {
    suspend operator fun invoke(): Result<CollectionDetailDto> =
        runCatching { viewModel.api.getCollectionDetail(collectionId) }
}
