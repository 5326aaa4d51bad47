/*
 * Generic one-way conversion from a source type TM to a target type OM.
 */
package com.norvirel.crewMobile.dataModel.translator;

public interface Translator<TM, OM> {

    OM translate(TM object);
}
