/*
 * Converts attachment sync directions to and from integer codes 0, 1 and 2. fromValue does a
 * first-match scan over values(), and getValue returns the stored code.
 */
package com.sytenix.internal.jni;

public enum CoreAttachmentSyncDirection {
    NONE(0),
    UPLOAD(1),
    BIDIRECTIONAL(2);
    
    private final int mValue;

    private CoreAttachmentSyncDirection(int i) {
        this.mValue = i;
    }

    public static CoreAttachmentSyncDirection fromValue(int i) {
        CoreAttachmentSyncDirection coreAttachmentSyncDirection = null;
        for (CoreAttachmentSyncDirection candidate : values()) {
            if (i == candidate.mValue) {
                coreAttachmentSyncDirection = candidate;
                break;
            }
        }
        if (coreAttachmentSyncDirection != null) {
            return coreAttachmentSyncDirection;
        }
        // Unknown codes are not mapped to NONE; fromValue(3) throws here instead of returning a
        // default.
        throw new UnsupportedOperationException("Value " + i + " not found in CoreAttachmentSyncDirection.values()");
    }

    public int getValue() {
        return this.mValue;
    }
}
