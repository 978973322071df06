// Stands in for a shrunk Material listener interface that a_2 implements with no member of its own.
package com.google.android.material.button

interface c_2
