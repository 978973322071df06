// Stands in for a shrunk Compose saver-scope class (`y0.l_2`); only passed through here.
package y0

class l_2
