package app.home

import app.container.AppDependencies
import com.dalvifen.sleep.data.remote.MeResponse

/** Fetch the current user's full state. */
internal suspend fun fetchMeJob(repository: AppDependencies): Result<MeResponse> =
    runCatching { repository.api.getMe() }
