// Stand-in for the image picker library's ImagePicker (com.github.dhaval2404.imagepicker), which no
// registry serves: its Builder makes the intent that opens ImagePickerActivity, the members the app
// calls only.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePicker {
    /** Result code of a pick that failed; the message is in {@link #EXTRA_ERROR}. */
    public static final int RESULT_ERROR = 64;
    public static final String EXTRA_ERROR = "extra.error";
    static final String EXTRA_PROVIDER = "extra.image_provider";
    static final String EXTRA_CROP = "extra.crop";

    private ImagePicker() {
    }

    public static final class Builder {
        private final Activity activity;
        private ImageProvider provider = ImageProvider.GALLERY;
        private boolean crop;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder provider(ImageProvider provider) {
            this.provider = provider;
            return this;
        }

        public Builder crop() {
            crop = true;
            return this;
        }

        /** Hands the intent to start to onResult; the picked file's Uri comes back as its result's data. */
        public void createIntent(Function1<? super Intent, Unit> onResult) {
            Intent intent = new Intent(activity, ImagePickerActivity.class)
                    .putExtra(EXTRA_PROVIDER, provider.name())
                    .putExtra(EXTRA_CROP, crop);
            onResult.invoke(intent);
        }
    }
}
