/*
 * Composable content lambdas for the playlist screens and dialogs, kept in one Function2 class and
 * picked by an integer id fixed at construction. The static block creates nine shared instances,
 * ids 0 through 8, and ComposableLambdaCache wraps them. invoke receives the Composer and the
 * changed flags. Each case either draws one Material3 Icon or Text in a ColorPalette color or,
 * when Compose allows skipping, jumps past the group. No case reads or writes state beyond the
 * color fields and icon getters.
 */
package app.library;

import compiled.Material3;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.rounded.ArrowBackKt;
import androidx.compose.material.icons.rounded.DeleteKt;
import androidx.compose.material.icons.rounded.EditKt;
import androidx.compose.material.icons.rounded.FavoriteKt;
import androidx.compose.material.icons.rounded.RefreshKt;
import app.ui.theme.ColorPalette;
import kotlin.Unit;
import compiled.Modifiers;

public final class PlaylistDialogContent implements Function2 {
    public static final PlaylistDialogContent INSTANCE;
    public static final PlaylistDialogContent INSTANCE$1;
    public static final PlaylistDialogContent INSTANCE$2;
    public static final PlaylistDialogContent INSTANCE$3;
    public static final PlaylistDialogContent INSTANCE$4;
    public static final PlaylistDialogContent INSTANCE$5;
    public static final PlaylistDialogContent INSTANCE$6;
    public static final PlaylistDialogContent INSTANCE$7;
    public static final PlaylistDialogContent INSTANCE$8;
    /**
     * Selects the case in invoke; any value other than 0 to 7 falls to the default branch.
     */
    public final int $id;

    static {
        // Each singleton's id matches its suffix, and the unsuffixed INSTANCE takes id 0.
        INSTANCE = new PlaylistDialogContent(0);
        INSTANCE$1 = new PlaylistDialogContent(1);
        INSTANCE$2 = new PlaylistDialogContent(2);
        INSTANCE$3 = new PlaylistDialogContent(3);
        INSTANCE$4 = new PlaylistDialogContent(4);
        INSTANCE$5 = new PlaylistDialogContent(5);
        INSTANCE$6 = new PlaylistDialogContent(6);
        INSTANCE$7 = new PlaylistDialogContent(7);
        INSTANCE$8 = new PlaylistDialogContent(8);
    }

    public PlaylistDialogContent(int i) {
        this.$id = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every case repeats the same skip test: the low two bits of the changed flags equal to 2
        // while the composer is skipping means nothing this lambda reads has changed.
        switch (this.$id) {
            case 0:
                Composer composer = (Composer) obj;
                if (((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) ? false : true) {
                    // Rounded edit icon in the accent color with no size modifier, so the icon
                    // keeps its default size.
                    Material3.Icon(EditKt.getEdit(Icons.Rounded.INSTANCE), "\u91cd\u547d\u540d\u6b4c\u5355", null, ColorPalette.accentColor, composer, 3120, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if (((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) ? false : true) {
                    // Rounded delete icon at size 18, in the destructive color.
                    Material3.Icon(DeleteKt.getDelete(Icons.Rounded.INSTANCE), "\u79fb\u9664\u97f3\u8f68", Modifiers.size(Modifier.Companion, 18), ColorPalette.destructiveColor, composer2, 3504, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if (((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) ? false : true) {
                    // The only case that emits text rather than an icon, drawn in textColor with
                    // every other Text parameter left at its default.
                    Material3.Text("\u8f93\u5165\u6b4c\u5355\u540d\u79f0\uff081\u201360\u5b57\uff09", null, ColorPalette.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 390, 0, 131066);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if (((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) ? false : true) {
                    // Rounded refresh icon in the accent color at default size.
                    Material3.Icon(RefreshKt.getRefresh(Icons.Rounded.INSTANCE), "\u5237\u65b0", null, ColorPalette.accentColor, composer4, 3120, 4);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if (((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) ? false : true) {
                    // Cases 4 and 5 draw the same favorite icon in the destructive color with the
                    // same description.
                    Material3.Icon(FavoriteKt.getFavorite(Icons.Rounded.INSTANCE), "\u53d6\u6d88\u6536\u85cf", null, ColorPalette.destructiveColor, composer5, 3120, 4);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if (((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) ? false : true) {
                    Material3.Icon(FavoriteKt.getFavorite(Icons.Rounded.INSTANCE), "\u53d6\u6d88\u6536\u85cf", null, ColorPalette.destructiveColor, composer6, 3120, 4);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if (((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) ? false : true) {
                    // Edit icon at size 20, larger than the 18 used for the delete icon in case 1.
                    Material3.Icon(EditKt.getEdit(Icons.Rounded.INSTANCE), "\u91cd\u547d\u540d", Modifiers.size(Modifier.Companion, 20), ColorPalette.accentColor, composer7, 3504, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if (((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) ? false : true) {
                    // Delete icon at size 20, in the destructive color.
                    Material3.Icon(DeleteKt.getDelete(Icons.Rounded.INSTANCE), "\u5220\u9664\u6b4c\u5355", Modifiers.size(Modifier.Companion, 20), ColorPalette.destructiveColor, composer8, 3504, 0);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer9 = (Composer) obj;
                if (((((Number) obj2).intValue() & 3) == 2 && composer9.getSkipping()) ? false : true) {
                    // The default branch serves id 8 with an auto-mirrored back arrow in the
                    // secondary color; the arrow flips in right-to-left layouts.
                    Material3.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Rounded.INSTANCE), "\u8fd4\u56de\u6b4c\u5355\u5217\u8868", null, ColorPalette.secondaryColor, composer9, 3120, 4);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
