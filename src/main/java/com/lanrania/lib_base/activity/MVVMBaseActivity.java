/*
 * Activity base that holds a view model and a ViewBinding, both made by subclass factories in
 * onCreate. The order is view model, binding, content view, initView, initData, so both getters
 * are ready inside initView and initData and return null before onCreate.
 */
package com.lanrania.lib_base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.lanrania.lib_base.viewmodel.BaseViewModel;

/**
 * Like BaseActivity, with the screen's view model created before the binding.
 */
public abstract class MVVMBaseActivity<VM extends BaseViewModel, VB extends ViewBinding>
        extends AppCompatActivity {

    private VM mModel;
    private VB mBinding;

    public VM getModel() {
        return mModel;
    }

    public VB getBinding() {
        return mBinding;
    }

    public abstract VM createViewModel();

    public abstract VB createViewBinding();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model comes first, so createViewBinding can already use it.
        mModel = createViewModel();
        mBinding = createViewBinding();
        setContentView(mBinding.getRoot());
        initView();
        initData();
    }
}
