// Stands in for Room's migration between two schema versions.
package migrations

open class SchemaMigration(@JvmField val startVersion: Int, @JvmField val endVersion: Int)
