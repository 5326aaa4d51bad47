package com.norvirel.crewMobile.dataModel;

import java.util.Comparator;

/**
 * Comparator whose behaviour is selected by a kind: 0 compares messages,
 * any other kind compares byte arrays by length and then byte by byte.
 */
public final class MixedComparator implements Comparator
{
    public final int comparatorKind;

    public MixedComparator(int i) {
        this.comparatorKind = i;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.comparatorKind) {
            case 0:
                return MessagesHolder.compareByIdDescending((MessageType) first, (MessageType) second);
            default:
                byte[] firstBytes = (byte[]) first;
                byte[] secondBytes = (byte[]) second;
                int length = firstBytes.length;
                int length2 = secondBytes.length;
                if (length != length2) {
                    return length - length2;
                }
                for (int i = 0; i < firstBytes.length; i++) {
                    byte b = firstBytes[i];
                    byte b2 = secondBytes[i];
                    if (b != b2) {
                        return b - b2;
                    }
                }
                return 0;
        }
    }
}
