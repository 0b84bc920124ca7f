package app.sleep.ui

import E0.K_2
import E0.d
import I.H_2
import I.V0_2
import I.l2_2
import I.r2_2
import I.s2
import I.h
import I.n
import I.o
import J0.X
import L.*
import L.Y0_2
import com.dalvifen.sleep.data.remote.PlayHistoryItemDto
import e0.L_2
import e0.T_2
import t.d0_2
import t.f0_2
import t0.G
import theme.Palette
import theme.TimeText

/**
 * kind 0 and kind 1 expect payload to be a String or null; any other kind expects a
 * PlayHistoryItemDto. A wrong payload type throws ClassCastException at the cast.
 */
class PlayHistoryLambda(
    val kind: Int,
    val payload: Any?,
    val downloading: Boolean
) : K3.f_2 {
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any {
        val companion = X.l_2.a
        val unit: Unit = Unit
        val value = payload
        val busy = downloading
        when (kind) {
            0 -> {
                val composer = obj2 as L.p_2
                val intValue = (obj3 as Number).toInt()
                // The mask 0x11 checks bits 0 and 4. The body is skipped only when bit 4 is set,
                // bit 0 is clear, and B() returns true. For example, flags 16 may skip, while
                // flags 17 or 0 always draw.
                if ((intValue and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    // While downloading, the download label wins regardless of any error text in
                    // payload.
                    val label = if (busy) {
                        "下载中..."
                    } else {
                        // A non-blank previous error means the update is being retried
                        val error = value as String?
                        if (error != null && !S3.k_2.l0(error)) "重试更新" else "立即更新"
                    }
                    val weight = J0.k_2.X
                    l2_2.b(label, null, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 196608, 0, 131038
                    )
                }
                return unit
            }
            1 -> {
                val composer = obj2 as L.p_2
                val intValue = (obj3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    // Busy and idle use different V keys, so the progress indicator and the label
                    // are kept as separate groups.
                    if (busy) {
                        composer.V(1084632804)
                        // The indicator is fixed at 18 so it stays small inside the button.
                        val progressModifier = androidx.compose.foundation.layout.c_2.j(companion, 18)
                        V0_2.a(2, 0, 438, Palette.onAccent, 0L, composer, progressModifier)
                        composer.p(false)
                    } else {
                        composer.V(1084882447)
                        val previous = value as String?
                        val label = if (previous != null) "再次提交" else "提交反馈"
                        val weight = J0.k_2.X
                        l2_2.b(label, null, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 196608, 0, 131038
                        )
                        composer.p(false)
                    }
                }
                return unit
            }
            else -> {
                val composer = obj2 as L.p_2
                val intValue = (obj3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
                    val alignment = X.b_2.C1
                    val rowPolicy = d0_2.b(t.m_2.h(12), alignment, composer, 54)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowMaterialized = X.a_2.d(composer, rowModifier)
                    val constructor = v0.j_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = v0.j_2.f
                    L.d_2.U(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = v0.j_2.e
                    L.d_2.U(setLocals, composer, rowLocals)
                    val setHash = v0.j_2.g
                    if (composer.O || composer.K() != rowHash) {
                        W4.w_2.v(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = v0.j_2.d
                    L.d_2.U(setModifier, composer, rowMaterialized)
                    // The icon box is 40 with a 20 icon inside, and its background switches on
                    // busy together with the tint below.
                    val iconBoxModifier = androidx.compose.foundation.a_2.b(X5.e_2.k(androidx.compose.foundation.layout.c_2.j(companion, 40), y.e_2.a), if (busy) Palette.highlightBackground else Palette.surfaceMuted, (L_2.a_3))
                    val boxPolicy: G = t.q_2.e(X.b_2.y, false)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxMaterialized = X.a_2.d(composer, iconBoxModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    L.d_2.U(setMeasurePolicy, composer, boxPolicy)
                    L.d_2.U(setLocals, composer, boxLocals)
                    if (composer.O || composer.K() != boxHash) {
                        W4.w_2.v(boxHash, composer, boxHash, setHash)
                    }
                    L.d_2.U(setModifier, composer, boxMaterialized)
                    // The history icon is built once and cached
                    val icon: k0.d_2 = if (busy) {
                        v4.m_2.p()
                    } else {
                        a.a_2.e ?: run {
                            val builder = k0.c_2("Rounded.History", false)
                            val defaultFillType: Int = k0.z_2.a
                            val fill = T_2(e0.u_2.b)
                            val path = C.j_2.f(13.26f, 3.0f)
                            path.k(8.17f, 2.86f, 4.0f, 6.95f, 4.0f, 12.0f)
                            path.p(2.21f, 12.0f)
                            path.l(-0.45f, 0.0f, -0.67f, 0.54f, -0.35f, 0.85f)
                            path.q(2.79f, 2.8f)
                            path.l(0.2f, 0.2f, 0.51f, 0.2f, 0.71f, 0.0f)
                            path.q(2.79f, -2.8f)
                            path.l(0.31f, -0.31f, 0.09f, -0.85f, -0.36f, -0.85f)
                            path.p(6.0f, 12.0f)
                            path.l(0.0f, -3.9f, 3.18f, -7.05f, 7.1f, -7.0f)
                            path.l(3.72f, 0.05f, 6.85f, 3.18f, 6.9f, 6.9f)
                            path.l(0.05f, 3.91f, -3.1f, 7.1f, -7.0f, 7.1f)
                            path.l(-1.61f, 0.0f, -3.1f, -0.55f, -4.28f, -1.48f)
                            path.l(-0.4f, -0.31f, -0.96f, -0.28f, -1.32f, 0.08f)
                            path.l(-0.42f, 0.42f, -0.39f, 1.13f, 0.08f, 1.49f)
                            path.k(9.0f, 20.29f, 10.91f, 21.0f, 13.0f, 21.0f)
                            path.l(5.05f, 0.0f, 9.14f, -4.17f, 9.0f, -9.26f)
                            path.l(-0.13f, -4.69f, -4.05f, -8.61f, -8.74f, -8.74f)
                            path.j()
                            path.r(12.75f, 8.0f)
                            path.l(-0.41f, 0.0f, -0.75f, 0.34f, -0.75f, 0.75f)
                            path.w(3.68f)
                            path.l(0.0f, 0.35f, 0.19f, 0.68f, 0.49f, 0.86f)
                            path.q(3.12f, 1.85f)
                            path.l(0.36f, 0.21f, 0.82f, 0.09f, 1.03f, -0.26f)
                            path.l(0.21f, -0.36f, 0.09f, -0.82f, -0.26f, -1.03f)
                            path.q(-2.88f, -1.71f)
                            path.w(-3.4f)
                            path.l(0.0f, -0.4f, -0.34f, -0.74f, -0.75f, -0.74f)
                            path.j()
                            k0.c_2.a(builder, path.c, fill)
                            val built = builder.b()
                            // The result is stored before returning, so the next non-busy call
                            // takes the ?: shortcut instead of rebuilding the path.
                            a.a_2.e = built
                            built
                        }
                    }
                    val iconTint = if (busy) Palette.highlight else Palette.textMuted
                    H_2.a(icon, null, androidx.compose.foundation.layout.c_2.j(companion, 20), iconTint,
                        composer, 432, 0
                    )
                    // Closes the icon box, so the text column that follows is its sibling inside
                    // the row rather than a child.
                    composer.p(true)
                    val columnModifier = f0_2.a()
                    val spacing = t.m_2.h(4)
                    val columnPolicy = t.t_2.a(spacing, X.b_2.D1, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = X.a_2.d(composer, columnModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    L.d_2.U(setMeasurePolicy, composer, columnPolicy)
                    L.d_2.U(setLocals, composer, columnLocals)
                    if (composer.O || composer.K() != columnHash) {
                        W4.w_2.v(columnHash, composer, columnHash, setHash)
                    }
                    L.d_2.U(setModifier, composer, columnMaterialized)
                    // The cast throws if this branch is given anything but a PlayHistoryItemDto.
                    val dto = value as PlayHistoryItemDto
                    val trackTitle = dto.trackTitle
                    val typographyLocal: Y0_2 = s2.a
                    val titleStyle: K_2 = (composer.k(typographyLocal) as r2_2).h
                    l2_2.b(trackTitle, null, Palette.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, titleStyle, composer, 384, 3120, 55290
                    )
                    val collectionTitle = dto.collectionTitle
                    val subtitleStyle: K_2 = (composer.k(typographyLocal) as r2_2).o
                    l2_2.b(collectionTitle, null, Palette.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, subtitleStyle, composer, 384, 3120, 55290
                    )
                    // positionSec goes through toInt() before formatting, while durationSec is
                    // passed unchanged.
                    val progressText = "已播 ${TimeText.formatSeconds(dto.positionSec.toInt())} / ${TimeText.formatSeconds(dto.durationSec)}"
                    val progressStyle: K_2 = (composer.k(typographyLocal) as r2_2).n.d(TimeText.numberStyle)
                    val mutedColor = Palette.textMuted
                    l2_2.b(progressText, null, mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, progressStyle, composer, 384, 0, 65530
                    )
                    // Closes the text column; the resume icon below is placed in the row after it.
                    composer.p(true)
                    // The group is opened whether or not the icon is drawn, so the surrounding
                    // structure is identical in busy and idle states.
                    composer.V(-486548387)
                    if (!busy) {
                        H_2.a(v4.m_2.s(), "续播", null, mutedColor, composer, 3120, 4)
                    }
                    composer.p(false)
                    // Closes the row opened at the top of this branch.
                    composer.p(true)
                }
                return unit
            }
        }
    }
}
