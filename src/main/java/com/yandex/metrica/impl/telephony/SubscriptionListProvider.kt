/*
 * Reads the active SIM subscriptions from SubscriptionManager and turns each into a
 * SimSubscription holding MCC, MNC, a roaming flag and the carrier name. ServiceHelper fetches the
 * system service and runs the given lambda on it, and the result is mapped entry by entry.
 */
package com.yandex.metrica.impl.telephony

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import com.yandex.metrica.DoNotInline

@TargetApi(Build.VERSION_CODES.M)
@DoNotInline
object SubscriptionListProvider {

    @JvmStatic
    fun getActiveSubscriptions(context: Context): List<SimSubscription> {
        // The result is nullable, so it is typed explicitly before mapping.
        val activeSubscriptionInfoList: List<SubscriptionInfo>? = ServiceHelper.getService(
            { service: SubscriptionManager -> service.activeSubscriptionInfoList },
            context,
            Context.TELEPHONY_SUBSCRIPTION_SERVICE,
            "getting active subcription info list",
            "SubscriptionManager"
        )
        // A null list gives an empty list, so callers never see null.
        return activeSubscriptionInfoList?.map {
            // Roaming is true only when dataRoaming equals 1, and any other value counts as not
            // roaming; a null carrier name stays null.
            SimSubscription(
                // Before API 29 only the deprecated int getters are available
                if (ServiceHelper.isApiLevelAtLeast(Build.VERSION_CODES.Q)) {
                    SubscriptionInfoCompat.getMcc(it)
                } else {
                    @Suppress("DEPRECATION")
                    it.mcc
                },
                if (ServiceHelper.isApiLevelAtLeast(Build.VERSION_CODES.Q)) {
                    SubscriptionInfoCompat.getMnc(it)
                } else {
                    @Suppress("DEPRECATION")
                    it.mnc
                },
                it.dataRoaming == 1,
                it.carrierName?.toString()
            )
        } ?: emptyList()
    }
}
