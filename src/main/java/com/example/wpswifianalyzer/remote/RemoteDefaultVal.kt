/*
 * Wraps one Int under the JSON key "value", which defaults to 0 when no argument is given.
 */
package com.example.wpswifianalyzer.remote

import com.google.gson.annotations.SerializedName

data class RemoteDefaultVal (@SerializedName("value")
                             val value :Int = 0)
