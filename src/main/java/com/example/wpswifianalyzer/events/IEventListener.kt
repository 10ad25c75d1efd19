/*
 * Called by EventManager.sendEvent with the id being delivered.
 */
package com.example.wpswifianalyzer.events

interface IEventListener {
    fun handleEvent(eventID: Events.EventID?)
}
