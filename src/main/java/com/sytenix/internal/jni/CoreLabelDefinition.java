/*
 * Exposes a native label definition through getter and setter pairs, and each of them passes the
 * current mHandle to one native function per property. Enum properties cross as int codes:
 * getValue on the way in and fromValue on the way out. Object properties cross as handles, with
 * null sent as 0 and results wrapped by each type's handle factory. Text goes in as a Java String
 * and comes out as UTF-8 bytes. A wrapper owns a native object when it comes from the two-argument
 * constructor, from fromJSON or from adopting a handle, and toJSON serializes that object back to
 * text.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native LabelDefinition handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreLabelDefinition implements Closeable, CoreJSONSerializable {
    /**
     * Set by the first disposal and never cleared. It guards only nativeDestroy; getters and
     * setters still run after disposal, and they pass handle 0.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Holds the native pointer. A value of 0 means none is owned, which is the state after the
     * no-argument constructor and after disposal.
     */
    protected long mHandle;

    private static native long nativeCreate(long labelExpression, long textSymbol);
    public static native void nativeDestroy(long handle);
    /**
     * Returns a handle for the parsed definition. fromJSON hands it to the adopting factory, so a
     * 0 result comes back as null rather than as an exception.
     */
    private static native long nativeFromJSON(String string);
    private static native long nativeGetAngle(long handle);
    private static native int nativeGetDeconflictionStrategy(long handle);
    private static native long nativeGetExpression(long handle);
    private static native int nativeGetFeatureBoundaryOverlapStrategy(long handle);
    private static native int nativeGetFeatureInteriorOverlapStrategy(long handle);
    private static native int nativeGetLabelOverlapStrategy(long handle);
    private static native int nativeGetLineConnection(long handle);
    private static native int nativeGetLineOrientation(long handle);
    private static native double nativeGetMaxScale(long handle);
    private static native double nativeGetMinScale(long handle);
    private static native int nativeGetMultipartStrategy(long handle);
    /**
     * The text getters return raw bytes, which the Java side decodes as UTF-8. The text setters,
     * by contrast, take a Java String directly.
     */
    private static native byte[] nativeGetName(long handle);
    private static native double nativeGetOffsetDistance(long handle);
    private static native int nativeGetOverrunStrategy(long handle);
    private static native int nativeGetPlacement(long handle);
    private static native double nativeGetPriority(long handle);
    private static native double nativeGetRemoveDuplicatesDistance(long handle);
    private static native int nativeGetRemoveDuplicatesStrategy(long handle);
    private static native double nativeGetRepeatDistance(long handle);
    private static native int nativeGetRepeatStrategy(long handle);
    private static native int nativeGetStackAlignment(long handle);
    private static native int nativeGetStackBreakPosition(long handle);
    private static native double nativeGetStackRowLength(long handle);
    private static native long nativeGetStackSeparators(long handle);
    private static native int nativeGetStackStrategy(long handle);
    private static native int nativeGetTextLayout(long handle);
    private static native int nativeGetTextOrientation(long handle);
    private static native long nativeGetTextSymbol(long handle);
    private static native long nativeGetUnknownJSON(long handle);
    private static native long nativeGetUnsupportedJSON(long handle);
    private static native boolean nativeGetUseCodedValues(long handle);
    private static native byte[] nativeGetWhereClause(long handle);
    private static native void nativeSetAngle(long handle, long value);
    private static native void nativeSetDeconflictionStrategy(long handle, int value);
    private static native void nativeSetExpression(long handle, long value);
    private static native void nativeSetFeatureBoundaryOverlapStrategy(long handle, int value);
    private static native void nativeSetFeatureInteriorOverlapStrategy(long handle, int value);
    private static native void nativeSetLabelOverlapStrategy(long handle, int value);
    private static native void nativeSetLineConnection(long handle, int value);
    private static native void nativeSetLineOrientation(long handle, int value);
    private static native void nativeSetMaxScale(long handle, double value);
    private static native void nativeSetMinScale(long handle, double value);
    private static native void nativeSetMultipartStrategy(long handle, int value);
    private static native void nativeSetName(long handle, String value);
    private static native void nativeSetOffsetDistance(long handle, double value);
    private static native void nativeSetOverrunStrategy(long handle, int value);
    private static native void nativeSetPlacement(long handle, int value);
    private static native void nativeSetPriority(long handle, double value);
    private static native void nativeSetRemoveDuplicatesDistance(long handle, double value);
    private static native void nativeSetRemoveDuplicatesStrategy(long handle, int value);
    private static native void nativeSetRepeatDistance(long handle, double value);
    private static native void nativeSetRepeatStrategy(long handle, int value);
    private static native void nativeSetStackAlignment(long handle, int value);
    private static native void nativeSetStackBreakPosition(long handle, int value);
    private static native void nativeSetStackRowLength(long handle, double value);
    private static native void nativeSetStackStrategy(long handle, int value);
    private static native void nativeSetTextLayout(long handle, int value);
    private static native void nativeSetTextOrientation(long handle, int value);
    private static native void nativeSetTextSymbol(long handle, long value);
    private static native void nativeSetUseCodedValues(long handle, boolean value);
    private static native void nativeSetWhereClause(long handle, String value);
    private static native byte[] nativeToJSON(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLabelDefinition() {
        // Makes no native object: mHandle stays 0 until createCoreLabelDefinitionFromHandle installs one.
    }

    public CoreLabelDefinition(CoreLabelExpression labelExpression, CoreTextSymbol textSymbol) {
        // Null arguments are sent as handle 0, and the handle returned by the native call becomes
        // the one this wrapper owns and later destroys.
        this.mHandle = nativeCreate(labelExpression != null ? labelExpression.getHandle() : 0L, textSymbol != null ? textSymbol.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLabelDefinition createCoreLabelDefinitionFromHandle(long handle) {
        CoreLabelDefinition result = null;
        if (handle != 0) {
            result = new CoreLabelDefinition();
            // The no-argument constructor leaves mHandle at 0, so this branch is not taken here.
            // If it were taken, the object made by the constructor would be destroyed before being
            // replaced.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            // Example: adopting handle 42 gives a wrapper with mHandle 42 and mDisposed false, so
            // a later close or dispose destroys 42 exactly once.
            result.mHandle = handle;
        }
        return result;
    }

    public static CoreLabelDefinition fromJSON(String string) {
        // The string reaches native code unchanged, null included. Whatever handle comes back goes
        // through adoption, so a 0 result gives null.
        return CoreLabelDefinition.createCoreLabelDefinitionFromHandle(nativeFromJSON(string));
    }

    public CoreLabelAngle getAngle() {
        // The angle comes back as a handle and is wrapped by CoreLabelAngle's own factory.
        return CoreLabelAngle.createCoreLabelAngleFromHandle(nativeGetAngle(getHandle()));
    }

    public void setAngle(CoreLabelAngle value) {
        // Object setters send null as handle 0. The effect of that 0 is left to the native side.
        nativeSetAngle(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CoreLabelDeconflictionStrategy getDeconflictionStrategy() {
        return CoreLabelDeconflictionStrategy.fromValue(nativeGetDeconflictionStrategy(getHandle()));
    }

    public void setDeconflictionStrategy(CoreLabelDeconflictionStrategy value) {
        // Enum setters call getValue on the argument, so passing null throws NullPointerException
        // before the native call. This holds for every enum setter in the class.
        nativeSetDeconflictionStrategy(getHandle(), value.getValue());
    }

    public CoreLabelExpression getExpression() {
        // Unlike the other object getters, this one adopts through
        // CoreLabelExpression.createFromHandle rather than a createCore…FromHandle method.
        return CoreLabelExpression.createFromHandle(nativeGetExpression(getHandle()));
    }

    public void setExpression(CoreLabelExpression value) {
        nativeSetExpression(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CoreLabelOverlapStrategy getFeatureBoundaryOverlapStrategy() {
        // Boundary, interior and label overlap all map through the same CoreLabelOverlapStrategy
        // enum, but each reads its own native property.
        return CoreLabelOverlapStrategy.fromValue(nativeGetFeatureBoundaryOverlapStrategy(getHandle()));
    }

    public void setFeatureBoundaryOverlapStrategy(CoreLabelOverlapStrategy value) {
        nativeSetFeatureBoundaryOverlapStrategy(getHandle(), value.getValue());
    }

    public CoreLabelOverlapStrategy getFeatureInteriorOverlapStrategy() {
        return CoreLabelOverlapStrategy.fromValue(nativeGetFeatureInteriorOverlapStrategy(getHandle()));
    }

    public void setFeatureInteriorOverlapStrategy(CoreLabelOverlapStrategy value) {
        nativeSetFeatureInteriorOverlapStrategy(getHandle(), value.getValue());
    }

    public CoreLabelOverlapStrategy getLabelOverlapStrategy() {
        return CoreLabelOverlapStrategy.fromValue(nativeGetLabelOverlapStrategy(getHandle()));
    }

    public void setLabelOverlapStrategy(CoreLabelOverlapStrategy value) {
        nativeSetLabelOverlapStrategy(getHandle(), value.getValue());
    }

    public CoreLabelLineConnection getLineConnection() {
        return CoreLabelLineConnection.fromValue(nativeGetLineConnection(getHandle()));
    }

    public void setLineConnection(CoreLabelLineConnection value) {
        nativeSetLineConnection(getHandle(), value.getValue());
    }

    public CoreLabelLineOrientation getLineOrientation() {
        return CoreLabelLineOrientation.fromValue(nativeGetLineOrientation(getHandle()));
    }

    public void setLineOrientation(CoreLabelLineOrientation value) {
        nativeSetLineOrientation(getHandle(), value.getValue());
    }

    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

    public void setMaxScale(double value) {
        // Scale values go to native code as given. Nothing here checks that they are nonnegative
        // or that the minimum and maximum are in order.
        nativeSetMaxScale(getHandle(), value);
    }

    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    public void setMinScale(double value) {
        nativeSetMinScale(getHandle(), value);
    }

    public CoreLabelMultipartStrategy getMultipartStrategy() {
        return CoreLabelMultipartStrategy.fromValue(nativeGetMultipartStrategy(getHandle()));
    }

    public void setMultipartStrategy(CoreLabelMultipartStrategy value) {
        nativeSetMultipartStrategy(getHandle(), value.getValue());
    }

    public String getName() {
        // A null array yields null rather than an empty string. Otherwise the bytes are decoded as
        // UTF-8; for example, the bytes 0x68 0x69 become "hi".
        byte[] bytes = nativeGetName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setName(String value) {
        // The String goes to native code as is, null included, with no Java-side encoding step.
        nativeSetName(getHandle(), value);
    }

    public double getOffsetDistance() {
        return nativeGetOffsetDistance(getHandle());
    }

    public void setOffsetDistance(double value) {
        nativeSetOffsetDistance(getHandle(), value);
    }

    public CoreLabelOverrunStrategy getOverrunStrategy() {
        return CoreLabelOverrunStrategy.fromValue(nativeGetOverrunStrategy(getHandle()));
    }

    public void setOverrunStrategy(CoreLabelOverrunStrategy value) {
        nativeSetOverrunStrategy(getHandle(), value.getValue());
    }

    public CoreLabelingPlacement getPlacement() {
        return CoreLabelingPlacement.fromValue(nativeGetPlacement(getHandle()));
    }

    public void setPlacement(CoreLabelingPlacement value) {
        nativeSetPlacement(getHandle(), value.getValue());
    }

    public double getPriority() {
        // Priority, offset distance, repeat distance and duplicate distance are plain doubles,
        // passed through without Java-side range checks.
        return nativeGetPriority(getHandle());
    }

    public void setPriority(double value) {
        nativeSetPriority(getHandle(), value);
    }

    public double getRemoveDuplicatesDistance() {
        return nativeGetRemoveDuplicatesDistance(getHandle());
    }

    public void setRemoveDuplicatesDistance(double value) {
        nativeSetRemoveDuplicatesDistance(getHandle(), value);
    }

    public CoreLabelRemoveDuplicatesStrategy getRemoveDuplicatesStrategy() {
        return CoreLabelRemoveDuplicatesStrategy.fromValue(nativeGetRemoveDuplicatesStrategy(getHandle()));
    }

    public void setRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy value) {
        nativeSetRemoveDuplicatesStrategy(getHandle(), value.getValue());
    }

    public double getRepeatDistance() {
        return nativeGetRepeatDistance(getHandle());
    }

    public void setRepeatDistance(double value) {
        nativeSetRepeatDistance(getHandle(), value);
    }

    public CoreLabelRepeatStrategy getRepeatStrategy() {
        return CoreLabelRepeatStrategy.fromValue(nativeGetRepeatStrategy(getHandle()));
    }

    public void setRepeatStrategy(CoreLabelRepeatStrategy value) {
        nativeSetRepeatStrategy(getHandle(), value.getValue());
    }

    public CoreLabelStackAlignment getStackAlignment() {
        return CoreLabelStackAlignment.fromValue(nativeGetStackAlignment(getHandle()));
    }

    public void setStackAlignment(CoreLabelStackAlignment value) {
        nativeSetStackAlignment(getHandle(), value.getValue());
    }

    public CoreLabelStackBreakPosition getStackBreakPosition() {
        return CoreLabelStackBreakPosition.fromValue(nativeGetStackBreakPosition(getHandle()));
    }

    public void setStackBreakPosition(CoreLabelStackBreakPosition value) {
        nativeSetStackBreakPosition(getHandle(), value.getValue());
    }

    public double getStackRowLength() {
        return nativeGetStackRowLength(getHandle());
    }

    public void setStackRowLength(double value) {
        nativeSetStackRowLength(getHandle(), value);
    }

    public CoreVector getStackSeparators() {
        // The separators come back as a single handle wrapped by CoreVector's factory, not as a
        // Java list.
        return CoreVector.createCoreVectorFromHandle(nativeGetStackSeparators(getHandle()));
    }

    public CoreLabelStackStrategy getStackStrategy() {
        return CoreLabelStackStrategy.fromValue(nativeGetStackStrategy(getHandle()));
    }

    public void setStackStrategy(CoreLabelStackStrategy value) {
        nativeSetStackStrategy(getHandle(), value.getValue());
    }

    public CoreLabelTextLayout getTextLayout() {
        return CoreLabelTextLayout.fromValue(nativeGetTextLayout(getHandle()));
    }

    public void setTextLayout(CoreLabelTextLayout value) {
        nativeSetTextLayout(getHandle(), value.getValue());
    }

    public CoreLabelTextOrientation getTextOrientation() {
        return CoreLabelTextOrientation.fromValue(nativeGetTextOrientation(getHandle()));
    }

    public void setTextOrientation(CoreLabelTextOrientation value) {
        nativeSetTextOrientation(getHandle(), value.getValue());
    }

    public CoreTextSymbol getTextSymbol() {
        return CoreTextSymbol.createCoreTextSymbolFromHandle(nativeGetTextSymbol(getHandle()));
    }

    public void setTextSymbol(CoreTextSymbol value) {
        // A null text symbol is sent as handle 0, the same rule as setAngle and setExpression.
        nativeSetTextSymbol(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CoreDictionary getUnknownJSON() {
        // The unknown and unsupported JSON parts are each read through their own native call and
        // wrapped by CoreDictionary's handle factory.
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    public boolean getUseCodedValues() {
        return nativeGetUseCodedValues(getHandle());
    }

    public void setUseCodedValues(boolean value) {
        nativeSetUseCodedValues(getHandle(), value);
    }

    public String getWhereClause() {
        // Decoded the same way as getName: a null array gives null, and otherwise the bytes are
        // decoded as UTF-8.
        byte[] bytes = nativeGetWhereClause(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setWhereClause(String value) {
        nativeSetWhereClause(getHandle(), value);
    }

    public String toJSON() {
        // Serializes the current state of the native object, so changes made through the setters
        // appear in the output. A null array gives null.
        byte[] bytes = nativeToJSON(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // A wrapper built with the no-argument constructor that never adopted a handle arrives
            // here with 0, so nativeDestroy is skipped.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Example: close runs first, flips the flag and destroys the handle; a later finalize
            // then fails compareAndSet and does nothing.
            this.mHandle = 0L;
        }
    }

    public long getHandle() {
        return this.mHandle;
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreLabelDefinition.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
