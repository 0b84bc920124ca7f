/*
 * Zero-argument callback bound to one track that sends either the TrackDto or its Integer id to a
 * one-argument callback, depending on a kind value.
 */
package app.library;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import com.dalvifen.sleep.data.remote.TrackDto;
import kotlin.Unit;

public final class TrackSelectAction implements Function0 {
    public final int $kind;
    public final Function1 $onClick;
    public final TrackDto $track;

    /**
     * As in the other actions here, the kind is the last constructor argument.
     */
    public TrackSelectAction(Function1 callback, TrackDto trackDto, int i) {
        this.$kind = i;
        this.$onClick = callback;
        this.$track = trackDto;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 2 pass the track; kind 1 and any value outside 0 to 2 pass the id, e.g. kind
        // 3 or -1 reaches the default branch and sends the id.
        switch (this.$kind) {
            case 0:
                this.$onClick.invoke(this.$track);
                return Unit.INSTANCE;
            case 1:
                Integer id = this.$track.getId();
                this.$onClick.invoke(id);
                return Unit.INSTANCE;
            case 2:
                this.$onClick.invoke(this.$track);
                return Unit.INSTANCE;
            default:
                Integer id2 = this.$track.getId();
                this.$onClick.invoke(id2);
                return Unit.INSTANCE;
        }
    }
}
