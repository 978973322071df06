// Stands in for the social SDK's suggested-events click listener: the activity its button is on.
package suggestedevents

class ButtonClickTracker(@JvmField val activityName: String)
