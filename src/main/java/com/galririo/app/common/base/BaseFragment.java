/*
 * A base fragment that inflates the layout from setLayoutResource and binds its annotated views
 * with ButterKnife before returning it. The view is inflated without attaching it to the
 * container, because the fragment manager attaches the returned view.
 */
package com.galririo.app.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    protected abstract @LayoutRes
    int setLayoutResource();
}
