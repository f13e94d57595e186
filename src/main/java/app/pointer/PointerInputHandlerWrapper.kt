package app.pointer

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a suspend lambda to [PointerInputEventHandler]; two adapters are equal when they wrap equal lambdas. */
class PointerInputHandlerWrapper(
    val fn: suspend PointerInputScope.() -> Unit
) : PointerInputEventHandler, FunctionAdapter {
    override val functionDelegate: Function<*> get() = fn
    override suspend fun PointerInputScope.invoke() = fn(this)
    /**
     * Matches any handler that is also a FunctionAdapter wrapping an equal lambda, not only this
     * class.
     */
    override fun equals(other: Any?): Boolean =
        other is PointerInputEventHandler && other is FunctionAdapter && fn == other.functionDelegate
    /**
     * Hashes the lambda so that equal adapters hash alike.
     */
    override fun hashCode(): Int = fn.hashCode()
}
