// Stands in for Compose's saveable-state registry and saveable-state holder (types only here).
package app.saving

interface StateRegistry

interface StateHolder
