/*
 * Maps a SOAP AbsenceCause2 to the app's AbsenceCause by copying its cause id and name unchanged.
 */
package com.norvirel.crewMobile.dataModel.translator;

import com.norvirel.crewMobile.dataModel.AbsenceCause;

import app.soap.model.AbsenceCause2;

public class AbsenceCauseTranslator implements Translator<AbsenceCause2, AbsenceCause> {

    @Override
    public AbsenceCause translate(AbsenceCause2 absenceCause) {
        // A null argument throws NullPointerException on the field access.
        return new AbsenceCause(absenceCause.causeId, absenceCause.name);
    }
}
