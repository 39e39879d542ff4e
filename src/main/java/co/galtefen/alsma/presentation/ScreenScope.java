/*
 * Runtime-retained javax.inject scope annotation for bindings scoped to a screen.
 */
package co.galtefen.alsma.presentation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ScreenScope {

}
