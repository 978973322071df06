// Stands in for the install-referrer library's details: the bundle (a) of the referrer's fields.
package com.android.installreferrer.api

import android.os.Bundle

class ReferrerDetails(@JvmField val a: Bundle)
