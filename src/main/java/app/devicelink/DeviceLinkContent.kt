/*
 * Draws a full-screen, multi-step flow for restoring access: request an emailed code, submit it,
 * and, if the device limit is hit, a force-unlink branch. The class holds no state of its own.
 * Every value it shows lives in `MutableState` objects passed in by the caller, and each user
 * action writes to them so Compose recomposes. Network work is left to the three callbacks. Each
 * callback gets a completion lambda that clears `isLoading` and then moves `step`, sets
 * `isRestoreShown`, or stores an error. `isRestoreShown` takes priority over `step`; while it is
 * false, `step` (0, 1 or 2) picks which form is drawn.
 */
package app.devicelink

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.LocaleConfig
import theme.colors.ThemeColors

/**
 * Each constructor lambda takes its inputs plus a completion callback. The caller must invoke that
 * callback, or `isLoading` stays true, leaving the button disabled and showing a spinner. Because
 * every piece of state is hoisted, the caller controls resets and the screen keeps its values
 * across recompositions.
 */
class DeviceLinkContent(
    private val strings: LocaleConfig,
    private val onSendCode: (String, (Boolean, String?) -> Unit) -> Unit,
    private val onSubmitCode: (String, String, (Boolean, String?, Boolean) -> Unit) -> Unit,
    private val onVerifyEmail: (String, (Boolean, String?) -> Unit) -> Unit,
    private val onBack: () -> Unit,
    private val isRestoreShown: MutableState<Boolean>,
    private val step: MutableState<Int>,
    private val email: MutableState<String>,
    private val errorMessage: MutableState<String?>,
    private val isLoading: MutableState<Boolean>,
    private val code: MutableState<String>,
    private val showForceUnlock: MutableState<Boolean>,
) {

    /**
     * Declared as an `operator`, so a holder can render the screen with `content()` instead of a
     * named method. The method reads every state's `.value` during composition, which subscribes
     * it to later writes.
     */
    @Composable
    operator fun invoke() {
        // The outer `Box` paints the background across the whole screen, including under the
        // system bars. The `Column` inside applies the insets, so only the content is pushed clear
        // of the bars.
        Box(
            modifier = Modifier.fillMaxSize().background(ThemeColors.colorRed),
        ) {
            // Copies the property into a local with the same name, so the rest of the body reads
            // this local; both refer to the same `LocaleConfig` object.
            val strings = strings
            // `statusBarsPadding` comes before the fixed padding, so the 16dp top gap is measured
            // from below the status bar rather than from the screen edge.
            Column(
                modifier = Modifier.fillMaxSize()
                    .statusBarsPadding()
                    .padding(
                        start = 24.dp,
                        top = 16.dp,
                        end = 24.dp,
                        bottom = 24.dp,
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Back button
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    // A 36dp box clipped with an 18dp corner radius (half its side) becomes a
                    // circle, and the clip also bounds the ripple from `clickable`.
                    Box(
                        modifier = Modifier.size(36.dp)
                            .clip(RoundedCornerShape(18.dp))
                            .background(ThemeColors.colorOrange)
                            .clickable {
                                // Only delegates to the caller and changes no state here, so
                                // email, code, step and error keep their values if the screen is
                                // shown again.
                                onBack()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = strings.back(),
                            modifier = Modifier.size(18.dp),
                            tint = ThemeColors.colorBlue
                        )
                    }

                    // Takes up the rest of the row's width, so the back button stays pinned to the
                    // start edge.
                    Spacer(modifier = Modifier.weight(1f))
                }

                // This gap and the ones below set the fixed vertical rhythm of the header: icon,
                // title, then the body for the current state.
                Spacer(modifier = Modifier.height(48.dp))

                // Restore icon
                Icon(
                    imageVector = Icons.Filled.Restore,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = ThemeColors.colorGreen
                )

                Spacer(modifier = Modifier.height(24.dp))

                // Title
                Text(
                    text = strings.restoreTitle(),
                    color = ThemeColors.colorBlue,
                    fontSize = 24.sp,
                    fontFamily = FontFamily.Serif,
                )
                Spacer(modifier = Modifier.height(8.dp))

                // Success state
                if (isRestoreShown.value) {
                    // The success view replaces the whole step form and stays up for as long as
                    // `isRestoreShown` is true, whatever `step` holds.
                    Spacer(modifier = Modifier.height(32.dp))
                    Icon(
                        imageVector = Icons.Filled.CheckCircle,
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        tint = ThemeColors.colorGreen
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = strings.restoreSuccess(),
                        color = ThemeColors.colorBlue,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                    )
                } else {
                    // Any `step` value other than 0, 1 or 2 matches no branch, so only the header
                    // and bottom spacer are drawn.
                    when {
                        // Step 0: request a code by email
                        step.value == 0 -> {
                            // `localized` receives five variants of one message and returns the
                            // one for the current locale. The other `localized` calls on this
                            // screen work the same way.
                            Text(
                                text = strings.localized(
                                    "输入您支付时使用的邮箱，我们将发送验证码",
                                    "Enter the email used during payment. We'll send a verification code",
                                    "支払い時のメールアドレスを入力してください。認証コードを送信します",
                                    "결제 시 사용한 이메일을 입력하세요. 인증 코드를 보내드립니다",
                                    "輸入您支付時使用的郵箱，我們將發送驗證碼"
                                ),
                                color = ThemeColors.colorIndigo,
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 20.sp,
                            )
                            Spacer(modifier = Modifier.height(32.dp))

                            // Each keystroke clears `errorMessage`, so the red outline and message
                            // vanish as soon as the user edits the field after a failed request.
                            OutlinedTextField(
                                value = email.value,
                                onValueChange = { email.value = it; errorMessage.value = null },
                                modifier = Modifier.fillMaxWidth(),
                                label = { Text(text = strings.localized("邮箱地址", "Email Address", "メールアドレス", "이메일 주소", "郵箱地址")) },
                                isError = errorMessage.value != null,
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                                singleLine = true,
                                shape = RoundedCornerShape(12.dp),
                            )

                            // Error message
                            if (errorMessage.value != null) {
                                // Drawn only while an error is present, so the layout shifts down
                                // by this spacer plus the text height when a message arrives.
                                Spacer(modifier = Modifier.height(8.dp))
                                // The surrounding null check is made in the same composition, so
                                // `!!` reads a value that was non-null a moment earlier.
                                Text(
                                    text = errorMessage.value!!,
                                    color = Color.Red,
                                    fontSize = 13.sp,
                                    textAlign = TextAlign.Center,
                                )
                            }

                            Spacer(modifier = Modifier.height(24.dp))

                            // The error is cleared and `isLoading` set before the callback fires,
                            // so the button disables at once and a second tap cannot send another
                            // request. A blank email (for example `"   "`) keeps the button
                            // disabled via `isNotBlank`.
                            Button(
                                onClick = {
                                    errorMessage.value = null
                                    isLoading.value = true
                                    onSendCode(email.value) { success, msg ->
                                        isLoading.value = false
                                        // On success `step` moves to 1, and `email` is kept for
                                        // the submit call. If the callback reports `(false,
                                        // null)`, loading ends and `step` stays 0, but no message
                                        // appears because `errorMessage` becomes null.
                                        if (success) step.value = 1 else errorMessage.value = msg
                                    }
                                },
                                modifier = Modifier.fillMaxWidth().height(52.dp),
                                enabled = !isLoading.value && email.value.isNotBlank(),
                                shape = RoundedCornerShape(16.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = ThemeColors.colorBlue,
                                    contentColor = ThemeColors.colorRed,
                                ),
                            ) {
                                // The button's content swaps to a spinner while loading, and the
                                // button keeps its 52dp height, so the layout does not jump.
                                if (isLoading.value) {
                                    CircularProgressIndicator(modifier = Modifier.size(24.dp))
                                } else {
                                    Text(
                                        text = strings.localized(
                                            "发送验证码", "Send Code", "認証コードを送信", "코드 전송", "發送驗證碼"
                                        ),
                                        fontSize = 16.sp,
                                        // The theme's text style has a colour that would win over the button's.
                                        color = LocalContentColor.current,
                                    )
                                }
                            }
                        }
                        // Step 1: enter the emailed code
                        step.value == 1 -> {
                            // Shows the same hint as step 0, above the code field this time.
                            Text(
                                text = strings.localized(
                                    "输入您支付时使用的邮箱，我们将发送验证码",
                                    "Enter the email used during payment. We'll send a verification code",
                                    "支払い時のメールアドレスを入力してください。認証コードを送信します",
                                    "결제 시 사용한 이메일을 입력하세요. 인증 코드를 보내드립니다",
                                    "輸入您支付時使用的郵箱，我們將發送驗證碼"
                                ),
                                color = ThemeColors.colorIndigo,
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 20.sp,
                            )
                            Spacer(modifier = Modifier.height(32.dp))

                            // Uses the number keyboard, but `onValueChange` accepts any text, and
                            // nothing here limits the length. Steps 1 and 2 share the `code`
                            // state.
                            OutlinedTextField(
                                value = code.value, onValueChange = { code.value = it; errorMessage.value = null },
                                modifier = Modifier.fillMaxWidth(),
                                label = { Text(text = strings.localized("邮箱验证码", "Email Verification Code", "メール認証コード", "이메일 인증 코드", "郵箱驗證碼")) },
                                isError = errorMessage.value != null,
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                                singleLine = true,
                                shape = RoundedCornerShape(12.dp),
                            )
                            // The same guarded error display as step 0, written on one line.
                            if (errorMessage.value != null) { Spacer(modifier = Modifier.height(8.dp)); Text(text = errorMessage.value!!, color = Color.Red, fontSize = 13.sp, textAlign = TextAlign.Center) }

                            Spacer(modifier = Modifier.height(24.dp))

                            // Enabled only when `code` is exactly 4 characters. `"123"` or
                            // `"12345"` leaves it disabled, and since characters are counted,
                            // `"12a4"` would enable it. The stored `email` goes along with the
                            // code, so both must come from this flow.
                            Button(
                                onClick = {
                                    errorMessage.value = null
                                    isLoading.value = true
                                    onSubmitCode(email.value, code.value) { success, msg, deviceLimitReached ->
                                        isLoading.value = false
                                        // Success switches the whole body to the success view and
                                        // leaves `step` at 1.
                                        if (success) {
                                            isRestoreShown.value = true
                                        } else {
                                            // The message is shown whether or not the device limit
                                            // was hit. The third flag only decides whether the
                                            // force-unlink link appears as well.
                                            errorMessage.value = msg
                                            if (deviceLimitReached) showForceUnlock.value = true
                                        }
                                    }
                                },
                                modifier = Modifier.fillMaxWidth().height(52.dp),
                                enabled = !isLoading.value && code.value.length == 4,
                                shape = RoundedCornerShape(16.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.colorBlue),
                            ) { if (isLoading.value) CircularProgressIndicator(modifier = Modifier.size(24.dp)) else Text(text = strings.localized("验证", "Verify", "認証", "인증", "驗證"), fontSize = 16.sp, color = LocalContentColor.current) }

                            // Nothing in this class sets `showForceUnlock` back to false, so once
                            // revealed the link stays for the life of that state. Tapping it moves
                            // to step 2 and clears the error, but leaves `code` untouched.
                            if (showForceUnlock.value) {
                                Spacer(modifier = Modifier.height(16.dp))
                                Text(
                                    text = strings.localized("强制解除旧设备", "Force Unlink Old Devices", "旧デバイスを強制解除", "이전 기기 강제 해제", "強制解除舊設備"),
                                    modifier = Modifier.clickable { step.value = 2; errorMessage.value = null },
                                    color = ThemeColors.colorGreen, fontSize = 14.sp, fontWeight = FontWeight.Medium,
                                )
                            }
                        }
                        // Step 2: force unlink old devices
                        step.value == 2 -> {
                            // The step 2 hint comes from a dedicated `LocaleConfig` method rather
                            // than an inline `localized` call.
                            Text(
                                text = strings.forceUnlinkHint(), color = ThemeColors.colorIndigo,
                                fontSize = 14.sp, textAlign = TextAlign.Center, lineHeight = 20.sp,
                            )
                            Spacer(modifier = Modifier.height(32.dp))

                            // Bound to the same `code` state as step 1, so the 4-character code
                            // typed there is already filled in and Verify is enabled on arrival.
                            OutlinedTextField(
                                value = code.value, onValueChange = { code.value = it; errorMessage.value = null },
                                modifier = Modifier.fillMaxWidth(),
                                label = { Text(text = strings.localized("邮箱验证码", "Email Verification Code", "メール認証コード", "이메일 인증 코드", "郵箱驗證碼")) },
                                isError = errorMessage.value != null,
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                                singleLine = true,
                                shape = RoundedCornerShape(12.dp),
                            )
                            if (errorMessage.value != null) { Spacer(modifier = Modifier.height(8.dp)); Text(text = errorMessage.value!!, color = Color.Red, fontSize = 13.sp, textAlign = TextAlign.Center) }

                            Spacer(modifier = Modifier.height(24.dp))

                            // Only the code is passed here, without the email. The red container
                            // marks this as the destructive path, unlike the blue button in step
                            // 1.
                            Button(
                                onClick = {
                                    errorMessage.value = null
                                    isLoading.value = true
                                    onVerifyEmail(code.value) { success, msg ->
                                        isLoading.value = false
                                        // Success goes back to step 0 rather than to the success
                                        // view. `email` and `code` keep their values, so the user
                                        // can send a fresh code straight away.
                                        if (success) step.value = 0 else errorMessage.value = msg
                                    }
                                },
                                modifier = Modifier.fillMaxWidth().height(52.dp),
                                enabled = !isLoading.value && code.value.length == 4,
                                shape = RoundedCornerShape(16.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = Color.Red.copy(alpha = 0.8f)),
                            ) { if (isLoading.value) CircularProgressIndicator(modifier = Modifier.size(24.dp)) else Text(text = strings.localized("验证", "Verify", "認証", "인증", "驗證"), fontSize = 16.sp, color = LocalContentColor.current) }
                        }
                    }
                }

                // A zero-content spacer whose only height is the navigation bar inset, so the
                // bottom of the column stays clear of that bar.
                Spacer(modifier = Modifier.navigationBarsPadding())
            }
        }
    }
}
