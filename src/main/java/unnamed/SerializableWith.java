/*
 * Annotation kept at runtime for types; with names a KSerializer class and defaults to KSerializer
 * itself when left out.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlinx.serialization.KSerializer;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SerializableWith {
    Class<? extends KSerializer> with() default KSerializer.class;
}
