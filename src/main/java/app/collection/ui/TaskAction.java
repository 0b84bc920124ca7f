package app.collection.ui;

import androidx.lifecycle.ViewModelKt;

import com.dalvifen.sleep.data.remote.PlayHistoryItemDto;
import com.dalvifen.sleep.data.remote.TagDto;
import com.dalvifen.sleep.data.remote.TrackDto;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

/**
 * Ids 0 to 2 handle clicks on the captured DTO; id 3, set only by the second constructor, reads
 * frames for a connection.
 */
public final class TaskAction implements kotlin.jvm.functions.Function0<Object> {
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

    public TaskAction(Http2Connection connection, u4.r_2 reader) {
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
                ((kotlin.jvm.functions.Function1) this.$onSelect).invoke(num);
                return w3.z_2.a;
            case 2:
                ((kotlin.jvm.functions.Function1) this.$onSelect).invoke((PlayHistoryItemDto) this.$item);
                return w3.z_2.a;
            default:
                Http2Connection connection = (Http2Connection) this.$item;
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
                    connection.close$okhttp(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
                    o4.b_2.d(reader);
                    return w3.z_2.a;
                } catch (Throwable th) {
                    // Any other throwable reports (3, 3) and is rethrown; o4.b_2.d runs on every
                    // exit path.
                    connection.close$okhttp(ErrorCode.INTERNAL_ERROR, ErrorCode.INTERNAL_ERROR, null);
                    o4.b_2.d(reader);
                    throw th;
                }
                // Running out of frames normally reports (1, 9).
                connection.close$okhttp(ErrorCode.NO_ERROR, ErrorCode.CANCEL, null);
                o4.b_2.d(reader);
                return w3.z_2.a;
        }
    }
}
