/*
 * Extends the CoreJob wrapper with read access to a preplanned offline map download job: its
 * result, download directory, online map, parameters and task. Each getter passes the handle
 * inherited from CoreJob to a native call and hands the handle that comes back to the factory of
 * the matching wrapper type. Disposal and the handle field come from CoreJob.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper over one native download preplanned offline map job, reached through the handle of
 * CoreJob.
 */
public class CoreDownloadPreplannedOfflineMapJob extends CoreJob {

    private static native byte[] nativeGetDownloadDirectoryPath(long handle);
    private static native long nativeGetOnlineMap(long handle);
    private static native long nativeGetParameters(long handle);
    private static native long nativeGetResult(long handle);
    private static native long nativeGetTask(long handle);

    private CoreDownloadPreplannedOfflineMapJob() {
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDownloadPreplannedOfflineMapJob createCoreDownloadPreplannedOfflineMapJobFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // This class's private constructor sets no handle. So any non-zero mHandle here came from
        // the CoreJob constructor, and CoreJob.nativeDestroy releases it before the given handle
        // replaces it.
        CoreDownloadPreplannedOfflineMapJob wrapper = new CoreDownloadPreplannedOfflineMapJob();
        if (wrapper.mHandle != 0) {
            CoreJob.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CoreDownloadPreplannedOfflineMapResult getResult() {
        // The result wrapper is built through its factory, which returns null for handle 0.
        return CoreDownloadPreplannedOfflineMapResult.createCoreDownloadPreplannedOfflineMapResultFromHandle(nativeGetResult(getHandle()));
    }

    public String getDownloadDirectoryPath() {
        // Path bytes are decoded as UTF-8; a null array stays null.
        byte[] bytes = nativeGetDownloadDirectoryPath(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreMap getOnlineMap() {
        return CoreMap.createCoreMapFromHandle(nativeGetOnlineMap(getHandle()));
    }

    public CoreDownloadPreplannedOfflineMapParameters getParameters() {
        return CoreDownloadPreplannedOfflineMapParameters.createCoreDownloadPreplannedOfflineMapParametersFromHandle(nativeGetParameters(getHandle()));
    }

    public CoreOfflineMapTask getTask() {
        return CoreOfflineMapTask.createCoreOfflineMapTaskFromHandle(nativeGetTask(getHandle()));
    }
}
