/*
 * Fetches the subscription and stores its plan; on failure the stored plan is kept.
 */
package app.player

import com.albevel.android.ApiClient
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.refreshSubscription() {
    runCatching { ApiClient.fetchSubscription() }.onSuccess { subscription ->
        AppStorage.saveSubscriptionPlan(subscription.plan)
    }
}
