// Stands in for a shrunk Flutter engine interface that a_2 implements with no member of its own.
package io.flutter.view

interface y_2
