// Stands in for activity-compose's back handler callback.
package androidx.activity.compose

class k_2
