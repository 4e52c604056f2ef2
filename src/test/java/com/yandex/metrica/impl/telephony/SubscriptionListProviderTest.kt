/*
 * Robolectric test that expects SubscriptionListProvider.getActiveSubscriptions to turn a shadowed
 * active subscription into a SimSubscription, then to return an empty list once phone-state
 * permission is revoked.
 */
package com.yandex.metrica.impl.telephony

import android.telephony.SubscriptionManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder

@RunWith(RobolectricTestRunner::class)
class SubscriptionListProviderTest {

    @Test
    fun listsActiveSubscriptions() {
        val context = RuntimeEnvironment.getApplication()
        val manager = shadowOf(context.getSystemService(SubscriptionManager::class.java))
        manager.setActiveSubscriptionInfos(
            newBuilder().setMcc("250").setDataRoaming(1).setCarrierName("MTS").buildSubscriptionInfo()
        )
        // MNC is never set on the builder, so null is expected; data roaming flag 1 is expected as
        // true.
        val expected = listOf(SimSubscription(250, null, true, "MTS"))
        assertEquals(expected, SubscriptionListProvider.getActiveSubscriptions(context))
        // Revoking permission here reuses the same shadow and subscription.
        manager.setReadPhoneStatePermission(false)
        assertEquals(listOf<SimSubscription>(), SubscriptionListProvider.getActiveSubscriptions(context))
    }
}
