@file:OptIn(ExperimentalRoomApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import android.os.RemoteCallbackList

class ClientCallbackList(
    val service: MultiInstanceInvalidationService
) : RemoteCallbackList<IMultiInstanceInvalidationCallback>() {
    // The cookie is the client id under which the dead callback was registered.
    override fun onCallbackDied(callback: IMultiInstanceInvalidationCallback, cookie: Any) {
        // Forgets the dead client's name; a non-Int cookie throws ClassCastException here.
        service.clientNames.remove(cookie as Int)
    }
}
