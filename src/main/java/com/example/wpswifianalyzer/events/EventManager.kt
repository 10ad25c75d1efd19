package com.example.wpswifianalyzer.events

/**
 * One app-wide instance. Listeners are kept per event id, each at most once, in the order added.
 */
class EventManager private constructor() {

    private val listeners = HashMap<Events.EventID, MutableList<IEventListener>>()

    fun addListener(listener: IEventListener, eventID: Events.EventID) {
        val list = listeners.getOrPut(eventID) { ArrayList() }
        if (!list.contains(listener)) list.add(listener)
    }

    fun removeListener(listener: IEventListener) {
        listeners.values.forEach { it.remove(listener) }
    }

    fun sendEvent(eventID: Events.EventID) {
        // A copy, so a listener may register others while the event is delivered.
        listeners[eventID]?.toList()?.forEach { it.handleEvent(eventID) }
    }

    companion object {
        private val instance = EventManager()

        @JvmStatic
        fun sharedInstance(): EventManager = instance
    }
}
