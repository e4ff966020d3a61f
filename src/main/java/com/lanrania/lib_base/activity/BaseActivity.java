/*
 * Abstract AppCompatActivity base for screens using ViewBinding. onCreate builds the binding
 * through createViewBinding, sets its root as the content, then calls initView before initData.
 * getBinding returns null until onCreate has run.
 */
package com.lanrania.lib_base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Inflates the screen's binding, sets it as content, then runs initView and initData.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    private VB mBinding;

    public VB getBinding() {
        return mBinding;
    }

    public abstract VB createViewBinding();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = createViewBinding();
        setContentView(mBinding.getRoot());
        initView();
        initData();
    }
}
