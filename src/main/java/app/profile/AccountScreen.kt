/*
 * Builds the account and settings screen in Jetpack Compose, driven by two state flows: the
 * account view model's uiState and the update manager's uiState. User actions go back to the view
 * model, the update manager or the platform settings helpers, and the results return as state
 * fields that this screen reads. Four keyed effects show the one-off message fields of that state
 * as snackbars and then ask their owner to clear them. Three saveable flags open the feedback
 * sheet, the change-password dialog and the logout confirmation. Battery and notification status
 * are read from the system when the screen is created and read again on resume.
 */
package app.profile

import android.content.Context
import android.os.PowerManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.BatterySaver
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.core.app.NotificationManagerCompat
import app.library.ScreenCallback
import app.auth.ServerAddressField
import app.theme.AppColors
import app.ui.components.pressScaleClickable
import com.dalvifen.sleep.data.remote.PublicConfigDto
import com.dalvifen.sleep.data.remote.UserSummaryDto

/**
 * Feedback categories in chip order. FeedbackSheet selects the first entry by default and passes
 * the selected string to onSubmit. The four entries are distinct, so exactly one chip is marked
 * selected at a time.
 */
internal val feedbackCategories = listOf(
    "求资源/UP主",
    "播放与音质建议",
    "账号与卡密问题",
    "其他建议"
)

/**
 * Modal dialog with three password fields, stored with rememberSaveable so typed values survive a
 * configuration change. The values go to onSubmit as raw strings without any checks in this
 * function. Success and error text come back from the caller through message and error. While busy
 * is true, every input and button is disabled and the dialog blocks dismissal.
 */
@Composable
private fun ChangePasswordDialog(
    busy: Boolean,
    message: String?,
    error: String?,
    onSubmit: (String, String, String) -> Unit,
    onDismiss: () -> Unit
) {
    // Starts empty and is not cleared after a successful submit, so the fields keep their values
    // until the dialog leaves composition.
    var currentPassword by rememberSaveable { mutableStateOf("") }
    var newPassword by rememberSaveable { mutableStateOf("") }
    var confirmPassword by rememberSaveable { mutableStateOf("") }
    val shape = RoundedCornerShape(24.dp)

    // The dialog cannot be dismissed while a request is running.
    Dialog(
        onDismissRequest = { if (!busy) onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = !busy,
            dismissOnClickOutside = !busy,
            usePlatformDefaultWidth = false
        )
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            shape = shape,
            color = AppColors.CardBackground
        ) {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                SectionHeader(
                    title = "修改账户密码",
                    subtitle = "使用原密码验证身份后再更新新密码。"
                )
                PasswordField(
                    value = currentPassword,
                    onValueChange = { currentPassword = it },
                    label = "原密码",
                    enabled = !busy
                )
                PasswordField(
                    value = newPassword,
                    onValueChange = { newPassword = it },
                    label = "新密码（至少 6 位）",
                    enabled = !busy
                )
                PasswordField(
                    value = confirmPassword,
                    onValueChange = { confirmPassword = it },
                    label = "确认新密码",
                    enabled = !busy
                )
                // The confirmation value is sent along with the new password, so the receiver has
                // both values to compare.
                Button(
                    onClick = { onSubmit(currentPassword, newPassword, confirmPassword) },
                    enabled = !busy,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // While busy, a small spinner sits in front of the label instead of replacing
                    // it, so the button keeps its text and roughly its width.
                    if (busy) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(16.dp),
                            strokeWidth = 2.dp,
                            color = LocalContentColor.current
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                    }
                    Text("确认修改")
                }
                // Calls onDismiss directly. Because the button is disabled while busy, it follows
                // the same busy rule as the dialog's own dismiss paths.
                TextButton(
                    onClick = onDismiss,
                    enabled = !busy,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("取消")
                }

                // message and error are drawn independently, so both lines appear when the caller
                // sets both.
                message?.let {
                    BodyText(
                        text = it,
                        color = MaterialTheme.colorScheme.primary
                    )
                }

                error?.let {
                    BodyText(
                        text = it,
                        color = MaterialTheme.colorScheme.error
                    )
                }
            }
        }
    }
}

/**
 * Bottom sheet for sending feedback with a category and free text, both held in rememberSaveable.
 * It blocks every way of closing while busy is true: swipe, back press and scrim tap. Submission
 * and its result are handled through onSubmit and the message and error parameters.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FeedbackSheet(
    busy: Boolean,
    message: String?,
    error: String?,
    onSubmit: (String, String) -> Unit,
    onDismiss: () -> Unit
) {
    // The sheet state keeps the confirmValueChange lambda from its first creation. Reading busy
    // through rememberUpdatedState lets that lambda see the latest value instead of the value
    // captured then.
    val currentBusy by rememberUpdatedState(busy)
    // A change to Hidden is refused while busy. For example, if the user swipes down during a
    // submit, confirmValueChange returns false and the sheet snaps back. Any other target value is
    // always allowed. skipPartiallyExpanded opens the sheet fully at once.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { value -> !currentBusy || value != SheetValue.Hidden }
    )
    var feedbackCategory by rememberSaveable { mutableStateOf(feedbackCategories.first()) }
    var feedbackText by rememberSaveable { mutableStateOf("") }

    // The busy check in onDismissRequest covers scrim taps. The back press is covered separately
    // by shouldDismissOnBackPress below.
    ModalBottomSheet(
        onDismissRequest = { if (!busy) onDismiss() },
        sheetState = sheetState,
        containerColor = AppColors.CardBackground,
        contentColor = AppColors.TextPrimary,
        scrimColor = Color.Black.copy(alpha = 0.65f),
        dragHandle = { BottomSheetDefaults.DragHandle() },
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = !busy)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            SectionHeader(
                title = "遇到问题？",
                subtitle = "选择分类并提交文字说明，开发者会及时收到反馈。"
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One FilterChip per category, laid out in a single Row. Tapping a chip replaces
                // the saved selection with that option's string.
                feedbackCategories.forEach { option ->
                    FilterChip(
                        selected = option == feedbackCategory,
                        onClick = { feedbackCategory = option },
                        label = { Text(option) }
                    )
                }
            }
            OutlinedTextField(
                value = feedbackText,
                onValueChange = { feedbackText = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !busy,
                label = { Text("反馈内容") },
                minLines = 3
            )
            // Sends the selected category and the text as typed. This function does not trim or
            // check for an empty message.
            Button(
                onClick = { onSubmit(feedbackCategory, feedbackText) },
                enabled = !busy,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Same spinner-before-label pattern as the password dialog's submit button.
                if (busy) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        strokeWidth = 2.dp,
                        color = LocalContentColor.current
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                }
                Text("提交反馈")
            }

            message?.let { value ->
                BodyText(
                    text = value,
                    color = MaterialTheme.colorScheme.primary
                )
            }

            error?.let { value ->
                BodyText(
                    text = value,
                    color = MaterialTheme.colorScheme.error
                )
            }
        }
    }
}

/**
 * Single-line masked text field for passwords. The label string is used as a placeholder, so it
 * disappears once the user starts typing. ImeAction.Next lets the keyboard move focus to the next
 * field in the dialog.
 */
@Composable
private fun PasswordField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    enabled: Boolean
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        placeholder = { Text(label) },
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next
        ),
        singleLine = true,
        shape = RoundedCornerShape(14.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = AppColors.TextPrimary,
            unfocusedTextColor = AppColors.TextPrimary,
            focusedContainerColor = AppColors.FieldContainer,
            unfocusedContainerColor = AppColors.FieldContainer,
            focusedBorderColor = AppColors.FieldBorder,
            unfocusedBorderColor = AppColors.FieldBorder,
            unfocusedPlaceholderColor = AppColors.Placeholder
        )
    )
}

/**
 * One tappable row of a settings group: an icon tile, a title, a one-line value and a trailing
 * slot. The whole row takes the click and shrinks to 0.985 of its size while pressed. When action
 * is null, a right-pointing chevron fills the trailing slot.
 */
@Composable
private fun SettingsInfoCard(
    icon: ImageVector,
    iconTint: Color,
    title: String,
    value: String,
    action: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .pressScaleClickable(pressedScale = 0.985f, onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(AppColors.CardBackground),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = iconTint
            )
        }
        // weight(1f) gives the text column all width left over after the icon tile and the
        // trailing element, so a long value is cut at the right edge instead of pushing the
        // chevron out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Text(
                text = title,
                color = AppColors.TextPrimary,
                style = MaterialTheme.typography.titleMedium
            )
            // Held to one line with an ellipsis, so a long value such as a support contact never
            // makes the row taller.
            Text(
                text = value,
                color = AppColors.TextSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall
            )
        }
        if (action != null) {
            action()
        } else {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = AppColors.TextMuted
            )
        }
    }
}

/**
 * Top-level account screen. It gathers both state flows, registers the lifecycle observers, shows
 * messages as snackbars and lays out a LazyColumn of cards. The dialogs and the sheet are drawn
 * outside the main Box, each under its own flag. bottomContentPadding pads the end of the list
 * and, capped, sets the snackbar position, so content can clear a bar drawn by the caller.
 */
@Composable
internal fun AccountScreen(
    viewModel: AccountViewModel,
    appUpdateController: AppUpdateManager,
    onVipStatusUpdated: (Boolean) -> Unit,
    onLogout: () -> Unit,
    bottomContentPadding: Dp,
    modifier: Modifier = Modifier
) {
    val state by viewModel.uiState.collectAsState()
    val updateState by appUpdateController.uiState.collectAsState()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val clipboardManager = LocalClipboardManager.current

    val snackbarHostState = remember { SnackbarHostState() }
    // Read from PowerManager when the screen is created. It uses plain remember, not
    // rememberSaveable, because the value is read from the system again on every resume.
    var batteryOptimizationIgnored by remember {
        mutableStateOf(isBatteryOptimizationIgnored(context))
    }

    // Re-check the battery optimization state whenever the screen resumes.
    DisposableEffect(lifecycleOwner, context) {
        // Listens only for ON_RESUME, the event that fires when the user returns from the system
        // battery settings page opened by the row below.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                batteryOptimizationIgnored = isBatteryOptimizationIgnored(context)
            }
        }
        // The observer is removed in onDispose. The effect is keyed on lifecycleOwner and context,
        // so a new owner gets a fresh observer and the old owner keeps no reference to it.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Kept current on every resume by ScreenCallback kind 5.
    val notificationsEnabled = remember { mutableStateOf(NotificationManagerCompat.from(context).areNotificationsEnabled()) }
    DisposableEffect(lifecycleOwner, context) {
        // The value built by ScreenCallback is cast to DisposableEffectResult and returned as this
        // effect's dispose handle.
        ScreenCallback(lifecycleOwner, context, notificationsEnabled, 5)(this) as DisposableEffectResult
    }

    // The MutableState object itself is kept as well as the delegate, because it is passed as
    // inputText to MembershipCardSection. When this screen clears cardKeyInput, the card's field
    // is cleared too.
    val cardKeyState = rememberSaveable { mutableStateOf("") }
    var cardKeyInput by cardKeyState
    var vipRefreshTriggered by remember { mutableStateOf(false) }
    // The three visibility flags are saveable, so an open sheet or dialog reopens after rotation.
    var showFeedbackSheet by rememberSaveable { mutableStateOf(false) }
    var showChangePasswordDialog by rememberSaveable { mutableStateOf(false) }
    var showLogoutConfirm by rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, so initialLoad runs once each time this screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.initialLoad()
    }

    // Runs when the user object changes and reports the current isVipActive value to the caller.
    LaunchedEffect(state.user) {
        onVipStatusUpdated(state.isVipActive)
    }

    // Each message is consumed by clearing it in the view model once its snackbar is gone. When the
    // same text arrives again, the key changes from null again and it is shown again.
    LaunchedEffect(state.redeemSuccessMessage) {
        val message = state.redeemSuccessMessage ?: return@LaunchedEffect
        // The card key field is cleared only when the message contains the marker text 成功. Other
        // redeem messages are shown while the typed key is kept.
        if (message.contains("成功")) {
            cardKeyInput = ""
        }
        // showSnackbar suspends until the snackbar is dismissed or times out, so the clear call
        // below runs only after the message has been seen.
        snackbarHostState.showSnackbar(message)
        viewModel.clearError()
    }

    // Same show-then-clear pattern for general notices. Clearing through clearNoticeMessage sets
    // the key back to null so the effect can fire again.
    LaunchedEffect(state.transientMessage) {
        val message = state.transientMessage ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(message)
        viewModel.clearNoticeMessage()
    }

    // Update-check messages come from the update manager's own state and are cleared there, not in
    // the account view model.
    LaunchedEffect(updateState.statusMessage) {
        val message = updateState.statusMessage ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(message)
        appUpdateController.clearStatusMessage()
    }

    // Redeem errors share the snackbar host with the other messages. showSnackbar queues them, so
    // they appear one after another rather than overlapping.
    LaunchedEffect(state.redeemError) {
        val message = state.redeemError ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(message)
        viewModel.clearError()
    }

    val user: UserSummaryDto? = state.user
    val publicConfig: PublicConfigDto? = state.publicConfig
    // A missing config, a null URL and a blank URL all become an empty string, which fails the
    // check below, so no shop button appears.
    val shopUrl = publicConfig?.shopUrl?.trim().orEmpty()
    // Only http(s) links are opened as a shop page.
    val shopUrlValid = shopUrl.startsWith("https://", ignoreCase = true) ||
        shopUrl.startsWith("http://", ignoreCase = true)
    // Falls back to the default label when the configured text is null or only whitespace.
    val shopButtonText = publicConfig?.shopButtonText?.trim().orEmpty().ifBlank { "获取卡密" }
    // Can be empty. The support row then shows an empty value and copies an empty string.
    val supportContact = publicConfig?.supportContact?.trim().orEmpty()

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.Background)
    ) {
        // Full-size overlay that paints a vertical gradient from the card colour at the top to
        // transparent at the bottom, behind the list.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawBehind {
                    drawRect(
                        brush = Brush.verticalGradient(
                            colors = listOf(AppColors.CardBackground, Color.Transparent)
                        )
                    )
                }
        )

        // statusBarsPadding keeps the first item below the status bar. The bottom content padding
        // lets the last card scroll clear of whatever the caller draws there.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            contentPadding = PaddingValues(
                start = 20.dp,
                top = 12.dp,
                end = 20.dp,
                bottom = bottomContentPadding
            ),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // The shop button is its own first list item, shown only when the URL passed the http
            // or https check.
            if (shopUrlValid) {
                item {
                    PrimaryActionButton(
                        text = shopButtonText,
                        onClick = { openLink(context, shopUrl) },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            if (user != null) {
                // uiState is a remembered MutableState whose value is overwritten with the latest
                // state on every recomposition, so the card reads current data through one stable
                // holder. emailCopied is remembered within this item, so it resets when the item
                // leaves composition.
                item {
                    // The shop link and the support contact are items of their own on this screen,
                    // so the card's two link buttons stay hidden.
                    MembershipCardSection(
                        user = user,
                        showShopButton = false,
                        email = "",
                        inputText = cardKeyState,
                        uiState = remember { mutableStateOf(state) }.apply { value = state },
                        viewModel = viewModel,
                        clipboard = clipboardManager,
                        shopUrl = shopUrl,
                        context = context,
                        shopButtonText = shopButtonText,
                        emailCopied = remember { mutableStateOf(false) }
                    )
                }
            }

            // The loudness switch card; ProfileLazyContent, the other list that holds it, has no caller.
            item {
                // EqualizerCard receives the view model and its own collected copy of uiState, not
                // the state read at the top of the screen.
                EqualizerCard(viewModel, viewModel.uiState.collectAsState())
            }

            item {
                // Groups the settings rows in one rounded surface. None of these rows sets action,
                // so each one shows the trailing chevron.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(20.dp),
                    color = AppColors.CardBackground
                ) {
                    Column {
                        // Only sets the flag. The dialog itself is composed at the end of
                        // AccountScreen.
                        SettingsInfoCard(
                            icon = Icons.Outlined.Lock,
                            iconTint = AppColors.TextPrimary,
                            title = "修改账户密码",
                            value = "使用原密码验证身份后再更新新密码。",
                            onClick = { showChangePasswordDialog = true }
                        )
                        // Shows the cached flag, which the resume observer refreshes after the
                        // user comes back from the settings page.
                        SettingsInfoCard(
                            icon = Icons.Outlined.BatterySaver,
                            iconTint = AppColors.TextPrimary,
                            title = "电池优化",
                            value = if (batteryOptimizationIgnored) "已忽略" else "未忽略",
                            onClick = { openBatteryOptimizationSettings(context) }
                        )
                        // Reads notificationsEnabled, the state object handed to the
                        // ScreenCallback effect above.
                        SettingsInfoCard(
                            icon = Icons.Outlined.Notifications,
                            iconTint = AppColors.TextPrimary,
                            title = "通知权限",
                            value = if (notificationsEnabled.value) "已开启" else "未开启",
                            onClick = { openNotificationSettings(context) }
                        )
                        SettingsInfoCard(
                            icon = Icons.Outlined.Email,
                            iconTint = AppColors.TextPrimary,
                            title = "遇到问题？",
                            value = "选择分类并提交文字说明，开发者会及时收到反馈。",
                            onClick = { showFeedbackSheet = true }
                        )
                        // Copies the contact text to the clipboard without showing any
                        // confirmation on this screen.
                        SettingsInfoCard(
                            icon = Icons.Outlined.Phone,
                            iconTint = AppColors.TextPrimary,
                            title = "联系客服",
                            value = supportContact,
                            onClick = { clipboardManager.setText(AnnotatedString(supportContact)) }
                        )
                        // The version label is the current version name with a "v" prefix. Tapping
                        // calls checkForUpdate with true.
                        SettingsInfoCard(
                            icon = Icons.Outlined.Info,
                            iconTint = AppColors.TextPrimary,
                            title = "当前版本",
                            value = "v${appUpdateController.currentVersionName}",
                            onClick = { appUpdateController.checkForUpdate(true) }
                        )
                        // The only row tinted with the theme's error colour. Tapping opens the
                        // confirmation dialog and does not log out at once.
                        SettingsInfoCard(
                            icon = Icons.Outlined.Warning,
                            iconTint = MaterialTheme.colorScheme.error,
                            title = "退出登录",
                            value = "退出当前账号",
                            onClick = { showLogoutConfirm = true }
                        )
                    }
                }
            }

            item {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(20.dp),
                    color = AppColors.CardBackground
                ) {
                    // Server switching is fully driven by state: the current URL, a probing flag,
                    // and error and success text. Each switch request goes to
                    // viewModel.switchServer.
                    ServerAddressField(
                        serverUrl = state.serverUrl,
                        busy = state.isProbingServer,
                        error = state.serverSwitchError,
                        success = state.serverSwitchSuccess,
                        onSwitch = viewModel::switchServer,
                        modifier = Modifier.padding(horizontal = 18.dp, vertical = 14.dp)
                    )
                }
            }
        }

        // The bottom padding is capped at 156dp. For example, a 200dp bottom padding places the
        // snackbar 156dp up, while 80dp is used as given.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    bottom = bottomContentPadding.coerceAtMost(156.dp)
                ),
            snackbar = { data ->
                Snackbar(
                    snackbarData = data,
                    containerColor = AppColors.CardBackground,
                    contentColor = AppColors.TextPrimary
                )
            }
        )
    }

    // onDismiss checks isSubmittingFeedback again, so a dismiss that arrives during a submit
    // leaves the sheet open. A successful submit does not close the sheet by itself.
    if (showFeedbackSheet) {
        FeedbackSheet(
            busy = state.isSubmittingFeedback,
            message = state.feedbackSuccess,
            error = state.feedbackError,
            onSubmit = viewModel::submitFeedback,
            onDismiss = {
                if (!state.isSubmittingFeedback) {
                    showFeedbackSheet = false
                }
            }
        )
    }

    // Same pattern as the feedback sheet. The dialog stays up after a successful change, showing
    // changePasswordSuccess until the user closes it.
    if (showChangePasswordDialog) {
        ChangePasswordDialog(
            busy = state.isChangingPassword,
            message = state.changePasswordSuccess,
            error = state.changePasswordError,
            onSubmit = viewModel::changePassword,
            onDismiss = {
                if (!state.isChangingPassword) {
                    showChangePasswordDialog = false
                }
            }
        )
    }

    // Confirmation dialog built inline, with no busy state. A back press, an outside tap and
    // cancel all just clear the flag.
    if (showLogoutConfirm) {
        val shape = RoundedCornerShape(24.dp)
        Dialog(
            onDismissRequest = { showLogoutConfirm = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                shape = shape,
                color = AppColors.CardBackground
            ) {
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Text(
                        text = "退出登录",
                        style = MaterialTheme.typography.titleMedium,
                        color = AppColors.TextPrimary
                    )
                    Text(
                        text = "确定要退出当前账号吗？",
                        color = AppColors.TextSecondary
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.End)
                    ) {
                        TextButton(onClick = { showLogoutConfirm = false }) {
                            Text("取消")
                        }
                        // Clears the flag before calling onLogout, so the dialog is gone even if
                        // logging out keeps this screen in composition.
                        TextButton(
                            onClick = {
                                showLogoutConfirm = false
                                onLogout()
                            }
                        ) {
                            Text("退出登录", color = MaterialTheme.colorScheme.error)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Asks PowerManager whether this package is exempt from battery optimization. It returns false
 * when the service cannot be obtained as a PowerManager or when the call throws, so any failure
 * shows as "未忽略".
 */
private fun isBatteryOptimizationIgnored(context: Context): Boolean {
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return false
    return runCatching {
        powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }.getOrDefault(false)
}

/** The account screen's parts in the compiled form that the change-password card calls. */
internal object AccountScreen {
    /** The feedback categories, as the Java lambdas read them. */
    @JvmField
    val feedbackCategories: List<String> = app.profile.feedbackCategories

    /** PasswordField(value, onValueChange, label, enabled), run with the given composer. */
    @JvmStatic
    fun passwordItem(changed: Int, onValueChange: (Any?) -> Any?, composer: Composer, value: String, label: String, enabled: Boolean) {
        // Wraps PasswordField in a composable lambda, then calls that lambda as a plain function
        // with the supplied composer and a changed mask of 0. The untyped callback is adapted into
        // a String callback, and its return value is dropped.
        val body: @Composable () -> Unit = { PasswordField(value, { onValueChange(it) }, label, enabled) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
