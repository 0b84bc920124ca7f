/*
 * Maps an integer case number to one of many unrelated one-argument bodies: SQLite statement
 * readers and DAO calls, a JSON element descriptor and entry formatter, radial glow painters for a
 * DrawScope, id extractors for remote data objects, navigation options and animated content
 * transitions. Each instance fixes caseId at construction, and each call to invoke runs only that
 * case. Most cases cast their input to the type they need, so an input of the wrong type throws at
 * the cast. No state is kept between calls. The file-level suppression lets the code reach members
 * that are not normally visible, such as printQuoted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.render

import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.dalvifen.sleep.data.remote.CollectionSummaryDto
import com.dalvifen.sleep.data.remote.NotificationDto
import com.dalvifen.sleep.data.remote.PlayHistoryItemDto
import com.dalvifen.sleep.data.remote.PlaylistDto
import com.dalvifen.sleep.data.remote.TagDto
import com.dalvifen.sleep.data.remote.TrackDto
import com.dalvifen.sleep.data.vault.VaultDao_Impl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import serialization.JsonElementDescriptorLambda
import serialization.defer
import kotlinx.serialization.json.internal.printQuoted

/**
 * Groups several small single-argument lambda bodies; [caseId] selects which one [invoke] runs.
 */
class SwitchLambda(val caseId: Int) : (Any?) -> Any? {

    /**
     * The when expression returns the chosen case's value; any caseId outside 0 to 28, negative
     * ones included, falls into the else branch, which builds a spring-based transition.
     */
    override fun invoke(input: Any?): Any? {
        return when (caseId) {
            // Ignores input and returns whatever invoke on the shared instance gives.
            0 -> unidentified.LibraryFunction.instance.invoke()
            // True only for null; false for every other value, including false or 0.
            1 -> input == null
            // A safe cast, so null or any other type yields null instead of throwing.
            2 -> input as? CoroutineDispatcher
            3 -> {
                // step() returns true when a row is available, so the result tells whether the
                // statement produced at least one row.
                val stmt = input as SQLiteStatement
                // Calls step() only once and returns its result, without reading any column.
                stmt.step()
            }
            4 -> {
                // Collects the first column of every row as an int.
                val stmt = input as SQLiteStatement
                val result = createListBuilder<Int>()
                // With no rows the loop never runs, and build receives an empty list.
                while (stmt.step()) {
                    // toInt keeps only the low 32 bits, so a stored 4294967297 becomes 1.
                    result.add(stmt.getLong(0).toInt())
                }
                build(result)
            }
            // Cases 5 to 7 pass the connection straight to VaultDao_Impl and return its result
            // unchanged; a non-connection input throws at the cast.
            5 -> VaultDao_Impl.kvFetch(input as SQLiteConnection)
            6 -> VaultDao_Impl.kvSave(input as SQLiteConnection)
            7 -> VaultDao_Impl.kvClear(input as SQLiteConnection)
            // Returns Unit for any input, null included, without reading it; case 27 behaves the
            // same.
            8 -> input.let { }
            9 -> {
                val b = input as ClassSerialDescriptorBuilder
                // Elements are added in call order, so JsonPrimitive gets index 0 and JsonArray
                // index 4; each descriptor is passed through defer rather than built here.
                b.element("JsonPrimitive", defer(JsonElementDescriptorLambda(5)))
                b.element("JsonNull", defer(JsonElementDescriptorLambda(6)))
                b.element("JsonLiteral", defer(JsonElementDescriptorLambda(7)))
                b.element("JsonObject", defer(JsonElementDescriptorLambda(8)))
                b.element("JsonArray", defer(JsonElementDescriptorLambda(9)))
                Unit
            }
            10 -> {
                val p = input as Map.Entry<String, JsonElement>
                val key = p.key
                val value = p.value
                val builder = StringBuilder()
                // With key a and a value whose string form is 1, the result is "a":1, the quotes
                // coming from printQuoted.
                builder.printQuoted(key)
                // The result is the key as written by printQuoted, then a colon, then the value's string
                // form.
                builder.append(':').append(value).toString()
            }
            11 -> {
                // For a 400 by 800 area, minDimension is 400, so the radius is 360 and the centre
                // sits at (200, 96); coerceAtLeast keeps the radius at 1 or more even for a
                // zero-sized area.
                val s = input as DrawScope
                // Stop offsets run 0, 0.40, 0.72 and 1.0; the centre takes half of the width and 0.12
                // of the height.
                val glowBrush = Brush.radialGradient(
                    Pair(0.0f, Color(GlowTints.accent.toULong()).copy(alpha = 0.14f)),
                    Pair(0.40f, Color(GlowTints.indigo.toULong()).copy(alpha = 0.035f)),
                    Pair(0.72f, Color(GlowTints.accent.toULong()).copy(alpha = 0.01f)),
                    Pair(1.0f, Color.Transparent),
                    center = Offset(s.size.width * 0.50f, s.size.height * 0.12f),
                    radius = (s.size.minDimension * 0.9f).coerceAtLeast(1.0f),
                )
                // drawRect with only a brush fills the whole draw area, so the gradient fades to
                // transparent wherever it lies beyond the radius.
                s.drawRect(glowBrush)
                Unit
            }
            12 -> {
                // Uses the default fade specs on both sides, with no scaling, unlike the else
                // branch.
                fadeIn() togetherWith fadeOut()
            }
            13 -> {
                val s = input as DrawScope
                // This uses the same layout as case 11, but the centre's second coordinate is 0
                // and the radius factor is 0.85.
                val glowBrush = Brush.radialGradient(
                    Pair(0.0f, Color(GlowTints.accent.toULong()).copy(alpha = 0.12f)),
                    Pair(0.45f, Color(GlowTints.accent.toULong()).copy(alpha = 0.035f)),
                    Pair(0.78f, Color(GlowTints.accent.toULong()).copy(alpha = 0.008f)),
                    Pair(1.0f, Color.Transparent),
                    center = Offset(s.size.width * 0.50f, 0f),
                    radius = (s.size.minDimension * 0.85f).coerceAtLeast(1.0f),
                )
                s.drawRect(glowBrush)
                Unit
            }
            14 -> {
                val tag = input as TagDto
                // Returns the id unchanged; cases 16, 20 and 26 do the same for other data types,
                // and case 21 returns trackId instead.
                tag.id
            }
            15 -> {
                val s = input as DrawScope
                // The only differences from case 13 are the second stop's colour and the radius
                // factor 0.88.
                val glowBrush = Brush.radialGradient(
                    Pair(0.0f, Color(GlowTints.accent.toULong()).copy(alpha = 0.12f)),
                    Pair(0.42f, Color(GlowTints.teal.toULong()).copy(alpha = 0.03f)),
                    Pair(0.75f, Color(GlowTints.accent.toULong()).copy(alpha = 0.008f)),
                    Pair(1.0f, Color.Transparent),
                    center = Offset(s.size.width * 0.50f, 0f),
                    radius = (s.size.minDimension * 0.88f).coerceAtLeast(1.0f),
                )
                s.drawRect(glowBrush)
                Unit
            }
            16 -> {
                val c = input as CollectionSummaryDto
                c.id
            }
            17 -> {
                val s = input as DrawScope
                val glowBrush = Brush.radialGradient(
                    Pair(0.0f, Color(GlowTints.accent.toULong()).copy(alpha = 0.11f)),
                    Pair(0.45f, Color(GlowTints.accent.toULong()).copy(alpha = 0.03f)),
                    Pair(0.78f, Color(GlowTints.accent.toULong()).copy(alpha = 0.006f)),
                    Pair(1.0f, Color.Transparent),
                    center = Offset(s.size.width * 0.50f, 0f),
                    radius = (s.size.minDimension * 0.85f).coerceAtLeast(1.0f),
                )
                // Case 25 draws exactly this gradient with the same stops, centre and radius.
                s.drawRect(glowBrush)
                Unit
            }
            18 -> {
                // The prefix keeps collection 42 as col_42 apart from track 42, which case 19
                // turns into trk_42.
                val c = input as CollectionSummaryDto
                "col_" + c.id
            }
            19 -> {
                val t = input as TrackDto
                "trk_" + t.id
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
                val options = input as NavOptionsBuilder
                // launchSingleTop avoids pushing a second copy of the destination when it is
                // already on top of the back stack.
                options.launchSingleTop = true
                Unit
            }
            // Returns the input unchanged when it is an Int; null or any other type throws at the
            // cast.
            23 -> input as Int
            24 -> {
                val options = input as NavOptionsBuilder
                // Case 22 does the same thing: it sets launchSingleTop on the options and returns Unit.
                options.launchSingleTop = true
                Unit
            }
            25 -> {
                val s = input as DrawScope
                val glowBrush = Brush.radialGradient(
                    Pair(0.0f, Color(GlowTints.accent.toULong()).copy(alpha = 0.11f)),
                    Pair(0.45f, Color(GlowTints.accent.toULong()).copy(alpha = 0.03f)),
                    Pair(0.78f, Color(GlowTints.accent.toULong()).copy(alpha = 0.006f)),
                    Pair(1.0f, Color.Transparent),
                    center = Offset(s.size.width * 0.50f, 0f),
                    radius = (s.size.minDimension * 0.85f).coerceAtLeast(1.0f),
                )
                s.drawRect(glowBrush)
                Unit
            }
            26 -> {
                val n = input as NotificationDto
                n.id
            }
            27 -> input.let { }
            28 -> {
                // Here the centre sits lower, at 0.31 of the height (248 for an 800-high area),
                // and teal is on the third stop instead of the second.
                val s = input as DrawScope
                val glowBrush = Brush.radialGradient(
                    Pair(0.0f, Color(GlowTints.accent.toULong()).copy(alpha = 0.15f)),
                    Pair(0.35f, Color(GlowTints.accent.toULong()).copy(alpha = 0.06f)),
                    Pair(0.68f, Color(GlowTints.teal.toULong()).copy(alpha = 0.015f)),
                    Pair(1.0f, Color.Transparent),
                    center = Offset(s.size.width * 0.50f, s.size.height * 0.31f),
                    radius = (s.size.minDimension * 0.88f).coerceAtLeast(1.0f),
                )
                s.drawRect(glowBrush)
                Unit
            }
            else -> {
                // Fade plus scale from 0.88, both over 1500 for entering and exiting content.
                val enter = fadeIn(spring(stiffness = 1500.0f))
                    .plus(scaleIn(spring(1.0f, 1500.0f), 0.88f, TransformOrigin.Center))
                val exit = fadeOut(spring(stiffness = 1500.0f))
                    .plus(scaleOut(spring(1.0f, 1500.0f), 0.88f, TransformOrigin.Center))
                // spring(1.0f, 1500.0f) means damping ratio 1 with stiffness 1500, so the scale
                // settles without overshoot; the fades use the same stiffness with the default
                // damping. Content scales from 0.88 of its size around its centre.
                enter togetherWith exit
            }
        }
    }
}
