// Stands in for the error reporter's activity frames tracker: `b` runs the frame task for an
// activity and notes the activity.
package com.stripe.stripeterminal.io.sentry.android.core

class ActivityFramesTracker {
    val tracked = ArrayList<String>()

    companion object {
        @JvmStatic
        fun b(tracker: ActivityFramesTracker, task: Runnable, activityName: String) {
            task.run()
            synchronized(tracker.tracked) { tracker.tracked.add(activityName) }
        }
    }
}
