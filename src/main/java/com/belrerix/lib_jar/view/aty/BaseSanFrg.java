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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Fragment counterpart of BaseSanAty: onCreateView inflates loadView(), and once the view is
 * created initView, initListener and initData run on it, in that order. Fragments with
 * @Subscribe methods are registered with EventBus from onCreate to onDestroy.
 */
public abstract class BaseSanFrg extends Fragment {

    /**
     * The host activity; set when the fragment is attached.
     */
    protected Activity frg;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        frg = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // No @Subscribe methods in this fragment: nothing to register.
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(loadView(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener(view);
        initData();
    }

    protected abstract int loadView();

    public void initView(View view) {
    }

    public void initListener(View view) {
    }

    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
