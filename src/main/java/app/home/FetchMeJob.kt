package app.home

import app.container.AppDependencies
import com.dalvifen.sleep.data.remote.MeResponse
import kotlinx.coroutines.CoroutineScope

/** Fetch the current user's full state. */
internal suspend fun fetchMeJob(container: AppDependencies): Result<MeResponse> =
    runCatching { container.api.getMe() }

/** [fetchMeJob] as the block of an async. */
class FetchMeJob(private val container: AppDependencies) : suspend (CoroutineScope) -> Result<MeResponse> {
    override suspend operator fun invoke(scope: CoroutineScope): Result<MeResponse> = fetchMeJob(container)
}
