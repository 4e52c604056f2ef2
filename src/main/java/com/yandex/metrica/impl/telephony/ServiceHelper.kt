/*
 * Wraps Android telephony lookups: SubscriptionInfoCompat turns a subscription's MCC and MNC
 * strings into nullable integers, and ServiceHelper fetches a system service, hands it to a
 * caller's block, and logs and swallows any Throwable.
 */
package com.yandex.metrica.impl.telephony

import android.content.Context
import android.os.Build
import android.telephony.SubscriptionInfo
import android.util.Log

data class SimSubscription(val mcc: Int?, val mnc: Int?, val isDataRoaming: Boolean, val carrierName: String?)

object SubscriptionInfoCompat {
    /**
     * A missing or non-numeric code gives null rather than throwing, e.g. "250" gives 250.
     */
    fun getMcc(info: SubscriptionInfo) = info.mccString?.toIntOrNull()

    fun getMnc(info: SubscriptionInfo) = info.mncString?.toIntOrNull()
}

object ServiceHelper {
    fun <T, R> getService(block: (T) -> R, context: Context, name: String, whileDoing: String, tag: String): R? = try {
        (context.getSystemService(name) as T?)?.let(block)
    } catch (e: Throwable) {
        // Callers get null both for an absent service and for a failure.
        Log.w(tag, "Exception while $whileDoing", e)
        null
    }

    fun isApiLevelAtLeast(level: Int) = Build.VERSION.SDK_INT >= level
}
