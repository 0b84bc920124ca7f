package app.collection.ui;

import androidx.lifecycle.ViewModelKt;

import com.dalvifen.sleep.data.remote.PlayHistoryItemDto;
import com.dalvifen.sleep.data.remote.TagDto;
import com.dalvifen.sleep.data.remote.TrackDto;

import java.io.IOException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import okhttp3.internal.Util;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

/**
 * Ids 0 to 2 handle clicks on the captured DTO; id 3, set only by the second constructor, reads
 * frames for a connection.
 */
public final class TaskAction implements kotlin.jvm.functions.Function0<Object> {
    public final int $r8$classId;
    public final Object $item;
    public final Object $target;

    /**
     * The arguments are stored crosswise: the first becomes $target and the third becomes $item.
     */
    public TaskAction(Object target, int classId, Object item) {
        this.$r8$classId = classId;
        this.$item = item;
        this.$target = target;
    }

    public TaskAction(Http2Connection connection, okhttp.Http2Reader reader) {
        this.$r8$classId = 3;
        this.$item = connection;
        this.$target = reader;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                int id = ((TrackDto) this.$item).getId();
                CollectionViewModel collectionViewModel = (CollectionViewModel) this.$target;
                // The favourite job runs in the view model's scope, so it is cancelled when the
                // view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(collectionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleTrackFavoriteJob(id, null, collectionViewModel));
                return kotlin.Unit.INSTANCE;
            case 1:
                Integer tagId = ((TagDto) this.$item).getId();
                ((kotlin.jvm.functions.Function1) this.$target).invoke(tagId);
                return kotlin.Unit.INSTANCE;
            case 2:
                ((kotlin.jvm.functions.Function1) this.$target).invoke((PlayHistoryItemDto) this.$item);
                return kotlin.Unit.INSTANCE;
            default:
                Http2Connection connection = (Http2Connection) this.$item;
                okhttp.Http2Reader reader = (okhttp.Http2Reader) this.$target;
                // The first frame must be the SETTINGS preface; then read frames until none are left.
                try {
                    if (!reader.nextFrame(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    while (reader.nextFrame(false, this)) {
                    }
                } catch (IOException e) {
                    // An IOException, including a missing preface, reports PROTOCOL_ERROR with the
                    // cause and is swallowed.
                    connection.close$okhttp(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
                    Util.closeQuietly(reader);
                    return kotlin.Unit.INSTANCE;
                } catch (Throwable th) {
                    // Any other throwable reports INTERNAL_ERROR and is rethrown; closeQuietly runs on
                    // every exit path.
                    connection.close$okhttp(ErrorCode.INTERNAL_ERROR, ErrorCode.INTERNAL_ERROR, null);
                    Util.closeQuietly(reader);
                    throw th;
                }
                // Running out of frames normally reports NO_ERROR and CANCEL.
                connection.close$okhttp(ErrorCode.NO_ERROR, ErrorCode.CANCEL, null);
                Util.closeQuietly(reader);
                return kotlin.Unit.INSTANCE;
        }
    }
}
