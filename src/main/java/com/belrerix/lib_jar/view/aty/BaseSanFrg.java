package com.belrerix.lib_jar.view.aty;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment counterpart of BaseSanAty: onCreateView inflates loadView(), and once the view is
 * created initView and initListener run on it, in that order.
 */
public abstract class BaseSanFrg extends Fragment {

    /**
     * The host activity; set when the fragment is attached.
     */
    protected Activity aty;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Taken from requireActivity rather than from context. It throws if there is no host
        // activity instead of storing null.
        aty = requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(loadView(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs for every new view, so listeners are set again when the view is recreated
        // after returning from the back stack.
        initView(view);
        initListener(view);
    }

    protected abstract int loadView();

    public void initView(View view) {
    }

    public void initListener(View view) {
    }
}
