package gameevent

import app.event.EventBase

/** Posted when the Unity game asks to quit (IUnityCallAndroid.unityQuitRequest); no payload. */
class UnityQuitEvent : EventBase()
