/*
 * Orders objects in one of two ways, chosen once at construction. Kind 0 casts both arguments to
 * MessageType and hands them to MessagesHolder.compareByIdDescending. Every other kind treats both
 * arguments as byte arrays. Passing the wrong object type for the kind throws ClassCastException.
 */
package com.norvirel.crewMobile.dataModel;

import java.util.Comparator;

/**
 * Comparator whose behaviour is selected by a kind: 0 compares messages,
 * any other kind compares byte arrays by length and then byte by byte.
 */
public final class MixedComparator implements Comparator
{
    public final int comparatorKind;

    public MixedComparator(int comparatorKind) {
        this.comparatorKind = comparatorKind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.comparatorKind) {
            case 0:
                return MessagesHolder.compareByIdDescending((MessageType) first, (MessageType) second);
            default:
                byte[] firstBytes = (byte[]) first;
                byte[] secondBytes = (byte[]) second;
                int firstLength = firstBytes.length;
                int secondLength = secondBytes.length;
                // Shorter arrays sort first whatever their content: a length-2 array against a
                // length-3 one returns 2 - 3 = -1.
                if (firstLength != secondLength) {
                    return firstLength - secondLength;
                }
                for (int i = 0; i < firstBytes.length; i++) {
                    byte firstByte = firstBytes[i];
                    byte secondByte = secondBytes[i];
                    if (firstByte != secondByte) {
                        // Bytes are signed, so {5} against {-3} returns 8 and a byte of -1 sorts
                        // below 0. The difference stays within -255..255, so it cannot overflow.
                        return firstByte - secondByte;
                    }
                }
                return 0;
        }
    }
}
