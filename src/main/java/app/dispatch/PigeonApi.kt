/*
 * Base class for pigeon APIs; it holds the registrar that subclasses use.
 */
package app.dispatch

abstract class PigeonApi(val registrar: PigeonRegistrar) {}
