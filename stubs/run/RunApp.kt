// Starts the app under Robolectric (TorreviaApplication + MainActivity) with the stand-ins from stubs/ running,
// and prints what the screen shows. Not part of the app: the README's start command runs it.
package stubs.run

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.torrevia.datalink.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * -Dsteps="click:Skip;type:Email=ada@example.com;wait:Home" goes through the screens: click a node with
 * that text (or else that content description), type into the field with that label, or wait for a text
 * that holds the given one; `otp:Code=EMAIL` types the code the back end last sent for EMAIL; `pick:PATH`
 * answers the picker the screen started with that file; `back` presses Back; `transfer:AMOUNT` pays
 * AMOUNT into the signed-in user's virtual account. The screen is printed after each step.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowPdfDocument::class])
class RunApp {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun run() {
        val backend = BackendStandIn.start()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForIdle()
            compose.mainClock.advanceTimeBy(1_000)
            show("start")
            for (step in System.getProperty("steps", "").split(';').filter { it.isNotBlank() }) {
                val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                when (verb) {
                    "click" -> compose.onAllNodesWithText(arg).takeIf { it.fetchSemanticsNodes().isNotEmpty() }
                        .let { it ?: compose.onAllNodesWithContentDescription(arg) }
                        .onFirst().apply { runCatching { performScrollTo() } }.performClick()
                    "type" -> arg.split('=', limit = 2).let { (label, value) ->
                        compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(value)
                    }
                    "otp" -> arg.split('=', limit = 2).let { (label, key) ->
                        compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(backend.otpFor(key))
                    }
                    "pick" -> scenario.onActivity {
                        val started = shadowOf(it).nextStartedActivityForResult
                        shadowOf(it).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(arg))))
                    }
                    "back" -> scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                    "transfer" -> FirebaseFirestore.getInstance().collection("wallets")
                        .document(FirebaseAuth.getInstance().currentUser!!.uid).get().result
                        .let { BackendStandIn.creditTransfer(it.getString("virtualAccount.accountNumber"), arg.toDouble()) }
                    "wait" -> compose.waitUntil(15_000) { compose.onAllNodesWithText(arg, substring = true).fetchSemanticsNodes().isNotEmpty() }
                }
                compose.waitForIdle()
                show(step)
            }
        }
        backend.stop()
    }

    private fun show(step: String) {
        val lines = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { lines += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { lines += "[${it.text}]" }
            node.children.forEach(::walk)
        }
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk) // dialogs have their own
        println("---- screen after $step ----\n" + lines.joinToString("\n"))
    }
}
