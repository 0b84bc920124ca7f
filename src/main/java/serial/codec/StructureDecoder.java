/*
 * Declares per-element reads for one structure: typed reads for primitives and strings, an inline
 * decoder, serializable reads that take a KSerializer and a previous value, an index query, and
 * endStructure. Each element read takes the structure's descriptor together with the element's
 * index.
 */
package serial.codec;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.modules.SerializersModule;

/**
 * Reads the elements of one structure, addressing each element by descriptor and index.
 */
public interface StructureDecoder {
    public abstract SerializersModule getSerializersModule();

    public abstract void endStructure(SerialDescriptor descriptor);

    public abstract boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

    public abstract byte decodeByteElement(SerialDescriptor descriptor, int index);

    public abstract short decodeShortElement(SerialDescriptor descriptor, int index);

    public abstract int decodeIntElement(SerialDescriptor descriptor, int index);

    public abstract long decodeLongElement(SerialDescriptor descriptor, int index);

    public abstract float decodeFloatElement(SerialDescriptor descriptor, int index);

    public abstract double decodeDoubleElement(SerialDescriptor descriptor, int index);

    public abstract char decodeCharElement(SerialDescriptor descriptor, int index);

    public abstract String decodeStringElement(SerialDescriptor descriptor, int index);

    public abstract Decoder decodeInlineElement(SerialDescriptor descriptor, int index);

    /**
     * Takes only the descriptor and returns an int index. How the index is chosen is up to each
     * implementation.
     */
    public abstract int decodeElementIndex(SerialDescriptor descriptor);

    public abstract Object decodeSerializableElement(SerialDescriptor descriptor, int index,
                                                     KSerializer deserializer,
                                                     Object previousValue);

    /**
     * Has the same parameters as decodeSerializableElement.
     */
    public abstract Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index,
                                                             KSerializer deserializer,
                                                             Object previousValue);
}
