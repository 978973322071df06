// Stands in for the payments SDK's address element configuration builder; only passed through here.
package builders

class AddressElementBuilder
