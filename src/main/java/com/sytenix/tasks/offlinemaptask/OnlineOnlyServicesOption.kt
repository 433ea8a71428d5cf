package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreOnlineOnlyServicesOption

/** Create the offline map using online-only services in this map's source map.
 * Online-only services must be accessed from online sources at runtime.
 */
public sealed class OnlineOnlyServicesOption private constructor(internal val coreOnlineOnlyServicesOption: CoreOnlineOnlyServicesOption) {
    /** Do not include any online-only services in the resulting offline map. */
    public object Exclude : OnlineOnlyServicesOption(CoreOnlineOnlyServicesOption.EXCLUDE)

    /** Include all online-only services in the resulting offline map. */
    public object Include : OnlineOnlyServicesOption(CoreOnlineOnlyServicesOption.INCLUDE)

    /**
     * Include online-only services in the resulting offline map based on the settings authored in the source map.
     */
    public object UseAuthoredSettings : OnlineOnlyServicesOption(CoreOnlineOnlyServicesOption.USEAUTHOREDSETTINGS)


    /**
     * Converts a core option to its public object. Each core value has exactly one singleton, so
     * identity comparison works.
     */
    internal companion object Factory {
        fun convertToPublic(coreOnlineOnlyServicesOption: CoreOnlineOnlyServicesOption): OnlineOnlyServicesOption {
            // All three core values are listed with no else branch; adding a core value forces a
            // new branch and object here.
            return when (coreOnlineOnlyServicesOption) {
                CoreOnlineOnlyServicesOption.EXCLUDE -> OnlineOnlyServicesOption.Exclude
                CoreOnlineOnlyServicesOption.INCLUDE -> OnlineOnlyServicesOption.Include
                CoreOnlineOnlyServicesOption.USEAUTHOREDSETTINGS -> OnlineOnlyServicesOption.UseAuthoredSettings
            }
        }
    }
}
