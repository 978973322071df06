package util

object Builders {
    /** A channel name with its suffix appended. */
    @JvmStatic
    fun join(base: String, suffix: String): String = StringBuilder(base).append(suffix).toString()
}
