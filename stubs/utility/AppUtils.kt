// Stands in for the social SDK's utility that reads the app's name.
package utility

import android.content.Context

object AppUtils {
  @JvmStatic
  fun getAppName(context: Context): String =
    context.applicationInfo.loadLabel(context.packageManager).toString()
}
