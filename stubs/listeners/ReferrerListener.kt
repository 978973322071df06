// Stands in for the install-referrer state listener handed over with the client.
package listeners

interface ReferrerListener
