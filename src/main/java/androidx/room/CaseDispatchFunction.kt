/*
 * Packs many unrelated one-argument lambdas into one Function1 class: the integer caseIndex picks
 * which body runs, and captured supplies the object that body closes over. A caller builds an
 * instance with a fixed index and captured object, then invokes it with the lambda's argument, and
 * the when block casts both before acting. The cases cover Room connection setup, vault track
 * filtering, player fading, kotlinx.serialization descriptor building and toString helpers, view
 * model updates, navigation options and screen brightness. Cases with nothing to return yield
 * Unit, so every case fits the Any? result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import android.view.Window
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.db.SupportSQLiteDatabase
import app.auth.AuthMode
import app.auth.LoginViewModel
import app.container.AppDependencies
import app.library.LibraryTab
import app.library.LibraryViewModel
import app.profile.AppUpdateManager
import com.dalvifen.sleep.data.remote.CollectionDetailDto
import com.dalvifen.sleep.data.vault.VaultRepository
import com.dalvifen.sleep.data.vault.VaultTrackEntity
import com.dalvifen.sleep.player.EncryptedVaultDataSource
import com.dalvifen.sleep.player.PlayerController
import effect.DisposeDispatch
import kotlinx.coroutines.flow.update
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer

/**
 * Shared function object: [caseIndex] selects the behaviour and [captured] is the value that case works on.
 */
@OptIn(InternalSerializationApi::class)
class CaseDispatchFunction(
    val caseIndex: Int,
    val captured: Any?
) : Function1<Any?, Any?> {
    /**
     * Each case casts captured and value without checks, so a caseIndex paired with the wrong types
     * throws ClassCastException. Any index outside 0 to 18 takes the map-entry case.
     */
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            // Stores the opened database on the connection manager so later work on that manager
            // uses this instance.
            0 -> {
                (captured as RoomConnectionManager).database = value as SupportSQLiteDatabase
                return Unit
            }
            1 -> {
                // Returns the open helper that the database builds from the given configuration.
                return (captured as RoomDatabase).createOpenHelper(value as DatabaseConfiguration)
            }
            2 -> {
                // Returns a Boolean that is true when the track's id is in the captured set, so
                // the function can serve as a predicate over vault tracks.
                return (captured as Set<*>).contains((value as VaultTrackEntity).trackId)
            }
            3 -> {
                return EncryptedVaultDataSource.Factory.resolveTrack(
                    captured as EncryptedVaultDataSource.Factory,
                    value as Int
                )
            }
            // The fade level is written directly on the replay gain processor, so it takes effect
            // on that processor's next use.
            4 -> {
                (captured as PlayerController).replayGainProcessor.fadeMultiplier = value as Float
                return Unit
            }
            5 -> {
                val builder = value as ClassSerialDescriptorBuilder
                // Builds a two-element polymorphic shape, a String "type" and a contextual
                // "value". For a base class named Animal, the value descriptor is named
                // "kotlinx.serialization.Polymorphic<Animal>".
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + (captured as PolymorphicSerializer<*>).baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                return Unit
            }
            6 -> {
                val index = value as Int
                val descriptor = captured as SerialDescriptorImpl
                // Formats one element for a descriptor's text form. Index 0 named "id" with
                // element serial name "kotlin.Int" gives "id: kotlin.Int".
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            7 -> {
                // Only checks the argument types and adds no elements, so an object's descriptor
                // ends up with none.
                value as ClassSerialDescriptorBuilder
                captured as ObjectSerializer<*>
                return Unit
            }
            8 -> {
                val index = value as Int
                val descriptor = captured as PluginGeneratedSerialDescriptor
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            9 -> {
                val builder = value as ClassSerialDescriptorBuilder
                val serializer = captured as TripleSerializer<*, *, *>
                // Elements are added in the order first, second, third, so element indices 0 to 2
                // match the triple's positions.
                builder.element("first", serializer.aSerializer.descriptor)
                builder.element("second", serializer.bSerializer.descriptor)
                builder.element("third", serializer.cSerializer.descriptor)
                return Unit
            }
            10 -> {
                (captured as LoginViewModel).selectTab(value as AuthMode)
                return Unit
            }
            11 -> {
                val detail = value as CollectionDetailDto
                val vault = captured as VaultRepository
                vault.enqueue(detail)
                return Unit
            }
            12 -> {
                val layer = value as GraphicsLayerScope
                val scale = captured as State<Float>
                // Both axes read the same state, so scaling stays uniform; 0.9 shrinks width and
                // height by ten percent.
                layer.scaleX = scale.value
                layer.scaleY = scale.value
                return Unit
            }
            13 -> {
                val segment = value as LibraryTab
                val viewModel = captured as LibraryViewModel
                // Stores the new segment and clears any old error before loading, so a stale
                // message is not shown beside fresh data. A LibraryTab whose ordinal is above 2
                // throws NoWhenBranchMatchedException.
                viewModel.uiState.update { it.copy(selectedSegment = segment, errorMessage = null) }
                when (segment.ordinal) {
                    0 -> viewModel.loadPlaylists()
                    1 -> viewModel.reloadHistory()
                    2 -> viewModel.loadFavorites()
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            14 -> {
                (captured as AppDependencies).playbackController.setEqualizer(value as Boolean)
                return Unit
            }
            15 -> {
                val options = value as NavOptionsBuilder
                // Pops back to the graph's start destination, saving its state, and together with
                // single top and state restoration, switching between top-level destinations
                // neither stacks duplicates nor loses their saved state.
                options.popUpTo((captured as NavController).graph.findStartDestination().id) {
                    saveState = true
                }
                options.launchSingleTop = true
                options.restoreState = true
                return Unit
            }
            16 -> {
                value as DisposableEffectScope
                // The brightness is read before it is changed so the returned object can carry the
                // old value; a null window leaves brightness untouched and previousBrightness
                // null.
                val window = captured as Window?
                val previousBrightness = window?.attributes?.screenBrightness
                // Dim the screen while the effect is active.
                if (window != null) {
                    val attributes = window.attributes
                    // Window screen brightness runs from 0 to 1, so 0.02 is close to the dimmest
                    // setting.
                    attributes.screenBrightness = 0.02f
                    window.attributes = attributes
                }
                return DisposeDispatch(window, 6, previousBrightness)
            }
            17 -> {
                // A null progress is stored as it is, replacing any earlier value.
                val progress = value as Float?
                (captured as AppUpdateManager)._uiState.update {
                    it.copy(downloadProgress = progress)
                }
                return Unit
            }
            18 -> {
                // Printing the collection itself as a marker avoids endless recursion when a
                // collection contains itself.
                return if (value === captured as AbstractCollection<*>) "(this Collection)" else value.toString()
            }
            else -> {
                // Applies the same self-reference guard to map entries, on both the key and the
                // value, giving text such as "a=1" or "(this Map)=1".
                val entry = value as Map.Entry<*, *>
                val map = captured as AbstractMap<*, *>
                val key = entry.key
                val entryValue = entry.value
                return (if (key === map) "(this Map)" else key.toString()) + '=' +
                    (if (entryValue !== map) entryValue.toString() else "(this Map)")
            }
        }
    }
}
