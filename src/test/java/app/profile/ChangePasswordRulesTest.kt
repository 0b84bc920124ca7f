package app.profile

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dalvifen.sleep.data.local.SessionStore
import com.dalvifen.sleep.data.remote.createNocturneApi
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 27: the old/new/confirm rules stop a change before any request, first failure wins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePasswordRulesTest {
    private val client = OkHttpClient()
    private val viewModel = AccountViewModel(
        createNocturneApi(client, "http://127.0.0.1:9"),
        SessionStore(ApplicationProvider.getApplicationContext()),
        client,
    ) {}

    private fun errorFor(current: String, new: String, confirm: String): String? {
        viewModel.changePassword(current, new, confirm)
        assertFalse(viewModel.uiState.value.isChangingPassword)
        return viewModel.uiState.value.changePasswordError
    }

    @Test
    fun rejectsInRuleOrderWithoutSending() {
        assertEquals("请输入当前密码", errorFor("", "abc", "xyz"))
        assertEquals("新密码长度至少为 6 位", errorFor("old-pass", "abcde", "xyz"))
        assertEquals("两次输入的新密码不一致", errorFor("old-pass", "abcdef", "abcdeg"))
        assertEquals("新密码不能与当前密码相同", errorFor("old-pass", "old-pass", "old-pass"))
    }
}
