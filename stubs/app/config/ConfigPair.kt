// Stands in for the camera stack's pair of stream configurations kept for one output config.
package app.config

data class ConfigPair(val primary: Any?, val secondary: Any?)
