// Stands in for the social SDK's shrunk login request: the outcome its handler settled on.
package com.facebook.login

class p_2 {
    @JvmField
    var outcome: Any? = null
}
