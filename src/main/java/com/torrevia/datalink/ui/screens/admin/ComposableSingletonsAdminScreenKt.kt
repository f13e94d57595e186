package com.torrevia.datalink.ui.screens.admin

import Q.R3_2
import Q.g1_2
import Q.j0_2
import Q.l0_2
import U.m_2
import U.s_2
import U0.x_2
import androidx.compose.foundation.layout.a_2
import b4.b_2
import d1.t_2
import g0.o_2
import n0.N
import n0.q_2
import s.G0_2
import t0.H_2
import t0.n_2
import t0.v_2
import y.W_2

/**
 * Each lambda is held in a val of this object, so every use gets the same instance and callers can
 * compare it by identity instead of rebuilding it.
 */
object ComposableSingletonsAdminScreenKt {
    // Each lambda skips its content when the composer reports nothing changed.
    internal val lambda_1: (m_2, Int) -> Unit = c0.d_2(-204286210, { composer: m_2, changed: Int ->
        if ((changed and 3) == 2 && (composer as s_2).D()) {
            composer.U()
        } else {
            R3_2.b("Admin Panel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }, false)

    internal val lambda_2: (m_2, Int) -> Unit = c0.d_2(-820653667, { composer: m_2, changed: Int ->
        if ((changed and 3) == 2 && (composer as s_2).D()) {
            composer.U()
        } else {
            g1_2.a(a.a_2.y(), "Back", null, 0L, composer, 48, 12)
        }
    }, false)

    internal val lambda_3: (m_2, Int) -> Unit = c0.d_2(1079277100, { composer: m_2, changed: Int ->
        if ((changed and 3) == 2 && (composer as s_2).D()) {
            composer.U()
        } else {
            // The cached vector is read first; it stays null until the branch below builds it
            // once, and later compositions reuse it.
            var iconRefresh = v3.d_2.e
            // Built on first use and cached in the icon holder.
            if (iconRefresh == null) {
                // Default size and viewport are both 24 by 24, so the path coordinates below map
                // one to one onto the icon.
                val builder = t0.e_2("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = H_2.a
                val fill = N(q_2.b)
                val path = G0_2()
                path.h(17.65f, 6.35f)
                path.b(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
                path.c(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
                path.j(3.57f, 8.0f, 7.99f, 8.0f)
                path.c(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
                path.e(-2.08f)
                path.c(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
                path.c(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
                path.j(2.69f, -6.0f, 6.0f, -6.0f)
                path.c(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
                path.f(13.0f, 11.0f)
                path.e(7.0f)
                path.k(4.0f)
                path.g(-2.35f, 2.35f)
                path.a()
                // The path is added only after all its commands are recorded, and the finished
                // image is stored before drawing.
                t0.e_2.a(builder, path.a, fill)
                iconRefresh = builder.b()
                // Writing back to the shared holder means any other screen reading this field gets
                // the same image.
                v3.d_2.e = iconRefresh
            }
            g1_2.a(iconRefresh, "Refresh", null, 0L, composer, 48, 12)
        }
    }, false)

    /**
     * The row argument is never read, so only bits 0 and 4 of changed decide whether the body can
     * be skipped.
     */
    internal val lambda_4: (W_2, m_2, Int) -> Unit = c0.d_2(-1012552777, { button: W_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) == 16 && (composer as s_2).D()) {
            composer.U()
        } else {
            R3_2.b("Update", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }, false)

    internal val lambda_5: (W_2, m_2, Int) -> Unit = c0.d_2(93117318, { textButton: W_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) == 16 && (composer as s_2).D()) {
            composer.U()
        } else {
            R3_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }, false)

    internal val lambda_6: (m_2, Int) -> Unit = c0.d_2(406973131, { composer: m_2, changed: Int ->
        if ((changed and 3) == 2 && (composer as s_2).D()) {
            composer.U()
        } else {
            R3_2.b("Update Price", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }, false)

    internal val lambda_7: (m_2, Int) -> Unit = c0.d_2(1750903718, { composer: m_2, changed: Int ->
        if ((changed and 3) == 2 && (composer as s_2).D()) {
            composer.U()
        } else {
            // The label names the currency, so the field expects an amount in NGN.
            R3_2.b("Price (NGN)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }, false)

    internal val lambda_8: (m_2, Int) -> Unit = c0.d_2(961278698, { composer: m_2, changed: Int ->
        if ((changed and 3) == 2 && (composer as s_2).D()) {
            composer.U()
        } else {
            // Unlike the other icons here, this one passes an explicit tint of q_2.e.
            g1_2.a(v3.d_2.t(), "Close", null, q_2.e, composer, 3120, 4)
        }
    }, false)

    internal val lambda_9: (z.c_2, m_2, Int) -> Unit = c0.d_2(1702997599, { item: z.c_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) == 16 && (composer as s_2).D()) {
            composer.U()
        } else {
            R3_2.b("No modification requests found.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }, false)

    internal val lambda_10: (W_2, m_2, Int) -> Unit = c0.d_2(-1805023094, { textButton: W_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) == 16 && (composer as s_2).D()) {
            composer.U()
        } else {
            // Icon and label share one tint so the reject action reads as a single colored unit.
            val icon = v3.d_2.t()
            val tint = q_2.f
            g1_2.a(icon, null, null, tint, composer, 3120, 4)
            // The leading space separates the label from the icon, since the row adds no gap of
            // its own.
            R3_2.b(" Reject", null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066)
        }
    }, false)

    internal val lambda_11: (W_2, m_2, Int) -> Unit = c0.d_2(1884569085, { button: W_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) == 16 && (composer as s_2).D()) {
            composer.U()
        } else {
            // Same lazy pattern as the refresh icon, but the path is given as a ready node list
            // instead of a builder.
            var iconCheck = t3.a_2.c_3
            // Built on first use and cached in the icon holder.
            if (iconCheck == null) {
                val builder = t0.e_2("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = H_2.a
                val fill = N(q_2.b)
                // Capacity 32 leaves room to spare; this shape needs only seven nodes.
                val nodes = ArrayList<Any>(32)
                nodes.add(t0.o_2(9.0f, 16.17f))
                nodes.add(n_2(4.83f, 12.0f))
                nodes.add(v_2(-1.42f, 1.41f))
                nodes.add(n_2(9.0f, 19.0f))
                nodes.add(n_2(21.0f, 7.0f))
                nodes.add(v_2(-1.41f, -1.41f))
                nodes.add(t0.k_2.c)
                t0.e_2.a(builder, nodes, fill)
                iconCheck = builder.b()
                t3.a_2.c_3 = iconCheck
            }
            g1_2.a(iconCheck, null, null, 0L, composer, 48, 12)
            // The leading space keeps the label off the check icon; both use default colors.
            R3_2.b(" Approve", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }, false)

    internal val lambda_12: (W_2, m_2, Int) -> Unit = c0.d_2(2142962892, { button: W_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) == 16 && (composer as s_2).D()) {
            composer.U()
        } else {
            R3_2.b("Submit", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }, false)

    internal val lambda_13: (W_2, m_2, Int) -> Unit = c0.d_2(-1047769827, { textButton: W_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) == 16 && (composer as s_2).D()) {
            composer.U()
        } else {
            R3_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }, false)

    internal val lambda_14: (m_2, Int) -> Unit = c0.d_2(64219592, { composer: m_2, changed: Int ->
        if ((changed and 3) == 2 && (composer as s_2).D()) {
            composer.U()
        } else {
            // Placeholder showing the sort of short note expected, such as Done or Invalid
            // document.
            R3_2.b("e.g. Done or Invalid document", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }, false)

    internal val lambda_15: (m_2, Int) -> Unit = c0.d_2(1737658294, { composer: m_2, changed: Int ->
        if ((changed and 3) == 2 && (composer as s_2).D()) {
            composer.U()
        } else {
            // The tint comes from the l0_2.a value current at this point in the tree, so it
            // follows whatever that provides.
            val editIcon = b_2.R()
            val localColors = l0_2.a
            g1_2.a(editIcon, "Edit Price", null, ((composer as s_2).j(localColors) as j0_2).a, composer, 48, 4)
        }
    }, false)

    internal val lambda_16: (z.c_2, m_2, Int) -> Unit = c0.d_2(-1758351504, { item: z.c_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) == 16 && (composer as s_2).D()) {
            composer.U()
        } else {
            // Section heading at size 18 with weight x_2.n, padded by 8 on one axis to set it
            // apart from the cards.
            val weight = x_2.n
            val size = t_2.j(18)
            R3_2.b("Verification Services", a_2.k(o_2.a, 0.0f, 8.0f, 1), 0L, size, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199734, 0, 131028)
        }
    }, false)

    internal val lambda_17: (z.c_2, m_2, Int) -> Unit = c0.d_2(-1922778777, { item: z.c_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) == 16 && (composer as s_2).D()) {
            composer.U()
        } else {
            // Fixed 16 spacer that separates the two service sections in the list.
            y.e_2.a(composer, androidx.compose.foundation.layout.c_2.e(o_2.a, 16.0f))
        }
    }, false)

    internal val lambda_18: (z.c_2, m_2, Int) -> Unit = c0.d_2(1668325544, { item: z.c_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) == 16 && (composer as s_2).D()) {
            composer.U()
        } else {
            val weight = x_2.n
            val size = t_2.j(18)
            R3_2.b("Modification Services", a_2.k(o_2.a, 0.0f, 8.0f, 1), 0L, size, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199734, 0, 131028)
        }
    }, false)

    internal val lambda_19: (m_2, Int) -> Unit = c0.d_2(885028950, { composer: m_2, changed: Int ->
        if ((changed and 3) == 2 && (composer as s_2).D()) {
            composer.U()
        } else {
            // Same content as the other edit-price icon; both read the tint from l0_2.a when
            // composed.
            val editIcon = b_2.R()
            val localColors = l0_2.a
            g1_2.a(editIcon, "Edit Price", null, ((composer as s_2).j(localColors) as j0_2).a, composer, 48, 4)
        }
    }, false)
}
