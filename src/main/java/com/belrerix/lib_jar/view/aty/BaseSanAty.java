package com.belrerix.lib_jar.view.aty;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of every screen: inflates loadView() and hands the view to initOnCreate, initView,
 * initListener and initData, in that order. It never calls setContentView; initOnCreate decides
 * what becomes the content. Screens with @Subscribe methods are registered with EventBus from
 * onCreate to onDestroy, so they also get events while stopped.
 */
public abstract class BaseSanAty extends AppCompatActivity {

    /**
     * This activity; set before initOnCreate runs.
     */
    protected Activity aty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // No @Subscribe methods in this screen: nothing to register.
        }
        // The view is inflated with a null parent, so the root element's layout_ attributes are
        // not applied. initOnCreate decides how the view is attached.
        View view = getLayoutInflater().inflate(loadView(), null);
        initOnCreate(view);
        initView(view);
        initListener(view);
        // initData runs last, after the views and listeners are set up, so loading code finds
        // everything in place.
        initData();
    }

    protected abstract int loadView();

    /**
     * Receives the inflated view; subclasses set the content view here.
     */
    public abstract void initOnCreate(View view);

    public abstract void initView(View view);

    public void initListener(View view) {
    }

    public void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only screens whose register call succeeded are unregistered, so screens without
        // subscribers pass through untouched.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
