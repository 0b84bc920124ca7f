/*
 * Declares the encode side of one structure. It writes a serializable element by descriptor and
 * index through a given serializer, reports whether default values should be written for a
 * descriptor, and closes the structure with endStructure.
 */
package serial.codec;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface StructureEncoder {
    public abstract void endStructure(SerialDescriptor descriptor);

    public abstract boolean shouldEncodeElementDefault(SerialDescriptor descriptor);

    public abstract void encodeSerializableElement(SerialDescriptor descriptor, int index,
                                                   KSerializer serializer,
                                                   Object value);
}
