/*
 * Lets the user edit a server address locally and submit it through onSwitch, either with the
 * keyboard's Done action or with the button. The text lives in saveable state seeded from
 * serverUrl. The field is disabled while busy, and the error and success texts appear below it
 * only when they are not blank.
 */
package app.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Dns
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.theme.Success
import app.ui.util.ErrorBanner
import app.ui.util.SubmitButton
import app.ui.util.defaultAuthFieldColors

/** Server address field with its switch button, on the auth screen and in the profile settings. */
@Composable
fun ServerAddressField(
    serverUrl: String,
    busy: Boolean,
    error: String?,
    success: String?,
    onSwitch: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on serverUrl, so a switched address replaces the typed one; a refused one stays to be corrected.
    val address = rememberSaveable(serverUrl) { mutableStateOf(serverUrl) }
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Typing changes only the local copy. Nothing reaches the caller until onSwitch is called
        // with the whole text, which is passed on untrimmed.
        TextField(
            value = address.value,
            onValueChange = { address.value = it },
            modifier = Modifier.fillMaxWidth(),
            enabled = !busy,
            label = { Text("服务器地址") },
            leadingIcon = { Icon(Icons.Rounded.Dns, contentDescription = null) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onSwitch(address.value) }),
            singleLine = true,
            shape = RoundedCornerShape(16.dp),
            colors = defaultAuthFieldColors(),
        )
        // isNullOrBlank hides both a null and a whitespace-only message, so a caller can clear the
        // banner with either.
        if (!error.isNullOrBlank()) ErrorBanner(error)
        if (!success.isNullOrBlank()) Text(success, color = Success, style = MaterialTheme.typography.bodyMedium)
        // The button submits the same address.value as the Done key, so both paths send identical
        // text; busy is passed along to the button as well.
        SubmitButton("切换服务器", "正在检测服务器...", busy) { onSwitch(address.value) }
    }
}
