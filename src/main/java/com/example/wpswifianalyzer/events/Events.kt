/*
 * Names the app-wide events that EventManager listeners register for.
 */
package com.example.wpswifianalyzer.events

object Events {
    enum class EventID {
        SCAN_RESULT_CHANGED,
        USER_QUIT
    }
}
