// Stands in for the social SDK's server hosts: the authority its dialogs open on.
package sdkinternal

object ServerHosts {
    private const val DIALOG_AUTHORITY = "m.example.com"

    @JvmStatic
    fun getDialogAuthority(): String = DIALOG_AUTHORITY
}
