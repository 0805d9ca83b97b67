/*
 * Holds seven subscription product identifiers as strings and converts them to and from
 * kotlinx.serialization formats through the nested $serializer. The static block builds one
 * descriptor whose element indexes 0 to 6 map to snake_case keys. writeSelf, deserialize,
 * childSerializers and the bit positions in the constructor's seen mask all rely on that same
 * order. Decoding fills local variables and tracks which elements arrived, and only the
 * mask-checking constructor builds an instance. Companion.serializer returns the single
 * $serializer instance.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SerializableWith;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

@SerializableWith
public final class Products
{
  /**
   * Element 0, key sub_offer_with_trial_month; the other six fields follow at indexes 1 to 6 in
   * declaration order.
   */
  public final String subOfferWithTrialMonth;
  public final String subUsualWithTrialMonth;
  public final String subUsualWithTrialWeek;
  public final String subUsualWithTrialYear;
  public final String subWithDiscountMonth;
  public final String subWithDiscountWeek;
  public final String subWithDiscountYear;
  /**
   * Created eagerly through the marker constructor, and exposes serializer() for callers that need
   * a KSerializer.
   */
  public static final com.ralbedex.vpn.hotspot.unlimited.models.Products.Companion Companion = new com.ralbedex.vpn.hotspot.unlimited.models.Products.Companion(null);

  /**
   * Writes every element in index order 0 to 6, so no field is ever left out of the output. The
   * caller opens and closes the structure around this call, as serialize does.
   */
  public static final void writeSelf(com.ralbedex.vpn.hotspot.unlimited.models.Products self, CompositeEncoder output, SerialDescriptor serialDesc)
  {
    output.encodeStringElement(serialDesc, 0, self.subOfferWithTrialMonth);
    output.encodeStringElement(serialDesc, 1, self.subUsualWithTrialMonth);
    output.encodeStringElement(serialDesc, 2, self.subUsualWithTrialWeek);
    output.encodeStringElement(serialDesc, 3, self.subUsualWithTrialYear);
    output.encodeStringElement(serialDesc, 4, self.subWithDiscountMonth);
    output.encodeStringElement(serialDesc, 5, self.subWithDiscountWeek);
    output.encodeStringElement(serialDesc, 6, self.subWithDiscountYear);
  }

  public final String getSubOfferWithTrialMonth()
  {
    return this.subOfferWithTrialMonth;
  }

  public final String getSubUsualWithTrialMonth()
  {
    return this.subUsualWithTrialMonth;
  }

  public final String getSubUsualWithTrialWeek()
  {
    return this.subUsualWithTrialWeek;
  }

  public final String getSubUsualWithTrialYear()
  {
    return this.subUsualWithTrialYear;
  }

  public final String getSubWithDiscountMonth()
  {
    return this.subWithDiscountMonth;
  }

  public final String getSubWithDiscountWeek()
  {
    return this.subWithDiscountWeek;
  }

  public final String getSubWithDiscountYear()
  {
    return this.subWithDiscountYear;
  }

  /**
   * Used by deserialize: bit i of seen is set when element i was read. With every element present
   * seen is 127. If sub_usual_with_trial_year (index 3, bit 8) is missing, seen is 119, and 119 &
   * 0x7f is 119, so throwMissingFieldException reports the gap using the descriptor. The marker
   * only separates this signature from other constructors.
   */
  public Products(int seen, String subOfferWithTrialMonth, String subUsualWithTrialMonth, String subUsualWithTrialWeek, String subUsualWithTrialYear, String subWithDiscountMonth, String subWithDiscountWeek, String subWithDiscountYear, SerializationConstructorMarker marker)
  {
    // all seven fields are required
    if (127 != (seen & 0x7f))
    {
      PluginExceptionsKt.throwMissingFieldException(seen, 127, $serializer.INSTANCE.getDescriptor());
    }
    this.subOfferWithTrialMonth = subOfferWithTrialMonth;
    this.subUsualWithTrialMonth = subUsualWithTrialMonth;
    this.subUsualWithTrialWeek = subUsualWithTrialWeek;
    this.subUsualWithTrialYear = subUsualWithTrialYear;
    this.subWithDiscountMonth = subWithDiscountMonth;
    this.subWithDiscountWeek = subWithDiscountWeek;
    this.subWithDiscountYear = subWithDiscountYear;
  }

  /**
   * Compares the seven fields in index order with Intrinsics.areEqual, which treats two nulls as
   * equal, and returns false at the first mismatch.
   */
  @Override
  public boolean equals(Object other)
  {
    if (this == other)
    {
      return true;
    }
    if (!(other instanceof Products))
    {
      return false;
    }
    Products products = (Products)other;
    if (!Intrinsics.areEqual(subOfferWithTrialMonth, products.subOfferWithTrialMonth))
    {
      return false;
    }
    if (!Intrinsics.areEqual(subUsualWithTrialMonth, products.subUsualWithTrialMonth))
    {
      return false;
    }
    if (!Intrinsics.areEqual(subUsualWithTrialWeek, products.subUsualWithTrialWeek))
    {
      return false;
    }
    if (!Intrinsics.areEqual(subUsualWithTrialYear, products.subUsualWithTrialYear))
    {
      return false;
    }
    if (!Intrinsics.areEqual(subWithDiscountMonth, products.subWithDiscountMonth))
    {
      return false;
    }
    if (!Intrinsics.areEqual(subWithDiscountWeek, products.subWithDiscountWeek))
    {
      return false;
    }
    if (!Intrinsics.areEqual(subWithDiscountYear, products.subWithDiscountYear))
    {
      return false;
    }
    return true;
  }

  /**
   * Uses a 31-multiplier fold: starting from element 0's hash, each step multiplies the running
   * value by 31 and adds the next field's hash, so the order of fields changes the result.
   * Overflow simply wraps.
   */
  @Override
  public int hashCode()
  {
    return (((((subOfferWithTrialMonth.hashCode() * 31 + subUsualWithTrialMonth.hashCode()) * 31 + subUsualWithTrialWeek.hashCode()) * 31 + subUsualWithTrialYear.hashCode()) * 31 + subWithDiscountMonth.hashCode())
        * 31 + subWithDiscountWeek.hashCode()) * 31 + subWithDiscountYear.hashCode();
  }

  @Override
  public String toString()
  {
    // Lists the fields under their Java names, not under the serial keys.
    return "Products(subOfferWithTrialMonth=" + subOfferWithTrialMonth + ", subUsualWithTrialMonth=" + subUsualWithTrialMonth + ", subUsualWithTrialWeek="
        + subUsualWithTrialWeek + ", subUsualWithTrialYear=" + subUsualWithTrialYear + ", subWithDiscountMonth=" + subWithDiscountMonth + ", subWithDiscountWeek=" + subWithDiscountWeek
        + ", subWithDiscountYear=" + subWithDiscountYear + ")";
  }

  public static final class Companion
  {
    public Companion()
    {
    }

    /**
     * Returns the shared singleton; no new serializer is created per call.
     */
    public final KSerializer<com.ralbedex.vpn.hotspot.unlimited.models.Products> serializer()
    {
      return com.ralbedex.vpn.hotspot.unlimited.models.Products.$serializer.INSTANCE;
    }

    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }

  /**
   * One instance is built in the static block, and every call shares its descriptor.
   */
  public static final class $serializer implements GeneratedSerializer<com.ralbedex.vpn.hotspot.unlimited.models.Products>
  {
    public static final com.ralbedex.vpn.hotspot.unlimited.models.Products.$serializer INSTANCE;
    public static final SerialDescriptor descriptor;
    public static final int $stable;

    @Override
    public com.ralbedex.vpn.hotspot.unlimited.models.Products deserialize(Decoder decoder)
    {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      String offerTrialMonth;
      String discountYear;
      String discountWeek;
      String usualTrialYear;
      String discountMonth;
      String usualTrialWeek;
      String usualTrialMonth;
      // bit mask of the elements that were read
      int seen;
      // When the decoder reports sequential decoding, elements arrive in index order with none
      // missing. All seven are then read directly, and seen is set to 127 without per-element
      // bits.
      if (input.decodeSequentially())
      {
        offerTrialMonth = input.decodeStringElement(descriptor, 0);
        usualTrialMonth = input.decodeStringElement(descriptor, 1);
        usualTrialWeek = input.decodeStringElement(descriptor, 2);
        usualTrialYear = input.decodeStringElement(descriptor, 3);
        discountMonth = input.decodeStringElement(descriptor, 4);
        discountWeek = input.decodeStringElement(descriptor, 5);
        discountYear = input.decodeStringElement(descriptor, 6);
        seen = 127;
      }
      else
      {
        // Locals start as null, so any element the input never supplies stays null until the
        // constructor's mask check rejects it.
        offerTrialMonth = null;
        discountYear = null;
        discountWeek = null;
        usualTrialYear = null;
        discountMonth = null;
        usualTrialWeek = null;
        usualTrialMonth = null;
        seen = 0;
        boolean reading = true;
        while (reading)
        {
          // decodeElementIndex returns the next element's index, or -1 when the structure is done.
          // A key given twice is read twice; the later value wins and its bit is simply set again.
          int index = input.decodeElementIndex(descriptor);
          switch (index)
          {
            case -1:
              reading = false;
              continue;
            case 0:
              offerTrialMonth = input.decodeStringElement(descriptor, 0);
              seen |= 1;
              continue;
            case 1:
              usualTrialMonth = input.decodeStringElement(descriptor, 1);
              seen |= 2;
              continue;
            case 2:
              usualTrialWeek = input.decodeStringElement(descriptor, 2);
              seen |= 4;
              continue;
            case 3:
              usualTrialYear = input.decodeStringElement(descriptor, 3);
              seen |= 8;
              continue;
            case 4:
              discountMonth = input.decodeStringElement(descriptor, 4);
              seen |= 0x10;
              continue;
            case 5:
              discountWeek = input.decodeStringElement(descriptor, 5);
              seen |= 0x20;
              continue;
            case 6:
              discountYear = input.decodeStringElement(descriptor, 6);
              seen |= 0x40;
              continue;
            // Any index outside 0 to 6 fails the whole decode.
            default:
              throw new UnknownFieldException(index);
          }
        }
      }
      // Closes the structure before the instance is built, so a missing-field exception comes only
      // after the input has been fully consumed.
      input.endStructure(descriptor);
      return new com.ralbedex.vpn.hotspot.unlimited.models.Products(seen, offerTrialMonth, usualTrialMonth, usualTrialWeek, usualTrialYear, discountMonth, discountWeek, discountYear, null);
    }

    @Override
    public void serialize(Encoder encoder, com.ralbedex.vpn.hotspot.unlimited.models.Products value)
    {
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      com.ralbedex.vpn.hotspot.unlimited.models.Products.writeSelf(value, output, descriptor);
      output.endStructure(descriptor);
    }

    /**
     * Returns one string serializer per element, at positions matching the descriptor indexes; a
     * fresh array is built on every call.
     */
    @Override
    public KSerializer<?>[] childSerializers()
    {
      KSerializer[] serializers = new KSerializer[7];
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      serializers[0] = stringSerializer;
      serializers[1] = stringSerializer;
      serializers[2] = stringSerializer;
      serializers[3] = stringSerializer;
      serializers[4] = stringSerializer;
      serializers[5] = stringSerializer;
      serializers[6] = stringSerializer;
      return serializers;
    }

    @Override
    public SerialDescriptor getDescriptor()
    {
      return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers()
    {
      // Products has no type parameters, so the library default is used.
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    private $serializer()
    {
    }

    /**
     * Creates the singleton first, because the descriptor is built with it as its owning
     * serializer. Seven elements are added in index order with isOptional false; reordering these
     * calls would map keys to the wrong fields.
     */
    static
    {
      $serializer instance = new $serializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.ralbedex.vpn.hotspot.unlimited.models.Products", instance, 7);
      descriptorBuilder.addElement("sub_offer_with_trial_month", false);
      descriptorBuilder.addElement("sub_usual_with_trial_month", false);
      descriptorBuilder.addElement("sub_usual_with_trial_week", false);
      descriptorBuilder.addElement("sub_usual_with_trial_year", false);
      descriptorBuilder.addElement("sub_with_discount_month", false);
      descriptorBuilder.addElement("sub_with_discount_week", false);
      descriptorBuilder.addElement("sub_with_discount_year", false);
      descriptor = descriptorBuilder;
      $stable = 8;
    }
  }
}
