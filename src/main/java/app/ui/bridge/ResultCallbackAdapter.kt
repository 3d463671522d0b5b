/*
 * Routes an activity result to one handler chosen by the opcode fixed at construction, casting the
 * stored target and the result to that handler's types. Opcode 0 copies a pending file into the
 * document the user picked and then closes the activity. Opcodes 1 through 6 forward to static
 * helpers, and any other opcode calls the function currently held in a Compose State.
 */
package app.ui.bridge

import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State
import app.translate.LanguageSettings
import com.cymedex.kiro.SaveToLocalActivity
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.link.LinkActivity
import com.stripe.android.link.LinkActivityResult
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedSheetLauncher
import com.stripe.android.paymentelement.embedded.manage.ManageResult
import com.stripe.android.payments.PaymentFlowResult
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import java.io.InputStream
import java.io.OutputStream

/**
 * Activity result callback that forwards the result to the handler selected by [opcode].
 */
class ResultCallbackAdapter(
    val target: Any?,
    val opcode: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        // For the else branch, the State's value is read when each result arrives, not when the
        // adapter is built, so replacing the State's function later routes results to the newest
        // function.
        when (opcode) {
            0 -> { val uri = result as Uri?
                val activity = target as SaveToLocalActivity
                // A null uri skips the copy, as does a null pendingUri; in both cases the activity
                // still finishes without a message.
                if (uri != null) {
                    // Copy the pending file to the destination the user picked.
                    activity.pendingUri?.let { inputUri ->
                        try {
                            // use closes each stream even when copyTo throws; if either open call
                            // returns null, the copy is skipped silently with no toast.
                            activity.contentResolver.openInputStream(inputUri)?.use { inputStream: InputStream ->
                                activity.contentResolver.openOutputStream(uri)?.use { outputStream: OutputStream ->
                                    inputStream.copyTo(outputStream)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // The failure message is looked up from the activity's language
                            // settings before the toast is built.
                            val message = LanguageSettings(activity).toLocaleConfig()
                                .localized("保存失败", "Could not save file", "保存に失敗しました", "저장 실패", "儲存失敗")
                            // The toast is built on the application context rather than the
                            // activity, which is finished right after this branch.
                            Toast.makeText(activity.applicationContext, message, Toast.LENGTH_LONG).show()
                        }
                    }
                }
                // Copy failures are reported to the user rather than rethrown, so this line always runs.
                activity.finish()
            }
            // Opcodes 1 through 6 pass the cast target and result straight to a helper; opcodes 2
            // and 3 both expect a Q5.a_2 result but take different activity targets.
            1 -> GooglePayLauncher.a(target as GooglePayLauncher.ResultCallback, result as GooglePayLauncher.Result)
            2 -> GooglePayLauncherActivity.g(target as GooglePayLauncherActivity, result as Q5.a_2)
            3 -> GooglePayPaymentMethodLauncherActivity.h(target as GooglePayPaymentMethodLauncherActivity, result as Q5.a_2)
            4 -> LinkActivity.d(target as LinkActivity, result as LinkActivityResult)
            5 -> DefaultEmbeddedSheetLauncher.a(target as DefaultEmbeddedSheetLauncher, result as ManageResult)
            6 -> Stripe3ds2TransactionActivity.g(target as Stripe3ds2TransactionActivity, result as PaymentFlowResult.Unvalidated)
            else -> ((target as State<*>).value as (Any?) -> Any?).invoke(result)
        }
    }
}
