/*
 * Stand-in for rxpicker's RxPicker entry (com.caimuhao.rxpicker), not served. Instead of the
 * library's own image grid, start(activity) opens the system's image chooser from a headless
 * fragment and emits the chosen images, each as a file path (content is copied to the app's cache
 * when the chooser gives no file). A cancelled chooser completes without an item.
 */
package com.caimuhao.rxpicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.caimuhao.rxpicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public final class RxPicker {
    private static final String TAG = "rxpicker_fragment";
    private boolean single = true;

    private RxPicker() {
    }

    public static RxPicker of() {
        return new RxPicker();
    }

    public RxPicker single(boolean single) {
        this.single = single;
        return this;
    }

    public Observable<List<ImageItem>> start(Activity activity) {
        PickerFragment fragment = new PickerFragment();
        // Multiple mode only asks the system chooser to allow several images; this stub sets no
        // minimum or maximum count, whereas the library's limit setting bounds a multiple
        // selection.
        fragment.multiple = !single;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitNowAllowingStateLoss();
        return fragment.result;
    }

    public static class PickerFragment extends Fragment {
        static final int REQUEST = 0x7a1;
        final PublishSubject<List<ImageItem>> result = PublishSubject.create();
        boolean multiple;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
            startActivityForResult(intent, REQUEST);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST) {
                return;
            }
            List<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            try {
                if (!uris.isEmpty()) {
                    List<ImageItem> items = new ArrayList<>();
                    for (int i = 0; i < uris.size(); i++) {
                        items.add(new ImageItem(toPath(getActivity(), uris.get(i), i)));
                    }
                    result.onNext(items);
                }
                result.onComplete();
            } catch (IOException e) {
                result.onError(e);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        private static String toPath(Context context, Uri uri, int index) throws IOException {
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            File dir = new File(context.getCacheDir(), "rxpicker");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // The path handed back for content is this cache copy, always ending in .jpg whatever
            // the picked format, rather than the image's own storage path that the library's items
            // give.
            File file = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new IOException("cannot read " + uri);
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        }
    }
}
