package app.render

import V3.r_2
import W4.w_2
import com.dalvifen.sleep.data.remote.CollectionSummaryDto
import com.dalvifen.sleep.data.remote.NotificationDto
import com.dalvifen.sleep.data.remote.PlayHistoryItemDto
import com.dalvifen.sleep.data.remote.PlaylistDto
import com.dalvifen.sleep.data.remote.TagDto
import com.dalvifen.sleep.data.remote.TrackDto
import com.dalvifen.sleep.data.vault.VaultDao_Impl
import F2.Z
import e0.V_2
import g0.N
import g0.e
import l4.u_2
import app.sleep.animation.B_2
import app.sleep.animation.G
import app.sleep.animation.M_2
import app.sleep.animation.S_2
import v2.H_2
import v2.b

/**
 * Groups several small single-argument lambda bodies; [caseId] selects which one [b] runs.
 */
class SwitchLambda(val caseId: Int) : K3.c_2 {

    /**
     * Most branches cast input without checking, so input of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        // Any caseId outside 0..28, including negative values, runs the else branch.
        return when (caseId) {
            0 -> g.e_2.d.invoke()
            1 -> input == null
            // A safe cast, so input of another type gives null instead of throwing.
            2 -> input as? r_2
            3 -> {
                val stmt = input as F2.c_2
                // Calls Z only once and returns its result, without reading any column.
                stmt.Z()
            }
            4 -> {
                // Collects the first column of every row as an int.
                val stmt = input as F2.c_2
                val result = y3.g_2<Int>()
                // With no rows the loop never runs, and H receives an empty list.
                while (stmt.Z()) {
                    result.add(stmt.getLong(0).toInt())
                }
                e.k_2.H(result)
            }
            5 -> VaultDao_Impl.kvFetch(input as F2.a_2)
            6 -> VaultDao_Impl.kvSave(input as F2.a_2)
            7 -> VaultDao_Impl.kvClear(input as F2.a_2)
            8 -> input.let { }
            9 -> {
                val b = input as h4.a_2
                // Each name gets its own selector, 5 through 9, so keep names and selectors paired
                // when reordering.
                h4.a_2.a(b, "JsonPrimitive", k4.k_2(H2.c_2(5)))
                h4.a_2.a(b, "JsonNull", k4.k_2(H2.c_2(6)))
                h4.a_2.a(b, "JsonLiteral", k4.k_2(H2.c_2(7)))
                h4.a_2.a(b, "JsonObject", k4.k_2(H2.c_2(8)))
                h4.a_2.a(b, "JsonArray", k4.k_2(H2.c_2(9)))
                Unit
            }
            10 -> {
                val p = input as Map.Entry<String, kotlinx.serialization.json.b_2>
                val key = p.key
                val value = p.value
                val builder = StringBuilder()
                u_2.a(builder, key)
                // The result is the key as written by u_2.a, then a colon, then the value's string
                // form.
                builder.append(':').append(value).toString()
            }
            11 -> {
                val s = input as g0.d_2
                // Stop offsets run 0, 0.40, 0.72 and 1.0; the centre takes half of d and 0.12 of b
                // from s.e().
                val glowBrush = e0.o_2.u(arrayOf(
                    w3.j_2(0.0f, e0.u_2(e0.u_2.b(0.14f, u3.a_2.g))),
                    w3.j_2(0.40f, e0.u_2(e0.u_2.b(0.035f, u3.a_2.k))),
                    w3.j_2(0.72f, e0.u_2(e0.u_2.b(0.01f, u3.a_2.g))),
                    w3.j_2(1.0f, e0.u_2(e0.u_2.f)),
                ), n0.c_2.b(d0.f_2.d(s.e()) * 0.50f, d0.f_2.b(s.e()) * 0.12f), n0.c_2.n(d0.f_2.c(s.e()) * 0.9f, 1.0f))
                g0.d_2.N(s, glowBrush, 0L, 0L, 0.0f, null, 126)
                Unit
            }
            12 -> {
                e.d_2.v(B_2.a(null, 3), B_2.b(null, 3))
            }
            13 -> {
                val s = input as g0.d_2
                // This uses the same layout as case 11, but the centre's second coordinate is 0
                // and the first factor passed to n is 0.85.
                val glowBrush = e0.o_2.u(arrayOf(
                    w3.j_2(0.0f, e0.u_2(e0.u_2.b(0.12f, u3.a_2.g))),
                    w3.j_2(0.45f, e0.u_2(e0.u_2.b(0.035f, u3.a_2.g))),
                    w3.j_2(0.78f, e0.u_2(e0.u_2.b(0.008f, u3.a_2.g))),
                    w3.j_2(1.0f, e0.u_2(e0.u_2.f)),
                ), n0.c_2.b(d0.f_2.d(s.e()) * 0.50f, 0f), n0.c_2.n(d0.f_2.c(s.e()) * 0.85f, 1.0f))
                g0.d_2.N(s, glowBrush, 0L, 0L, 0.0f, null, 126)
                Unit
            }
            14 -> {
                val tag = input as TagDto
                tag.id
            }
            15 -> {
                val s = input as g0.d_2
                // The only differences from case 13 are the second stop's colour and the factor
                // 0.88 passed to n.
                val glowBrush = e0.o_2.u(arrayOf(
                    w3.j_2(0.0f, e0.u_2(e0.u_2.b(0.12f, u3.a_2.g))),
                    w3.j_2(0.42f, e0.u_2(e0.u_2.b(0.03f, u3.a_2.i))),
                    w3.j_2(0.75f, e0.u_2(e0.u_2.b(0.008f, u3.a_2.g))),
                    w3.j_2(1.0f, e0.u_2(e0.u_2.f)),
                ), n0.c_2.b(d0.f_2.d(s.e()) * 0.50f, 0f), n0.c_2.n(d0.f_2.c(s.e()) * 0.88f, 1.0f))
                g0.d_2.N(s, glowBrush, 0L, 0L, 0.0f, null, 126)
                Unit
            }
            16 -> {
                val c = input as CollectionSummaryDto
                c.id
            }
            17 -> {
                val s = input as g0.d_2
                // Case 25 repeats these stops and factors, so a change here should be made there
                // too.
                val glowBrush = e0.o_2.u(arrayOf(
                    w3.j_2(0.0f, e0.u_2(e0.u_2.b(0.11f, u3.a_2.g))),
                    w3.j_2(0.45f, e0.u_2(e0.u_2.b(0.03f, u3.a_2.g))),
                    w3.j_2(0.78f, e0.u_2(e0.u_2.b(0.006f, u3.a_2.g))),
                    w3.j_2(1.0f, e0.u_2(e0.u_2.f)),
                ), n0.c_2.b(d0.f_2.d(s.e()) * 0.50f, 0f), n0.c_2.n(d0.f_2.c(s.e()) * 0.85f, 1.0f))
                g0.d_2.N(s, glowBrush, 0L, 0L, 0.0f, null, 126)
                Unit
            }
            18 -> {
                val c = input as CollectionSummaryDto
                // Case 19 passes "trk_" for track ids, so collection ids and track ids are passed
                // with different prefixes.
                w_2.h(c.id, "col_")
            }
            19 -> {
                val t = input as TrackDto
                w_2.h(t.id, "trk_")
            }
            20 -> {
                val p = input as PlaylistDto
                p.id
            }
            21 -> {
                val h = input as PlayHistoryItemDto
                h.trackId
            }
            22 -> {
                val options = input as H_2
                options.b = true
                Unit
            }
            // A plain cast, so null or any non-Int input throws.
            23 -> input as Int
            24 -> {
                val options = input as H_2
                // Case 22 does the same thing: it sets b on the options and returns Unit.
                options.b = true
                Unit
            }
            25 -> {
                val s = input as g0.d_2
                val glowBrush = e0.o_2.u(arrayOf(
                    w3.j_2(0.0f, e0.u_2(e0.u_2.b(0.11f, u3.a_2.g))),
                    w3.j_2(0.45f, e0.u_2(e0.u_2.b(0.03f, u3.a_2.g))),
                    w3.j_2(0.78f, e0.u_2(e0.u_2.b(0.006f, u3.a_2.g))),
                    w3.j_2(1.0f, e0.u_2(e0.u_2.f)),
                ), n0.c_2.b(d0.f_2.d(s.e()) * 0.50f, 0f), n0.c_2.n(d0.f_2.c(s.e()) * 0.85f, 1.0f))
                g0.d_2.N(s, glowBrush, 0L, 0L, 0.0f, null, 126)
                Unit
            }
            26 -> {
                val n = input as NotificationDto
                n.id
            }
            // Case 8 matches this branch: the input is ignored and Unit is returned.
            27 -> input.let { }
            28 -> {
                val s = input as g0.d_2
                val glowBrush = e0.o_2.u(arrayOf(
                    w3.j_2(0.0f, e0.u_2(e0.u_2.b(0.15f, u3.a_2.g))),
                    w3.j_2(0.35f, e0.u_2(e0.u_2.b(0.06f, u3.a_2.g))),
                    w3.j_2(0.68f, e0.u_2(e0.u_2.b(0.015f, u3.a_2.i))),
                    w3.j_2(1.0f, e0.u_2(e0.u_2.f)),
                ), n0.c_2.b(d0.f_2.d(s.e()) * 0.50f, d0.f_2.b(s.e()) * 0.31f), n0.c_2.n(d0.f_2.c(s.e()) * 0.88f, 1.0f))
                g0.d_2.N(s, glowBrush, 0L, 0L, 0.0f, null, 126)
                Unit
            }
            else -> {
                // Fade plus scale from 0.88, both over 1500 for entering and exiting content.
                val enter = B_2.a(o.e_2.l(0.0f, 1500.0f, null, 5), 2)
                    .a(G(S_2(null, null, null, M_2(0.88f, V_2.b, o.e_2.l(1.0f, 1500.0f, null, 4)), false, null, 55)))
                // The exit uses the same 1500 durations and 0.88 scale as the enter transition.
                val exit = B_2.b(o.e_2.l(0.0f, 1500.0f, null, 5), 2)
                    .a(n.H_2(S_2(null, null, null, M_2(0.88f, V_2.b, o.e_2.l(1.0f, 1500.0f, null, 4)), false, null, 55)))
                e.d_2.v(enter, exit)
            }
        }
    }
}
