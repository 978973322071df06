// Stands in for kotlinx-serialization's shrunk descriptor-builder lambdas (their work is not told
// by the callers): each tags the builder's serial name with its own name.
package kotlinx.serialization.descriptors

fun a(builder: ClassSerialDescriptorBuilder): String = "a:" + builder.serialName

fun b(builder: ClassSerialDescriptorBuilder): String = "b:" + builder.serialName
