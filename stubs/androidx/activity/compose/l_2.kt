// Stands in for activity-compose's predictive back handler callback.
package androidx.activity.compose

class l_2
