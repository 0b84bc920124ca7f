package app.collection.ui;

import androidx.lifecycle.ViewModelKt;

import com.dalvifen.sleep.data.remote.PlayHistoryItemDto;
import com.dalvifen.sleep.data.remote.TagDto;
import com.dalvifen.sleep.data.remote.TrackDto;

import java.io.IOException;

/**
 * Ids 0 to 2 handle clicks on the captured DTO; id 3, set only by the second constructor, reads
 * frames for a connection.
 */
public final class TaskAction implements K3.a_2 {
    public final int $r8$classId;
    public final Object $item;
    public final Object $onSelect;

    /**
     * The arguments are stored crosswise: the first becomes $onSelect and the third becomes $item.
     */
    public TaskAction(Object obj, int classId, Object obj2) {
        this.$r8$classId = classId;
        this.$item = obj2;
        this.$onSelect = obj;
    }

    public TaskAction(u4.n_2 connection, u4.r_2 reader) {
        this.$r8$classId = 3;
        this.$item = connection;
        this.$onSelect = reader;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                int id = ((TrackDto) this.$item).getId();
                LibraryViewModel libraryViewModel = (LibraryViewModel) this.$onSelect;
                // The favourite job runs in the view model's scope, so it is cancelled when the
                // view model is cleared.
                V3.x_2.u(ViewModelKt.getViewModelScope(libraryViewModel), null, null, new ToggleTrackFavoriteJob(id, null, libraryViewModel), 3);
                return w3.z_2.a;
            case 1:
                Integer num = ((TagDto) this.$item).getId();
                ((K3.c_2) this.$onSelect).b(num);
                return w3.z_2.a;
            case 2:
                ((K3.c_2) this.$onSelect).b((PlayHistoryItemDto) this.$item);
                return w3.z_2.a;
            default:
                u4.n_2 connection = (u4.n_2) this.$item;
                u4.r_2 reader = (u4.r_2) this.$onSelect;
                // The first frame must be the SETTINGS preface; then read frames until none are left.
                try {
                    if (!reader.a(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    while (reader.a(false, this)) {
                    }
                } catch (IOException e) {
                    // An IOException, including a missing preface, reports codes (2, 2) with the
                    // cause and is swallowed.
                    connection.a(2, 2, e);
                    o4.b_2.d(reader);
                    return w3.z_2.a;
                } catch (Throwable th) {
                    // Any other throwable reports (3, 3) and is rethrown; o4.b_2.d runs on every
                    // exit path.
                    connection.a(3, 3, null);
                    o4.b_2.d(reader);
                    throw th;
                }
                // Running out of frames normally reports (1, 9).
                connection.a(1, 9, null);
                o4.b_2.d(reader);
                return w3.z_2.a;
        }
    }
}
