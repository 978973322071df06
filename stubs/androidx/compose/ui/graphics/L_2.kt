// Stands in for a Compose generic outline holding its path f.
package androidx.compose.ui.graphics

class L_2(val f: j_2)
