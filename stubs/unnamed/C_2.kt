// Stands in for the payments SDK's generic-screen content model (shrunk, package unnamed); only passed through here.
package unnamed

class C_2
