package app.main

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import auth.AuthRepository
import com.torrevia.datalink.ui.screens.splash.createSystemBarsEffect
import java.util.concurrent.CancellationException
import support.DisposableHandle

// Holds several lambda bodies; [kind] selects one, [first] and [second] are its captured values.
class ComposeLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Any kind outside 0 to 7 falls to the last branch, so a wrong kind fails with a
     * ClassCastException there instead of doing nothing.
     */
    override operator fun invoke(argument: Any?): Any? = when (kind) {
        0 -> {
            val authRepository = second as AuthRepository
            // The receiver listens for ACTION_SCREEN_OFF only. The handle below gets the same
            // context and receiver that did the registering.
            val receiver = ConnectivityReceiver(authRepository, 0)
            (first as Context).registerReceiver(
                receiver,
                IntentFilter(Intent.ACTION_SCREEN_OFF),
            )
            DisposableHandle(4, first, receiver)
        }
        1 -> {
            val runnable = second as A4.f
            val dispatcher = first as T5.d_2
            // This removes only pending posts of this exact runnable instance. Other callbacks on
            // dispatcher.c stay queued.
            dispatcher.c.removeCallbacks(runnable)
            Unit
        }
        2 -> {
            (first as U.z_2).z(argument)
            // second may be null, and then only first sees the argument.
            val fontRequestCallback = second as p.H_2?
            fontRequestCallback?.a(argument)
            Unit
        }
        3 -> {
            val owner = first as U.F0_2
            val closeCause = second as Throwable?
            val error = argument as Throwable?
            synchronized(owner.b) {
                // With no close cause, d is cleared to null and the argument is ignored.
                owner.d = closeCause?.let { closeThrowable ->
                    val throwable = error
                    if (throwable != null) {
                        val cause = throwable
                            .takeIf { it !is CancellationException }
                        if (cause != null) {
                            d1.p_2.h(closeThrowable, cause)
                        }
                    }
                    closeThrowable
                }
                owner.t.m(null, U.z0_2.ShutDown)
            }
            Unit
        }
        4 -> {
            val fontRequestKey = second as U0.F_2
            val receiver = first as U0.o_2
            val onAsyncCompletion = argument as (Any?) -> Any?
            val asyncResolver = receiver.d
            val platformLoader = receiver.a
            val createDefaultTypeface = receiver.f
            var resolveWithTypefaceLoaders: Any? = null
            // Pick the best weight/style match, then use cached typefaces or start an async load.
            val source = fontRequestKey.a
            if (source is U0.q_2) {
                var filteredFontFaces: List<*> = source.c
                val fontWeight = fontRequestKey.b
                val fontStyle = fontRequestKey.c
                // The first pass keeps faces that match both the requested weight and the
                // requested style exactly.
                var list = filteredFontFaces.filter {
                    val face = it as V0.b_2
                    face.c == fontWeight && U0.u_2.a(face.d, fontStyle)
                }
                if (list.isEmpty()) {
                    // With no exact match, narrow to faces of the requested style, or keep every
                    // face if none has that style.
                    filteredFontFaces = filteredFontFaces.filter { U0.u_2.a((it as V0.b_2).d, fontStyle) }
                        .ifEmpty { filteredFontFaces }
                    val personalRegular = fontWeight.a(U0.x_2.b)
                    // For a requested weight below U0.x_2.b, take the nearest lighter face,
                    // otherwise the nearest heavier one. Given faces with .a of 200 and 500 and a
                    // request of 300, 200 wins.
                    if (personalRegular < 0) {
                        var target: U0.x_2? = null
                        var weight: U0.x_2? = null
                        for (face in filteredFontFaces) {
                            val weightValue = (face as V0.b_2).c
                            if (weightValue.a < fontWeight.a) {
                                if (target == null || weightValue.a > target!!.a) {
                                    target = weightValue
                                }
                            } else if (weightValue.a > fontWeight.a) {
                                if (weight == null || weightValue.a < weight!!.a) {
                                    weight = weightValue
                                }
                            } else {
                                // An exact weight ends the scan, and both candidates then hold it.
                                target = weightValue
                                weight = target
                                break
                            }
                        }

                        // This is null only when filteredFontFaces is empty, which leaves list
                        // empty as well.
                        val preferredWeight = target ?: weight
                        list = filteredFontFaces.filter { (it as V0.b_2).c == preferredWeight }
                    } else {
                        val criteria = U0.x_2.c
                        // For a requested weight above U0.x_2.c, take the nearest heavier face,
                        // otherwise the nearest lighter one. Given faces of 500 and 800 and a
                        // request of 600, 800 wins.
                        if (fontWeight.a(criteria) > 0) {
                            var target: U0.x_2? = null
                            var weight: U0.x_2? = null
                            for (face in filteredFontFaces) {
                                val weightValue = (face as V0.b_2).c
                                if (weightValue.a < fontWeight.a) {
                                    if (target == null || weightValue.a > target!!.a) {
                                        target = weightValue
                                    }
                                } else if (weightValue.a > fontWeight.a) {
                                    if (weight == null || weightValue.a < weight!!.a) {
                                        weight = weightValue
                                    }
                                } else {
                                    target = weightValue
                                    weight = target
                                    break
                                }
                            }
                            list = filteredFontFaces.filter {
                                (it as V0.b_2).c == (weight ?: target)
                            }
                        } else {
                            // For weights from U0.x_2.b up to U0.x_2.c, first consider only faces
                            // no heavier than U0.x_2.c, preferring the nearest heavier and then
                            // the nearest lighter.
                            var target: U0.x_2? = null
                            var weight: U0.x_2? = null
                            for (face in filteredFontFaces) {
                                val weightValue = (face as V0.b_2).c
                                if (weightValue.a <= criteria.a) {
                                    if (weightValue.a < fontWeight.a) {
                                        if (target == null || weightValue.a > target!!.a) {
                                            target = weightValue
                                        }
                                    } else if (weightValue.a > fontWeight.a) {
                                        if (weight == null || weightValue.a < weight!!.a) {
                                            weight = weightValue
                                        }
                                    } else {
                                        target = weightValue
                                        weight = target
                                        break
                                    }
                                }
                            }
                            val preferredWeight = weight ?: target
                            list = filteredFontFaces.filter { (it as V0.b_2).c == preferredWeight }
                            // No face at or below U0.x_2.c exists, so take the lightest face at or
                            // above it.
                            if (list.isEmpty()) {
                                target = null
                                weight = null
                                for (face in filteredFontFaces) {
                                    val weightValue = (face as V0.b_2).c
                                    if (weightValue.a >= U0.x_2.c.a) {
                                        if (weightValue.a < fontWeight.a) {
                                            if (target == null || weightValue.a > target!!.a) {
                                                target = weightValue
                                            }
                                        } else if (weightValue.a > fontWeight.a) {
                                            if (weight == null || weightValue.a < weight!!.a) {
                                                weight = weightValue
                                            }
                                        } else {
                                            target = weightValue
                                            weight = target
                                            break
                                        }
                                    }
                                }
                                val preferredWeight2 = weight ?: target
                                list = filteredFontFaces.filter { (it as V0.b_2).c == preferredWeight2 }
                            }
                        }
                    }
                }
                val fontCache = asyncResolver.a
                var pendingFonts: MutableList<V0.b_2>? = null
                var loaded: Pair<List<V0.b_2>?, Any?>? = null
                // The first face with a usable cached typeface wins. Faces before it that have no
                // cache entry are collected in pendingFonts. Entries whose .a is null are skipped
                // and not queued.
                for (item in list) {
                    val face = item as V0.b_2
                    val key = U0.i(face)
                    // fontCache.b is checked before fontCache.c, and both checks run under the
                    // fontCache.d lock.
                    val cached = synchronized(fontCache.d as s5.c_2) {
                        (fontCache.b as p.r_2).get(key) as U0.h_2?
                            ?: (fontCache.c as p.G_2).g(key) as U0.h_2?
                    }
                    if (cached == null) {
                        if (pendingFonts == null) {
                            pendingFonts = mutableListOf(face)
                        } else {
                            pendingFonts.add(face)
                        }
                        continue
                    }
                    val typeface = cached.a ?: continue
                    loaded = Pair(
                        pendingFonts,
                        t3.a_2.C(fontRequestKey.d, typeface, face, fontRequestKey.b, fontRequestKey.c),
                    )
                    break
                }
                val (loaders, typefaceOrFallback) =
                    loaded ?: Pair(pendingFonts, createDefaultTypeface.invoke(fontRequestKey))
                // No face was missing from the cache, so the result needs no async load.
                if (loaders == null) {
                    resolveWithTypefaceLoaders = U0.H_2(typefaceOrFallback, true)
                } else {
                    // The async load receives the faces still to load, the cached or fallback
                    // typeface, and onAsyncCompletion.
                    val asyncLoad = U0.g_2(
                        loaders,
                        typefaceOrFallback,
                        fontRequestKey,
                        asyncResolver.a,
                        onAsyncCompletion,
                        platformLoader,
                    )
                    S5.D_2.x(asyncResolver.b, null, S5.C_2.UNDISPATCHED, U0.r_2(asyncLoad, null), 1)
                    resolveWithTypefaceLoaders = U0.G_2(asyncLoad)
                }
            }
            // This is reached only for sources other than U0.q_2, because that branch always sets
            // a result.
            if (resolveWithTypefaceLoaders == null) {
                val loader = receiver.e
                val fontResolver = loader.b as U0.D_2
                val fontStyle = fontRequestKey.c
                val fontWeight = fontRequestKey.b
                resolveWithTypefaceLoaders = when (source) {
                    null,
                    is U0.k_2 -> U0.H_2(fontResolver.j(fontWeight, fontStyle), true)

                    is U0.z_2 -> {
                        U0.H_2(fontResolver.i(source, fontWeight, fontStyle), true)
                    }

                    else -> {
                        // Any other source type ends in the error below, which is an
                        // IllegalStateException.
                        null
                    }
                }
            }
            resolveWithTypefaceLoaders ?: error("Could not load font")
        }
        5 -> {
            val fontRequestKey = second as U0.F_2?
            val fontLoadResult = argument as U0.I_2
            val cache = first as I.v_2
            synchronized(cache.b as s5.c_2) {
                // A result whose a() is false is removed instead of stored, so the next lookup of
                // that key in this cache misses.
                if (fontLoadResult.a()) {
                    (cache.c as p.r_2).put(fontRequestKey, fontLoadResult)
                } else {
                    (cache.c as p.r_2).remove(fontRequestKey)
                }
            }
            Unit
        }
        6 -> {
            val newState = argument as W0.g_2
            buildString {
                // Marks the command that is the same as [first].
                if (newState === (first as W0.g_2?)) {
                    // Both markers are three characters wide, so the command text lines up from
                    // line to line.
                    append(" > ")
                } else {
                    append("   ")
                }
                // Text commands report only the text length, never the text itself.
                val cmdString = when (newState) {
                    is W0.a_2 -> {
                        "CommitTextCommand(text.length=${newState.a.b.length}, " +
                            "newCursorPosition=${newState.b})"
                    }

                    is W0.d_2 -> "DeleteAllCommand()"
                    is W0.u_2 -> newState.toString()
                    is W0.i -> "FinishComposingTextCommand()"
                    is W0.v_2 -> {
                        "SetComposingTextCommand(text.length=${newState.a.b.length}, " +
                            "newCursorPosition=${newState.b})"
                    }

                    is W0.e_2 -> newState.toString()
                    is W0.f -> newState.toString()
                    is W0.w_2 -> newState.toString()
                    else -> {
                        // simpleName is null for anonymous classes, which is why a fallback label
                        // is needed.
                        val simpleName = newState::class.simpleName
                        "Unknown EditCommand: ${simpleName ?: "{anonymous EditCommand}"}"
                    }
                }
                append(cmdString)
            }
        }
        7 -> {
            val completion = second as b6.b_2
            val context = first as b6.c_2
            context.a(completion.b)
            Unit
        }
        else -> {
            val receiver = argument as U.M
            val fragment = second as View
            val context = first as Context
            // The value from createSystemBarsEffect is returned as the lambda result.
            createSystemBarsEffect(context, fragment, receiver)
        }
    }
}
