// Starts the app under Robolectric (TorreviaApplication + MainActivity) with the stand-ins from stubs/ running,
// and prints what the screen shows. Not part of the app: the README's start command runs it.
package stubs.run

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.torrevia.datalink.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendStandIn

/**
 * -Dsteps="click:Skip;type:Email=ada@example.com;wait:Home" goes through the screens: click a node
 * with that text, type into the field with that label, or wait for a text; `otp:Code=EMAIL` types the
 * code the back end last sent for EMAIL. The screen is printed after each step.
 */
@RunWith(AndroidJUnit4::class)
class RunApp {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun run() {
        val backend = BackendStandIn.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            compose.mainClock.advanceTimeBy(1_000)
            show("start")
            for (step in System.getProperty("steps", "").split(';').filter { it.isNotBlank() }) {
                val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                when (verb) {
                    "click" -> compose.onAllNodesWithText(arg).onFirst().apply { runCatching { performScrollTo() } }.performClick()
                    "type" -> arg.split('=', limit = 2).let { (label, value) ->
                        compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(value)
                    }
                    "otp" -> arg.split('=', limit = 2).let { (label, key) ->
                        compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(backend.otpFor(key))
                    }
                    "wait" -> compose.waitUntil(15_000) { compose.onAllNodesWithText(arg).fetchSemanticsNodes().isNotEmpty() }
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
        walk(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        println("---- screen after $step ----\n" + lines.joinToString("\n"))
    }
}
