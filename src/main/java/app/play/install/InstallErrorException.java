/*
 * A Play install error carried as an ApiException whose Status holds the code and a formatted
 * message.
 */
package app.play.install;

import api.ApiException;

import com.google.android.gms.common.api.Status;

import errorcodes.InstallErrorCodes;

import java.util.Locale;

public final class InstallErrorException extends ApiException {
    /**
     * Use this exception when there is an error.
     *
     * @param errorCode the code of error which should not be 0.
     */
    public InstallErrorException(int errorCode) {
        // The message is "Install Error(n): " followed by the known message and a reference link
        // only when both lookup tables hold the code; otherwise the suffix is empty. Java requires
        // super first, so the zero check can only come afterwards.
        super(
                new Status(
                        String.format(
                                Locale.getDefault(),
                                "Install Error(%d): %s",
                                errorCode,
                                InstallErrorCodes.messages.containsKey(errorCode) && InstallErrorCodes.names.containsKey(errorCode)
                                        ? InstallErrorCodes.messages.get(errorCode) + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#" + InstallErrorCodes.names.get(errorCode) + ")"
                                        : ""), errorCode));
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }
}
