// Stands in for the profile installer's broadcast receiver: the result code it answers with.
package androidx.profileinstaller

class ProfileInstallReceiver {
    @JvmField
    var resultCode = 0
}
