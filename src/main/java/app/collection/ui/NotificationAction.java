package app.collection.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.dalvifen.sleep.data.remote.NotificationDto;
import com.dalvifen.sleep.data.remote.TrackDto;

import java.util.List;

import app.notifications.NotificationsViewModel;

/**
 * Id 0 starts LoadPlaylistsTask and stores the TrackDto in a state holder. Other ids mark a
 * notification clicked and may navigate. The field types must match the id.
 */
public final class NotificationAction implements kotlin.jvm.functions.Function0<Object> {
    public final int $r8$classId;
    public final ViewModel $context;
    public final Object $dto;
    public final Object $onNavigateToTarget;

    public NotificationAction(ViewModel viewModel, Object obj, Object obj2, int classId) {
        this.$r8$classId = classId;
        this.$context = viewModel;
        this.$dto = obj;
        this.$onNavigateToTarget = obj2;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = w3.z_2.a;
        Object obj = this.$onNavigateToTarget;
        ViewModel viewModel = this.$context;
        Object obj2 = this.$dto;
        switch (this.$r8$classId) {
            case 0:
                LibraryViewModel libraryViewModel = (LibraryViewModel) viewModel;
                V3.x_2.u(ViewModelKt.getViewModelScope(libraryViewModel), null, null, new LoadPlaylistsTask(libraryViewModel), 3);
                List list = CollectionDetailComponents.feedbackOptions;
                ((androidx.compose.runtime.MutableState) obj).setValue((TrackDto) obj2);
                return unit;
            default:
                NotificationDto notificationDto = (NotificationDto) obj2;
                int id = notificationDto.getId();
                NotificationsViewModel notificationsViewModel = (NotificationsViewModel) viewModel;
                // The click job is launched before any navigation, and runs even when the
                // notification has no target.
                notificationsViewModel.markRead(id);
                Integer targetCollectionId = notificationDto.getTargetCollectionId();
                // Only navigate when the notification points at a real collection.
                if (targetCollectionId != null && targetCollectionId.intValue() > 0) {
                    ((kotlin.jvm.functions.Function1) obj).invoke(targetCollectionId);
                }
                return unit;
        }
    }
}
