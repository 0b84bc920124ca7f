package app.home

import app.container.AppDependencies
import com.dalvifen.sleep.data.remote.PublicConfigDto

/** Pull the public app config. */
internal suspend fun fetchPublicConfigJob(repository: AppDependencies): Result<PublicConfigDto> =
    runCatching { repository.api.getPublicConfig() }
