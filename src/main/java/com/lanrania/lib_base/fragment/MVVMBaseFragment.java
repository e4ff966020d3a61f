/*
 * Fragment base that owns a view model and a ViewBinding from subclass factories. The model exists
 * from onCreate, and the binding is rebuilt on each onCreateView. initView and then initData run
 * from onViewCreated, with the inflated root.
 */
package com.lanrania.lib_base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.lanrania.lib_base.viewmodel.BaseViewModel;

/**
 * The view model is made in onCreate, the binding in onCreateView; initView and initData run once
 * the view exists.
 */
public abstract class MVVMBaseFragment<VM extends BaseViewModel, VB extends ViewBinding>
        extends Fragment {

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

    public abstract void initView(View containerView);

    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made once per fragment instance, before any view, so it is kept when the view is
        // recreated.
        mModel = createViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflater and container aren't passed on, so createViewBinding must inflate by
        // itself; its root becomes the fragment's view.
        mBinding = createViewBinding();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }
}
