// Stand-in for the image picker library's picker screen (com.github.dhaval2404.imagepicker), which
// no registry serves: it starts the device's camera (or gallery) intent, hands the photo to the
// device's crop intent where one is installed and crop was asked for, and returns a file Uri of the
// picked image in a cache file as the result's data; a failure returns RESULT_ERROR with a message.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePickerActivity extends Activity {
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CROP = 2;
    private static final String STATE_FILE = "state.file";

    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_FILE);
            file = path == null ? null : new File(path);
            return;
        }
        try {
            file = newFile();
            Intent intent;
            if (ImageProvider.CAMERA.name().equals(getIntent().getStringExtra(ImagePicker.EXTRA_PROVIDER))) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, contentUri(file))
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }
            startActivityForResult(intent, REQUEST_PICK);
        } catch (IOException | ActivityNotFoundException e) {
            fail(e.getMessage());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (file != null) outState.putString(STATE_FILE, file.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            if (requestCode == REQUEST_CROP) {
                done();
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
            return;
        }
        try {
            if (requestCode == REQUEST_PICK && data != null && data.getData() != null
                    && !ImageProvider.CAMERA.name().equals(getIntent().getStringExtra(ImagePicker.EXTRA_PROVIDER))) {
                copy(data.getData(), file);
            }
            if (requestCode == REQUEST_PICK && getIntent().getBooleanExtra(ImagePicker.EXTRA_CROP, false)) {
                Uri uri = contentUri(file);
                Intent crop = new Intent("com.android.camera.action.CROP")
                        .setDataAndType(uri, "image/*")
                        .putExtra("crop", "true")
                        .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Where no app on the device handles this crop intent, the uncropped image is
                // returned. The library instead crops on its own bundled uCrop screen, so cropping
                // never depends on the device.
                if (crop.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(crop, REQUEST_CROP);
                    return;
                }
            }
            done();
        } catch (IOException e) {
            fail(e.getMessage());
        }
    }

    private void done() {
        if (file == null || file.length() == 0) {
            fail("No image was picked");
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }

    private void fail(String message) {
        setResult(ImagePicker.RESULT_ERROR, new Intent().putExtra(ImagePicker.EXTRA_ERROR, message));
        finish();
    }

    private File newFile() throws IOException {
        File dir = new File(getCacheDir(), "image_picker");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    private Uri contentUri(File f) {
        return FileProvider.getUriForFile(this, getPackageName() + ".imagepicker.provider", f);
    }

    private void copy(Uri from, File to) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(from);
             OutputStream out = new FileOutputStream(to)) {
            if (in == null) throw new IOException("Cannot read " + from);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        }
    }
}
