/*
 * Pairs a subject with a kind so one Comparable can compare absence causes or overtime accounts,
 * types and reasons, by delegating to static helpers in AbsenceActivity and OvertimeActivity.
 */
package com.norvirel.crewMobile.absence.activity;

import com.norvirel.crewMobile.dataModel.AbsenceCause;
import com.norvirel.crewMobile.dataModel.Account;
import com.norvirel.crewMobile.dataModel.OvertimeReason;
import com.norvirel.crewMobile.dataModel.OvertimeType;
import com.norvirel.crewMobile.overtime.OvertimeActivity;

public final class AbsenceComparator
implements Comparable {
    public final int kind;
    public final Object subject;

    public AbsenceComparator(int kind, Object subject) {
        this.kind = kind;
        this.subject = subject;
    }

    @Override
    public final int compareTo(Object object) {
        // The held subject is the left operand in every branch and the argument the right. Kind 0
        // compares an AbsenceActivity against a cause, 1 to 3 compare two overtime objects of one
        // type, and any other kind matches a barcode String against an Account.
        switch (this.kind) {
            case 1: {
                return OvertimeActivity.compareAccountIds((Account)this.subject, (Account)object);
            }
            case 2: {
                return OvertimeActivity.compareTypeIds((OvertimeType)this.subject, (OvertimeType)object);
            }
            case 3: {
                return OvertimeActivity.compareReasonIds((OvertimeReason)this.subject, (OvertimeReason)object);
            }
            default: {
                return OvertimeActivity.matchAccountBarcode((String)this.subject, (Account)object);
            }
            case 0: 
        }
        return AbsenceActivity.compareAbsenceCause((AbsenceActivity)this.subject, (AbsenceCause)object);
    }
}
