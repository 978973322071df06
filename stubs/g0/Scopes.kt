// Stands in for Compose foundation layout's scopes (shrunk as g0) that composables run in; only
// passed through here.
package g0

class g0_2

class q0_2

class s_2
