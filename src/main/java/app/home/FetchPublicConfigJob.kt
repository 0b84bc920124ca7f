package app.home

import app.container.AppDependencies
import com.dalvifen.sleep.data.remote.PublicConfigDto
import kotlinx.coroutines.CoroutineScope

/** Pull the public app config. */
internal suspend fun fetchPublicConfigJob(container: AppDependencies): Result<PublicConfigDto> =
    runCatching { container.api.getPublicConfig() }

/** [fetchPublicConfigJob] as the block of an async. */
class FetchPublicConfigJob(private val container: AppDependencies) : suspend (CoroutineScope) -> Result<PublicConfigDto> {
    override suspend operator fun invoke(scope: CoroutineScope): Result<PublicConfigDto> = fetchPublicConfigJob(container)
}
