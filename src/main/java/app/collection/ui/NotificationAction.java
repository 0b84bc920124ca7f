/*
 * Function0 that uses $r8$classId to pick one of two click handlers over three shared captured
 * fields. Id 0 launches LoadPlaylistsTask in the collection view model's scope without waiting for
 * it, then stores the track, so the state changes before the task has necessarily run. Other ids
 * call markRead with the notification id before deciding whether to navigate.
 */
package app.collection.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.dalvifen.sleep.data.remote.NotificationDto;
import com.dalvifen.sleep.data.remote.TrackDto;

import app.notifications.NotificationsViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Id 0 starts LoadPlaylistsTask and stores the TrackDto in a state holder. Other ids mark a
 * notification clicked and may navigate. The field types must match the id.
 */
public final class NotificationAction implements kotlin.jvm.functions.Function0<Object> {
    public final int $r8$classId;
    public final ViewModel $viewModel;
    /**
     * A TrackDto for id 0, a NotificationDto otherwise.
     */
    public final Object $item;
    /**
     * A MutableState for id 0, otherwise a Function1 that takes the collection id.
     */
    public final Object $target;

    public NotificationAction(ViewModel viewModel, Object item, Object target, int classId) {
        this.$r8$classId = classId;
        this.$viewModel = viewModel;
        this.$item = item;
        this.$target = target;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object target = this.$target;
        ViewModel viewModel = this.$viewModel;
        Object item = this.$item;
        switch (this.$r8$classId) {
            case 0:
                CollectionViewModel collectionViewModel = (CollectionViewModel) viewModel;
                // The returned Job is not kept, so nothing here can cancel or await the task.
                BuildersKt.launch(ViewModelKt.getViewModelScope(collectionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPlaylistsTask(collectionViewModel));
                ((androidx.compose.runtime.MutableState) target).setValue((TrackDto) item);
                return unit;
            default:
                NotificationDto notificationDto = (NotificationDto) item;
                int id = notificationDto.getId();
                NotificationsViewModel notificationsViewModel = (NotificationsViewModel) viewModel;
                // Runs before the navigation check, so the notification is marked read even when
                // it has no usable target.
                notificationsViewModel.markRead(id);
                // Example: a target of 12 passes the boxed 12 to the callback, while null, 0 or -3
                // navigate nowhere.
                Integer targetCollectionId = notificationDto.getTargetCollectionId();
                // Only navigate when the notification points at a real collection.
                if (targetCollectionId != null && targetCollectionId.intValue() > 0) {
                    ((kotlin.jvm.functions.Function1) target).invoke(targetCollectionId);
                }
                return unit;
        }
    }
}
