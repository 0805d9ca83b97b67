/*
 * Carries a server address and a ping value stored as a long, and serializes them with a nested
 * generated serializer. Indexes 0 and 1 are shared by write$Self, deserialize, childSerializers
 * and the descriptor built in the static block. Decoding collects both values and a presence mask,
 * and the mask-checking constructor turns them into an instance or a missing-field error. The
 * two-argument constructor builds instances directly.
 */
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
 * A server's measured ping. Two required elements, stored under the keys tnef (address, index 0)
 * and w14hm3 (ping, index 1).
 */
@SerializableWith
public final class ServerPing
{
  private final String address;
  private final long ping;
  public static final ServerPing.Companion Companion = new ServerPing.Companion(null);
  public static final int $stable = 0;

  /**
   * Always writes both elements, address as a string at index 0 and ping as a long at index 1.
   * serialize wraps this call in beginStructure and endStructure.
   */
  public static final void write$Self(ServerPing self, CompositeEncoder output, SerialDescriptor serialDesc)
  {
    output.encodeStringElement(serialDesc, 0, self.address);
    output.encodeLongElement(serialDesc, 1, self.ping);
  }

  public final String getAddress()
  {
    return this.address;
  }

  public final long getPing()
  {
    return this.ping;
  }

  /**
   * Used by the deserializer. Bit 0 of seen stands for address and bit 1 for ping, so 3 means both
   * were read. For example, seen = 1 means ping was absent and is reported.
   */
  public ServerPing(int seen, String address, long ping, SerializationConstructorMarker marker)
  {
    // both fields are required
    if (3 != (seen & 3))
    {
      PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
    }
    this.address = address;
    this.ping = ping;
  }

  /**
   * Performs no presence check; both values are stored as given.
   */
  public ServerPing(String address, long ping)
  {
    this.address = address;
    this.ping = ping;
  }

  public static final class Companion
  {
    public Companion()
    {
    }

    public final KSerializer<ServerPing> serializer()
    {
      return ServerPing.$serializer.INSTANCE;
    }

    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }

  public static final class $serializer implements GeneratedSerializer<ServerPing>
  {
    public static final ServerPing.$serializer INSTANCE;
    public static final SerialDescriptor descriptor;
    public static final int $stable;

    @Override
    public ServerPing deserialize(Decoder decoder)
    {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      String address;
      long ping;
      // bit mask of the elements that were read
      int seen;
      // Sequential decoding reads both elements in order and marks both present with 3.
      if (input.decodeSequentially())
      {
        address = input.decodeStringElement(descriptor, 0);
        ping = input.decodeLongElement(descriptor, 1);
        seen = 3;
      }
      else
      {
        address = null;
        // The defaults null and 0 remain only if an element is never seen, and in that case the
        // constructor throws before they are used.
        ping = 0L;
        seen = 0;
        boolean reading = true;
        while (reading)
        {
          int index = input.decodeElementIndex(descriptor);
          // -1 marks the end of the structure. A repeated index overwrites the earlier value, and
          // an index other than 0 or 1 aborts decoding.
          if (index == -1)
          {
            reading = false;
          }
          else if (index == 0)
          {
            address = input.decodeStringElement(descriptor, 0);
            seen |= 1;
          }
          else if (index == 1)
          {
            ping = input.decodeLongElement(descriptor, 1);
            seen |= 2;
          }
          else
          {
            throw new UnknownFieldException(index);
          }
        }
      }
      // Closes the structure before building the result; the constructor then checks the mask.
      input.endStructure(descriptor);
      return new ServerPing(seen, address, ping, null);
    }

    @Override
    public void serialize(Encoder encoder, ServerPing value)
    {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      ServerPing.write$Self(value, output, descriptor);
      output.endStructure(descriptor);
    }

    @Override
    public KSerializer<?>[] childSerializers()
    {
      // Order matches the descriptor: a string serializer for address, then a long serializer for
      // ping.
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

    /**
     * Builds the singleton and then its descriptor, which references it. Both elements are marked
     * non-optional, matching the constructor's required mask of 3.
     */
    static
    {
      $serializer instance = new $serializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.ralbedex.vpn.hotspot.unlimited.models.ServerPing", instance, 2);
      descriptorBuilder.addElement("tnef", false);
      descriptorBuilder.addElement("w14hm3", false);
      descriptor = descriptorBuilder;
      $stable = 8;
    }
  }
}
