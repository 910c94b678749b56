// Stand-in for AndPermission's request chain as the app calls it (with(activity).permission(...).onGranted(...)
// .onDenied(...).start()), which the served 2.0.2 no longer offers: asks Android for the permissions not yet granted
// through a headless fragment, then calls onGranted when all are granted, else onDenied with the refused ones.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    public static class Request {
        private final Activity activity;
        private String[] permissions = new String[0];
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        Request(Activity activity) {
            this.activity = activity;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request onGranted(Action<List<String>> granted) {
            this.granted = granted;
            return this;
        }

        public Request onDenied(Action<List<String>> denied) {
            this.denied = denied;
            return this;
        }

        public void start() {
            List<String> missing = refused();
            if (missing.isEmpty()) {
                report();
                return;
            }
            // Only a FragmentActivity works here, because the question is asked through a fragment
            // added to it; the library itself accepts any Activity.
            AskFragment fragment = new AskFragment();
            fragment.request = this;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, "AndPermission").commitNowAllowingStateLoss();
            fragment.requestPermissions(missing.toArray(new String[0]), AskFragment.REQUEST_CODE);
        }

        private List<String> refused() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            return missing;
        }

        void report() {
            List<String> missing = refused();
            if (missing.isEmpty()) {
                if (granted != null) granted.onAction(Arrays.asList(permissions));
            } else if (denied != null) {
                denied.onAction(missing);
            }
        }
    }

    /** Receives Android's answer, reports it and removes itself. */
    public static class AskFragment extends Fragment {
        static final int REQUEST_CODE = 0x2702;
        Request request;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            request.report();
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
