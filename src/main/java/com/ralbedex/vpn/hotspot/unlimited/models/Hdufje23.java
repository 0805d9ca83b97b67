package com.ralbedex.vpn.hotspot.unlimited.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.SerializableWith;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * Two required elements: tnef at index 0 and w14hm3 at index 1.
 */
@SerializableWith
public final class Hdufje23
{
  private final String tnef;
  private final long w14hm3;
  public static final com.ralbedex.vpn.hotspot.unlimited.models.Hdufje23.Companion Companion = new com.ralbedex.vpn.hotspot.unlimited.models.Hdufje23.Companion(null);
  public static final int $stable = 0;

  public static final void write$Self(com.ralbedex.vpn.hotspot.unlimited.models.Hdufje23 self, CompositeEncoder output, SerialDescriptor serialDesc)
  {
    // Element indices must match the order in which the static block adds them to the descriptor.
    output.encodeStringElement(serialDesc, 0, self.tnef);
    output.encodeLongElement(serialDesc, 1, self.w14hm3);
  }

  public final String getTnef()
  {
    return this.tnef;
  }

  public final long getW14hm3()
  {
    return this.w14hm3;
  }

  /**
   * Used by the deserializer. Bit 0 of seen stands for tnef and bit 1 for w14hm3, so 3 means both
   * were read. For example, seen = 1 means w14hm3 was absent and is reported.
   */
  public Hdufje23(int seen, String tnef, long w14hm3, SerializationConstructorMarker marker)
  {
    // both fields are required
    if (3 != (seen & 3))
    {
      PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
    }
    this.tnef = tnef;
    this.w14hm3 = w14hm3;
  }

  public Hdufje23(String tnef, long w14hm3)
  {
    this.tnef = tnef;
    this.w14hm3 = w14hm3;
  }

  public static final class Companion
  {
    public Companion()
    {
    }

    public final KSerializer<com.ralbedex.vpn.hotspot.unlimited.models.Hdufje23> serializer()
    {
      return com.ralbedex.vpn.hotspot.unlimited.models.Hdufje23.$serializer.INSTANCE;
    }

    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }

  public static final class $serializer implements GeneratedSerializer<com.ralbedex.vpn.hotspot.unlimited.models.Hdufje23>
  {
    public static final com.ralbedex.vpn.hotspot.unlimited.models.Hdufje23.$serializer INSTANCE;
    public static final SerialDescriptor descriptor;
    public static final int $stable;

    @Override
    public com.ralbedex.vpn.hotspot.unlimited.models.Hdufje23 deserialize(Decoder decoder)
    {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      String tnef;
      long w14hm3;
      // bit mask of the elements that were read
      int seen;
      // In sequential mode the decoder supplies every element in descriptor order, so both are
      // read and the mask is set to 3 directly.
      if (input.decodeSequentially())
      {
        tnef = input.decodeStringElement(descriptor, 0);
        w14hm3 = input.decodeLongElement(descriptor, 1);
        seen = 3;
      }
      else
      {
        // Placeholders for elements that never appear. Their bits stay clear, so the constructor
        // reports them.
        tnef = null;
        w14hm3 = 0L;
        seen = 0;
        boolean reading = true;
        while (reading)
        {
          int index = input.decodeElementIndex(descriptor);
          // -1 means the structure has no more elements.
          if (index == -1)
          {
            reading = false;
          }
          else if (index == 0)
          {
            tnef = input.decodeStringElement(descriptor, 0);
            seen |= 1;
          }
          else if (index == 1)
          {
            w14hm3 = input.decodeLongElement(descriptor, 1);
            seen |= 2;
          }
          else
          {
            // An index outside 0..1 is rejected, not skipped.
            throw new UnknownFieldException(index);
          }
        }
      }
      // This runs only after every element has been consumed, in both branches.
      input.endStructure(descriptor);
      return new com.ralbedex.vpn.hotspot.unlimited.models.Hdufje23(seen, tnef, w14hm3, null);
    }

    @Override
    public void serialize(Encoder encoder, com.ralbedex.vpn.hotspot.unlimited.models.Hdufje23 value)
    {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      com.ralbedex.vpn.hotspot.unlimited.models.Hdufje23.write$Self(value, output, descriptor);
      output.endStructure(descriptor);
    }

    @Override
    public KSerializer<?>[] childSerializers()
    {
      return new KSerializer[] {StringSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor()
    {
      return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers()
    {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    private $serializer()
    {
    }

    static
    {
      $serializer instance = new $serializer();
      INSTANCE = instance;
      // The element count of 2 and the order of addElement below define indices 0 and 1. The false
      // argument marks each element as not optional.
      PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.ralbedex.vpn.hotspot.unlimited.models.Hdufje23", instance, 2);
      descriptorBuilder.addElement("tnef", false);
      descriptorBuilder.addElement("w14hm3", false);
      descriptor = descriptorBuilder;
      $stable = 8;
    }
  }
}
